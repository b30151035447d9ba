/*
 * Shows member menu rows, each with a title, a leading icon and a subtitle. The caller can rewrite
 * one row's subtitle as a level label. applyLevel changes the bean in place and then calls
 * notifyDataSetChanged so the list redraws with the new text.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.MemberBean;
import net.miriria.purchase.util.DrawableUtil;

public class MemberAdapter extends BaseListAdapter<MemberBean> {

    public MemberAdapter(Activity activity, List<MemberBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        MemberBean item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.member_list_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.subtitleView = convertView.findViewById(R.id.subtitle_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubTitle());

        // The icon is looked up from the bean's getIco value on every bind and placed to the left
        // of the title. The top, right and bottom drawables are cleared.
        Drawable drawable = DrawableUtil.getDrawable(activity, item.getIco());
        holder.titleView.setCompoundDrawables(drawable, null, null, null);

        return convertView;
    }

    static class ViewHolder {
        TextView titleView, subtitleView;
    }

    /**
     * Maps 0, 1 and 2 to 低, 中 and 高 (low, medium, high), and any other stat gives an empty
     * subtitle. It always writes the second-to-last row, so the list must hold at least two items.
     * With five rows, for example, it changes position 3.
     */
    public void applyLevel(int stat) {
        String name;
        switch (stat) {
            case 0:
                name = "低";
                break;
            case 1:
                name = "中";
                break;
            case 2:
                name = "高";
                break;
            default:
                name = "";
        }
        MemberBean bean = getItem(getCount() - 2);
        bean.setSubTitle(name);
        notifyDataSetChanged();
    }
}
