/*
 * Lists a product's ProductInfoBean.DataBean.ProductDiscountListBean entries, one row each in
 * product_info_special_item, with the plantype name as title and the entry name as info text. The
 * two TextViews are found once per inflated row and kept in a holder in the view's tag.
 */
package net.miriria.purchase.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.ProductInfoBean;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class LadderPriceAdapter extends BaseListAdapter<ProductInfoBean.DataBean.ProductDiscountListBean> {

    public LadderPriceAdapter(Activity activity, List<ProductInfoBean.DataBean.ProductDiscountListBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductInfoBean.DataBean.ProductDiscountListBean item = getItem(position);
        ProductDiscountHolder holder;
        if (null == convertView) {
            holder = new ProductDiscountHolder();
            convertView = inflater.inflate(R.layout.product_info_special_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.infoView = convertView.findViewById(R.id.info_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductDiscountHolder) convertView.getTag();
        }

        // Both texts are set on every call, so a reused row drops the previous entry's title and
        // info.
        holder.titleView.setText(item.getPlantypeName());
        holder.infoView.setText(item.getName());
        return convertView;
    }

    static class ProductDiscountHolder {
        TextView titleView;
        TextView infoView;
    }
}
