/*
 * Shows one filter category's options in a grid, using the same cell layout as the brand grid.
 * Each cell shows the option name and shows the image only when the option is checked. getView
 * keeps its view references in a holder stored in the recycled cell's tag, so the lookups happen
 * only when a cell is first inflated.
 */
package net.miriria.purchase.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudProductFilterBean;

public class ProductFilterGridAdapter extends BaseListAdapter<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> {
    public ProductFilterGridAdapter(Activity activity, List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item = getItem(position);
        ProductFilterViewHolder holder;
        if (convertView == null) {
            holder = new ProductFilterViewHolder();
            convertView = inflater.inflate(R.layout.cloud_product_list_band_grid_item, parent, false);
            holder.title = convertView.findViewById(R.id.title_id);
            holder.image = convertView.findViewById(R.id.image_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductFilterViewHolder) convertView.getTag();
        }

        holder.title.setText(item.getName());
        // Visibility is set both ways on every bind because a recycled cell still holds the
        // previous option's state.
        holder.image.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private static class ProductFilterViewHolder {
        TextView title;
        ImageView image;
    }
}
