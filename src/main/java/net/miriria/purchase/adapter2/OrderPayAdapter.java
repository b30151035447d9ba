/*
 * Lists an order's payment records, one row each with the payment number, serial number, amount
 * and pay type. Rows are inflated from order_pay_item only when none can be reused, and their
 * views are cached in a ViewHolder held as the row's tag.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderInfoBean;

public class OrderPayAdapter extends BaseListAdapter<OrderInfoBean.DataBean.OrderPaymentBean> {

    public OrderPayAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderPaymentBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderInfoBean.DataBean.OrderPaymentBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_pay_item, viewGroup, false);

            // The payment number goes in the view with id order_num_id and the serial number goes
            // in num_id.
            holder.paymentNumText = convertView.findViewById(R.id.order_num_id);
            holder.serialNumText = convertView.findViewById(R.id.num_id);
            holder.priceText = convertView.findViewById(R.id.price_id);
            holder.payTypeText = convertView.findViewById(R.id.pay_type_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.paymentNumText.setText(item.getPaymentNumber());
        holder.serialNumText.setText(item.getSerialNumber());
        // The amount follows the yuan sign exactly as %s renders it, with no rounding to two
        // decimals, unlike the order product rows.
        holder.priceText.setText(String.format("￥%s", item.getPaymentPrice()));
        holder.payTypeText.setText(item.getPayType());

        return convertView;
    }

    static class ViewHolder {
        TextView paymentNumText;
        TextView serialNumText;
        TextView priceText;
        TextView payTypeText;
    }

}
