/*
 * Binds BandListBean.DataBean items into rows that each have a letter header and a name. The
 * header is shown only on the first row of each run of equal letters, so the list reads as groups
 * when the items arrive ordered by letter.
 */
package net.miriria.purchase.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.BandListBean;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class BandAdapter extends BaseListAdapter<BandListBean.DataBean> {
    public BandAdapter(Activity activity, List<BandListBean.DataBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BandListBean.DataBean item = getItem(position);
        BandListHolder holder;
        if (null == convertView) {
            holder = new BandListHolder();
            convertView = inflater.inflate(R.layout.band_list_item, parent, false);
            holder.letterView = convertView.findViewById(R.id.letter_id);
            holder.nameView = convertView.findViewById(R.id.band_name_id);
            convertView.setTag(holder);
        } else {
            holder = (BandListHolder) convertView.getTag();
        }

        // Row 0 always shows its letter, and every later row compares its letter with the previous
        // item's. Example: letters A, A, B give visible, gone, visible.
        if (position == 0) {
            holder.letterView.setVisibility(View.VISIBLE);
        } else {
            final BandListBean.DataBean previous = getItem(position - 1);
            if (item.getLetter().equals(previous.getLetter())) {
                holder.letterView.setVisibility(View.GONE);
            } else {
                holder.letterView.setVisibility(View.VISIBLE);
            }
        }

        // The letter text is set even when the header is hidden, so the header is correct if a
        // recycled row later makes it visible.
        holder.letterView.setText(item.getLetter());
        holder.nameView.setText(item.getName());
        return convertView;
    }

    private static class BandListHolder {
        TextView letterView;
        TextView nameView;
    }
}
