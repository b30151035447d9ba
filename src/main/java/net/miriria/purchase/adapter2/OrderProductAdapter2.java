/*
 * Lists the products inside one order row, each with its image, name, price and count.
 * OrderListAdapter builds a new one for every order it binds and sets it on that row's nested
 * ListView. Rows here are inflated from order_product_item only when none is offered for reuse,
 * and their views are cached in a ViewHolder tag.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;
import java.util.Locale;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.util.GlideUtils;

/**
 * 订单商品Adapter
 */
public class OrderProductAdapter2 extends BaseListAdapter<OrderListBean.DataBean.RowsBean.OrderProductListBean> {

    public OrderProductAdapter2(Activity activity, List<OrderListBean.DataBean.RowsBean.OrderProductListBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderListBean.DataBean.RowsBean.OrderProductListBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_product_item, viewGroup, false);

            holder.imageView = convertView.findViewById(R.id.image_id);
            holder.titleText = convertView.findViewById(R.id.title_id);
            holder.priceText = convertView.findViewById(R.id.price_id);
            holder.numText = convertView.findViewById(R.id.num_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image load runs on every bind, reused rows included, so each row asks for its own
        // product's image.
        GlideUtils.load(item.getProductImage(), holder.imageView);
        holder.titleText.setText(item.getProductName());
        // %.2f needs a floating-point or BigDecimal price and always shows two decimals, so 8.5
        // becomes ￥8.50. Locale.CHINA keeps the dot as the separator.
        holder.priceText.setText(String.format(Locale.CHINA, "￥%.2f", item.getProductPrice()));
        holder.numText.setText(String.format("x%s", item.getCount()));

        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView priceText;
        TextView numText;
    }

}
