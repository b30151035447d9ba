/*
 * Shows one row per order product with its name, unit and count. It inflates order_output_item
 * only when no row is offered for reuse, and it keeps the three text views in a ViewHolder tag so
 * that reused rows are only rebound.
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

public class OrderOutputAdapter extends BaseListAdapter<OrderInfoBean.DataBean.OrderDProduct> {

    public OrderOutputAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderDProduct> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderInfoBean.DataBean.OrderDProduct item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_output_item, viewGroup, false);

            holder.productNameText = convertView.findViewById(R.id.product_name_id);
            holder.unitText = convertView.findViewById(R.id.unit_id);
            holder.countText = convertView.findViewById(R.id.count_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.productNameText.setText(item.getProductName());
        holder.unitText.setText(item.getUnit());
        // String.valueOf turns the count into text, because an int passed straight to
        // TextView.setText would be read as a string resource id.
        holder.countText.setText(String.valueOf(item.getDCount()));

        return convertView;
    }

    /**
     * Row views, found once at inflation.
     */
    static class ViewHolder {
        TextView productNameText;
        TextView unitText;
        TextView countText;
    }

}
