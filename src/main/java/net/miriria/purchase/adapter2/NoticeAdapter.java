/*
 * Shows notices as rows of date, title and content, one notice for each recycled row view.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.NoticeListBean;

public class NoticeAdapter extends BaseListAdapter<NoticeListBean.DataBean.RowsBean> {

    public NoticeAdapter(Activity activity, List<NoticeListBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        NoticeListBean.DataBean.RowsBean item = getItem(position);
        // Only a newly inflated row looks up its views. The three setText calls run on every bind,
        // so a recycled row always shows the current notice.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.notice_item, parent, false);
            holder.dateView = convertView.findViewById(R.id.date_id);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.contentView = convertView.findViewById(R.id.content_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Replaces every letter T in the creation time with a space, so a timestamp written as
        // date, T, time reads as date, space, time. A null creation time throws
        // NullPointerException here.
        holder.dateView.setText(item.getCreateTime().replace("T", " "));
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContents());

        return convertView;
    }

    /**
     * Keeps the three text views so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView dateView, titleView, contentView;
    }
}
