/*
 * Lists the products of one order with image, name, unit price and count. Tapping a product's
 * image, name or container opens ProductInfoActivity for that product. getView attaches a separate
 * ProductClickListener to each of those three views on every bind. Each listener keeps the bean it
 * was built with and checks the clicked view's ID before it starts the activity.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;
import java.util.Locale;

import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderInfoBean;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;

public class OrderProductAdapter extends BaseListAdapter<OrderInfoBean.DataBean.OrderProductBean> {

    public OrderProductAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        OrderInfoBean.DataBean.OrderProductBean item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_info_product_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.image_id);
            holder.containerLayout = convertView.findViewById(R.id.container_id);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.priceView = convertView.findViewById(R.id.price_id);
            holder.countView = convertView.findViewById(R.id.num_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image call runs on every bind, so a recycled row gets the current product's image
        // source and not the previous one.
        GlideUtils.load(item.getProductImage(), holder.imageView);
        holder.imageView.setOnClickListener(new ProductClickListener(item));
        holder.containerLayout.setOnClickListener(new ProductClickListener(item));

        holder.titleView.setText(item.getProductName());
        holder.titleView.setOnClickListener(new ProductClickListener(item));
        // Locale.CHINA fixes the decimal point, and %.2f rounds to two digits. For example, a
        // price of 12.5 shows as ￥12.50 and 3.456 shows as ￥3.46.
        holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", item.getProductPrice()));
        // %s prints the count through its string form, so a count of 3 shows as x3.
        holder.countView.setText(String.format("x%s", item.getCount()));

        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        LinearLayout containerLayout;
        TextView titleView, priceView, countView;
    }

    private class ProductClickListener implements View.OnClickListener {
        OrderInfoBean.DataBean.OrderProductBean product;

        ProductClickListener(OrderInfoBean.DataBean.OrderProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // All three IDs lead to the same screen with the product's PFCProductS_Id. Any other
            // view ID does nothing.
            switch (v.getId()) {
                case R.id.container_id:
                case R.id.image_id:
                case R.id.title_id: {
                    IntentUtils.startActivityWithId(activity, ProductInfoActivity.class, product.getPFCProductS_Id());
                }
                break;
                default:
                    break;
            }
        }
    }
}
