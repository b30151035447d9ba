/*
 * Binds MemberBean items to rows with a title, a subtitle and an optional image. Each row's views
 * are reused through a holder stored in the row's tag. Items are read from BaseListAdapter through
 * getItem.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.MemberBean;
import net.miriria.purchase.util.GlideUtils;

public class PersonListAdapter extends BaseListAdapter<MemberBean> {


    public PersonListAdapter(Activity activity, List<MemberBean> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonViewHolder viewHolder;
        MemberBean item = getItem(position);
        // A new row is inflated only when there is no view to recycle. Its three views are looked
        // up once and cached in the holder set as the tag.
        if (convertView == null) {
            viewHolder = new PersonViewHolder();
            convertView = inflater.inflate(R.layout.person_list_item, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_id);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_id);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PersonViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.subtitleView.setText(item.getSubTitle());
        // TextUtils.isEmpty covers both a null and an empty image path, and such items hide the
        // image view. Otherwise the image is loaded and the view is made visible again, which
        // undoes a GONE left on a recycled row.
        if (TextUtils.isEmpty(item.getImage())) {
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(item.getImage(), viewHolder.imageView, 2);
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class PersonViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView imageView;
    }
}
