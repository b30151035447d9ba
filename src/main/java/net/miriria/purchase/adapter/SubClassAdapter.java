/*
 * Renders each second-level class as a title above a grid whose adapter depends on the row's data
 * type. Third-level classes go into a ThirdClassAdapter. Attribute and brand filters go into a
 * FilterAdapter that receives the row itself, so its clicks can read the type and filter id.
 */
package net.miriria.purchase.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudClassBeanV3;

public class SubClassAdapter extends BaseListAdapter<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean> {

    public SubClassAdapter(Activity activity, List<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean row = getItem(position);
        SubClassHolder holder;
        if (convertView == null) {
            holder = new SubClassHolder();

            convertView = inflater.inflate(R.layout.purchase_sub_class_item, parent, false);

            holder.titleView = (TextView) convertView.findViewById(R.id.title_id);
            holder.gridView = (GridView) convertView.findViewById(R.id.grid_view_id);

            convertView.setTag(holder);
        } else {
            holder = (SubClassHolder) convertView.getTag();
        }

        // 0: third-level classes, 1: attribute filter, 2: brand filter
        switch (row.getDataType()) {
            case 0:
                holder.titleView.setText(row.getClassBean().getName());
                // A new inner adapter is created on every bind, so a recycled grid shows this
                // row's items and not a previous row's.
                holder.gridView.setAdapter(new ThirdClassAdapter(activity, row.getClassList_Third()));
                break;
            // For attribute filters the title comes from the filter, not the class.
            case 1:
                holder.titleView.setText(row.getFilter().getName());
                holder.gridView.setAdapter(new FilterAdapter(activity, row.getFilterList(), row));
                break;
            // Brand filters use the class name as title but the same FilterAdapter, which branches
            // on this same type when clicked.
            case 2:
                holder.titleView.setText(row.getClassBean().getName());
                holder.gridView.setAdapter(new FilterAdapter(activity, row.getFilterList(), row));
                break;
        }

        return convertView;
    }

    static class SubClassHolder {
        TextView titleView;
        GridView gridView;
    }
}
