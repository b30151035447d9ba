/*
 * Binds brand entries to list rows that show a letter header above the brand name, and relies on
 * brands with the same letter sitting next to each other in the list. A row decides whether its
 * header shows by comparing its own letter with the previous item's letter, so header placement
 * follows list order rather than any stored flag.
 */
package net.miriria.purchase.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudProductFilterBean;

public class BrandListAdapter extends BaseListAdapter<CloudProductFilterBean.DataBean.BrandListBean> {
    public BrandListAdapter(Activity activity, List<CloudProductFilterBean.DataBean.BrandListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.BrandListBean item = getItem(position);
        BrandViewHolder holder;
        if (convertView == null) {
            holder = new BrandViewHolder();
            convertView = inflater.inflate(R.layout.band_list_item, parent, false);
            holder.letterText = convertView.findViewById(R.id.letter_id);
            holder.nameText = convertView.findViewById(R.id.band_name_id);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        // The letter header is shown only for the first brand of each letter
        if (position == 0) {
            holder.letterText.setVisibility(View.VISIBLE);
        } else {
            // Example: letters A, A, B show headers at positions 0 and 2 only. This calls equals
            // on the current item's letter, so from position 1 onward no item's letter may be
            // null.
            if (item.getLetter().equals(getItem(position - 1).getLetter())) {
                holder.letterText.setVisibility(View.GONE);
            } else {
                holder.letterText.setVisibility(View.VISIBLE);
            }
        }

        // The letter text is written even when the header is hidden, so a recycled row that
        // becomes visible later shows the right letter.
        holder.letterText.setText(item.getLetter());
        holder.nameText.setText(item.getName());

        return convertView;
    }

    private static class BrandViewHolder {
        TextView letterText;
        TextView nameText;
    }
}
