/*
 * Shows the products of a return record with only their image and name, reusing the
 * order_info_product_item layout. Rows are inflated only when none is offered for reuse, and their
 * two views are kept in a ViewHolder tag.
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
import net.miriria.purchase.bean.result.OrderReturnInfoBean;
import net.miriria.purchase.util.GlideUtils;

/**
 * 退货单商品Adapter
 */
public class ReturnInfoAdapter extends BaseListAdapter<OrderReturnInfoBean.DataBean.IWReturnsaleProductBean> {

    public ReturnInfoAdapter(Activity activity, List<OrderReturnInfoBean.DataBean.IWReturnsaleProductBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderReturnInfoBean.DataBean.IWReturnsaleProductBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Only the image and title views of the shared layout are looked up and filled.
            convertView = inflater.inflate(R.layout.order_info_product_item, viewGroup, false);

            holder.image = convertView.findViewById(R.id.image_id);
            holder.titleText = convertView.findViewById(R.id.title_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image and name are set on every bind so that a reused row shows this product, not
        // the one it showed before.
        GlideUtils.load(item.getProductImage(), holder.image);
        holder.titleText.setText(item.getProductName());

        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView titleText;
    }

}
