/*
 * Shows MemberBean items as plain rows with a title and subtitle and no image. It uses the set
 * list layout and a holder stored in the tag, so recycled rows skip the view lookups.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.MemberBean;

public class SetListAdapter extends BaseListAdapter<MemberBean> {


    public SetListAdapter(Activity activity, List<MemberBean> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SetListViewHolder viewHolder;
        MemberBean item = getItem(position);
        if (convertView == null) {
            viewHolder = new SetListViewHolder();
            convertView = inflater.inflate(R.layout.set_list_item, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_id);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SetListViewHolder) convertView.getTag();
        }
        // Both texts are replaced on each bind. Whatever getTitle and getSubTitle return is set as
        // is, with no fallback for an empty value.
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.subtitleView.setText(item.getSubTitle());
        return convertView;
    }

    static class SetListViewHolder {
        TextView titleView;
        TextView subtitleView;
    }
}
