/*
 * Shows bill detail lines as title and value pairs. The values of the first two rows are coloured
 * red, and only the first row shows a pay button. The pay button opens a web page built from
 * App.payIp and the order ID given through setOrderId, so that setter must be called before the
 * user taps pay.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.App;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.BillInfoBean;
import net.miriria.purchase.util.IntentUtils;

public class BillInfoAdapter extends BaseListAdapter<BillInfoBean> {
    /**
     * Stays 0 until setOrderId is called, and is read only when the pay view is clicked.
     */
    private int orderId;

    public BillInfoAdapter(Activity activity, List<BillInfoBean> list) {
        super(activity, list);
    }

    private int highlightColor = Color.parseColor("#eb3d3e"), darkColor = Color.parseColor("#111111");

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        BillInfoBean item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bill_info_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.valueView = convertView.findViewById(R.id.value_id);
            holder.payView = convertView.findViewById(R.id.pay_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(item.getTitle());
        // Rows 0 and 1 get the highlight colour. Every later row is set back to dark, which
        // matters when a row view is recycled.
        if (position == 0 || position == 1) {
            holder.valueView.setTextColor(highlightColor);
        } else {
            holder.valueView.setTextColor(darkColor);
        }
        holder.valueView.setText(item.getValue());
        // INVISIBLE rather than GONE keeps the pay view's space, so rows without the button keep
        // the same layout as the first row.
        holder.payView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

        holder.payView.setOnClickListener(new PayClickListener(item));

        return convertView;
    }

    static class ViewHolder {
        TextView titleView, valueView, payView;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private class PayClickListener implements View.OnClickListener {
        BillInfoBean bean;

        PayClickListener(BillInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The int orderId fills a %s slot through its string form. For example, host H and
            // order 42 give H/Ysepay/pay?OrderNumber=42&OrderType=XY&PaySrc=WAP.
            String url = String.format("%s/Ysepay/pay?OrderNumber=%s&OrderType=XY&PaySrc=WAP", App.payIp, orderId);
            IntentUtils.startWebViewActivity(activity, url);
        }
    }
}
