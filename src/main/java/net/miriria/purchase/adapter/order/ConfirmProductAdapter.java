/*
 * Binds the product rows of an order confirmation list: each row shows the product image, name,
 * style name, price and count from one ConfirmOrderBean.DataBean.LsProductBean. getView inflates
 * confirm_order_product_item only when no recycled view is passed in. It caches the five child
 * views in a holder stored as the view's tag. It then sets every field on each call, so a reused
 * row never keeps the previous item's values.
 */
package net.miriria.purchase.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;
import java.util.Locale;

import net.miriria.purchase.bean.result.ConfirmOrderBean;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class ConfirmProductAdapter extends BaseListAdapter<ConfirmOrderBean.DataBean.LsProductBean> {
    public ConfirmProductAdapter(Activity activity, List<ConfirmOrderBean.DataBean.LsProductBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfirmOrderBean.DataBean.LsProductBean item = getItem(position);
        ConfirmProductHolder holder;
        if (null == convertView) {
            holder = new ConfirmProductHolder();
            convertView = inflater.inflate(R.layout.confirm_order_product_item, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_id);
            holder.styleView = (TextView) convertView.findViewById(R.id.style_id);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_id);
            holder.numView = (TextView) convertView.findViewById(R.id.num_id);
            convertView.setTag(holder);
        } else {
            holder = (ConfirmProductHolder) convertView.getTag();
        }

        GlideUtils.load(item.getProductImage(), holder.imageView);
        holder.nameView.setText(item.getProductName());
        holder.styleView.setText(item.getStyleName());
        // Locale.CHINA fixes the decimal separator as '.', so a price of 12.5 shows as ￥12.50
        // whatever the device locale.
        holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", item.getProductPrice()));
        // String.valueOf turns the count into text, so setText shows it as characters rather than
        // treating it as a string resource id.
        holder.numView.setText(String.valueOf(item.getCount()));
        return convertView;
    }

    static class ConfirmProductHolder {
        ImageView imageView;
        TextView nameView;
        TextView styleView;
        TextView priceView;
        TextView numView;
    }
}
