/*
 * Presents a two-level class tree in an expandable list. Each group is an entry of the given list,
 * and each child is one of that entry's sub-entries, shown with a checkbox that mirrors its check
 * flag. Every group and child lookup indexes directly into classList, so positions map straight to
 * list indexes. The list is kept by reference, so changes made to it show up once the adapter is
 * refreshed. IDs are simply the positions, and hasStableIds reports false.
 */
package net.miriria.purchase.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.CloudProductFilterBean;

public class ProductClassExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Created once in the constructor from the given context and shared by both row types.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Each entry's getChildren must return a non-null list, because the child count and the child
     * lookup both call methods on it.
     */
    private List<CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX> classList;

    public ProductClassExpandableAdapter(Context context, List<CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX> classList) {
        this.context = context;
        this.classList = classList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return classList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty children list gives a group that expands to nothing.
        return classList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Typed access used by the views; getGroup and getChild return the same objects as Object for
     * the framework.
     */
    public CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX getGroupItem(int groupPosition) {
        return classList.get(groupPosition);
    }

    public CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean getChildItem(int groupPosition, int childPosition) {
        return classList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Only the child position is returned, so the same IDs repeat in every group; with
     * hasStableIds false, the list does not rely on these IDs staying the same across data
     * changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX item = getGroupItem(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Group rows are inflated from the product_class_child_item layout, and child rows
            // from product_class_third_item.
            convertView = inflater.inflate(R.layout.product_class_child_item, parent, false);
            holder.titleText = convertView.findViewById(R.id.title_id);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.titleText.setText(item.getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean item = getChildItem(groupPosition, childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.product_class_third_item, parent, false);
            holder.titleText = convertView.findViewById(R.id.title_id);
            holder.checkBox = convertView.findViewById(R.id.check_box_id);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The check state is reset on every bind so that a recycled child row does not keep the
        // previous child's tick.
        holder.checkBox.setChecked(item.isCheck());
        holder.titleText.setText(item.getName());

        return convertView;
    }

    /**
     * Returning true lets taps on child rows reach the expandable list's child click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        TextView titleText;
    }

    static class ChildViewHolder {
        TextView titleText;
        CheckBox checkBox;
    }
}
