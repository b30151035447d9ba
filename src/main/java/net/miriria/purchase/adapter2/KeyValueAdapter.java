/*
 * Lists KeyValueBean items as single text rows that show only each item's key, not its value. The
 * data and the inflater come from BaseListAdapter.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.KeyValueBean;

public class KeyValueAdapter extends BaseListAdapter<KeyValueBean> {


    public KeyValueAdapter(Activity activity, List<KeyValueBean> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueViewHolder viewHolder;
        KeyValueBean item = getItem(position);
        if (convertView == null) {
            viewHolder = new KeyValueViewHolder();
            // Reuses the point lookup row layout, which supplies the single name_id text view.
            convertView = inflater.inflate(R.layout.point_lookup_item, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KeyValueViewHolder) convertView.getTag();
        }
        // Only the key is bound, and a recycled row's text is fully replaced here.
        viewHolder.nameView.setText(item.getKey());
        return convertView;
    }

    class KeyValueViewHolder {
        TextView nameView;
    }
}
