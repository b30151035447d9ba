/*
 * Shows each PointLookupBean as one text row holding its name. It uses the point lookup item
 * layout and caches a holder in the row's tag for reuse.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.PointLookupBean;

public class PointLookupAdapter extends BaseListAdapter<PointLookupBean> {


    public PointLookupAdapter(Activity activity, List<PointLookupBean> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointLookupViewHolder viewHolder;
        PointLookupBean item = getItem(position);
        // The holder is created and tagged only for a freshly inflated row. The getTag cast below
        // therefore relies on every recycled view having come from this adapter.
        if (convertView == null) {
            viewHolder = new PointLookupViewHolder();
            convertView = inflater.inflate(R.layout.point_lookup_item, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PointLookupViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(item.getName());
        return convertView;
    }

    class PointLookupViewHolder {
        TextView nameView;
    }
}
