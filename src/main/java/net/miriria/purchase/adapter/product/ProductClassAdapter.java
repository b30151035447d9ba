/*
 * Feeds a two-level expandable list from ChildClassListBeanX groups. Each group row shows the
 * group's name, and its children come from that group's getChildClassList, each shown with its
 * name and a checkbox. Counts and lookups index straight into the list given to the constructor,
 * so positions from the list view must stay in its range. Ids are positions, and hasStableIds is
 * false.
 */
package net.miriria.purchase.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.ProductClassBean;

public class ProductClassAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The constructor keeps the caller's list itself, so changing its contents changes what the
     * adapter reports.
     */
    private List<ProductClassBean.DataBean.ChildClassListBeanX> groups;

    private LayoutInflater inflater;

    public ProductClassAdapter(Context context, List<ProductClassBean.DataBean.ChildClassListBeanX> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counted from the group's own child list, so a group with 3 children reports 3 and
        // getChild accepts positions 0 to 2.
        return groups.get(groupPosition).getChildClassList().size();
    }

    @Override
    public ProductClassBean.DataBean.ChildClassListBeanX getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildClassList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so children of different groups share ids; because
        // hasStableIds is false, the list view does not rely on ids staying tied to items.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ProductClassBean.DataBean.ChildClassListBeanX groupItem = getGroup(groupPosition);
        ProductGroupHolder holder;
        if (null == convertView) {
            holder = new ProductGroupHolder();
            convertView = inflater.inflate(R.layout.product_class_child_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductGroupHolder) convertView.getTag();
        }
        holder.titleView.setText(groupItem.getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The checkbox is set from isCheck on every bind, so a recycled row never keeps another
        // child's state; this adapter attaches no listener to it.
        ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean childClassListBean = getChild(groupPosition, childPosition);
        ProductChildHolder holder;
        if (null == convertView) {
            holder = new ProductChildHolder();
            convertView = inflater.inflate(R.layout.product_class_third_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.checkBox = convertView.findViewById(R.id.check_box_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductChildHolder) convertView.getTag();
        }
        // 被选中时图标
        holder.checkBox.setChecked(childClassListBean.isCheck());
        holder.titleView.setText(childClassListBean.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets ExpandableListView deliver child taps to its OnChildClickListener.
        return true;
    }

    static class ProductChildHolder {
        CheckBox checkBox;
        TextView titleView;
    }

    static class ProductGroupHolder {
        TextView titleView;
    }
}
