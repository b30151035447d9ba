/*
 * Lists the products inside one return-record row with their image, name, sale price and count.
 * ReturnListAdapter builds one for each record it binds and sets it on that row's nested ListView.
 * Rows come from order_product_item, inflated only when none is offered for reuse, and their views
 * are kept in a ViewHolder tag.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderReturnListBean;
import net.miriria.purchase.util.GlideUtils;

public class ReturnProductAdapter extends BaseListAdapter<OrderReturnListBean.DataBean.RowsBean.OrderProductListBean> {

    public ReturnProductAdapter(Activity activity, List<OrderReturnListBean.DataBean.RowsBean.OrderProductListBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderReturnListBean.DataBean.RowsBean.OrderProductListBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_product_item, viewGroup, false);

            holder.image = convertView.findViewById(R.id.image_id);
            holder.titleText = convertView.findViewById(R.id.title_id);
            holder.priceText = convertView.findViewById(R.id.price_id);
            holder.numText = convertView.findViewById(R.id.num_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideUtils.load(item.getProductImage(), holder.image);
        holder.titleText.setText(item.getProductName());
        // The sale price and count go in through %s without rounding, so a count of 2 shows as x2.
        // Unlike the order product rows, the price has no fixed two decimals.
        holder.priceText.setText(String.format("￥%s", item.getProductSalePrice()));
        holder.numText.setText(String.format("x%s", item.getCount()));

        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView titleText;
        TextView priceText;
        TextView numText;
    }

}
