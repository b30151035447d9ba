/*
 * Binds brand entries from a product filter result to grid cells, showing each brand's name and
 * showing the cell's image only when that brand's check flag is set. getView reuses a recycled
 * cell when one is passed in and reads its view references from the holder stored in the tag, so
 * the findViewById lookups run only when a cell is first inflated.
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

public class BrandGridAdapter extends BaseListAdapter<CloudProductFilterBean.DataBean.BrandListBean> {
    public BrandGridAdapter(Activity activity, List<CloudProductFilterBean.DataBean.BrandListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.BrandListBean item = getItem(position);
        BrandGridViewHolder holder;
        if (convertView == null) {
            holder = new BrandGridViewHolder();
            convertView = inflater.inflate(R.layout.cloud_product_list_band_grid_item, parent, false);
            holder.title = convertView.findViewById(R.id.title_id);
            holder.image = convertView.findViewById(R.id.image_id);
            convertView.setTag(holder);
        } else {
            holder = (BrandGridViewHolder) convertView.getTag();
        }

        holder.title.setText(item.getName());
        // Visibility is set in both directions on every bind because a recycled cell still carries
        // the previous item's state; GONE lets an unchecked cell's image take no space.
        holder.image.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private static class BrandGridViewHolder {
        TextView title;
        ImageView image;
    }
}
