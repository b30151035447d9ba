/*
 * Shows a bottom-right dialog with an expandable list of class groups and their children, and
 * reports one tapped child. setClasses fills the list the adapter was built on and then expands
 * every group. A child tap clears every check flag, marks the tapped child and, only when a
 * listener is set, passes the child on and closes the dialog. The title view doubles as a back
 * control, and it and the cancel button just dismiss.
 */
package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter3.ProductClassExpandableAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.util.DisplayUtils;

public class ClassSelectDialog extends BaseDialog implements ExpandableListView.OnChildClickListener {
    private TextView titleView;
    private ExpandableListView listView;
    /**
     * This is the same list instance the adapter was built with, so setClasses refills it in place
     * instead of replacing it. Its elements are the caller's beans, so check flags set here show
     * on the caller's objects.
     */
    private List<CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX> classes;
    private ProductClassExpandableAdapter adapter;
    private OnClassSelectListener listener;

    public ClassSelectDialog(Activity activity) {
        super(activity, R.layout.product_class_dialog);
        // Margins of 48dp and 72dp are converted to pixels for the current screen density before
        // being handed to BaseDialog.
        setSizeMargins(DisplayUtils.dpToPx(activity, 48), DisplayUtils.dpToPx(activity, 72));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initViews();
    }

    public void initViews() {
        // The view with the back button id serves as both the title and a close control.
        titleView = (TextView) dialog.findViewById(R.id.back_btn_id);
        titleView.setOnClickListener(this);
        listView = (ExpandableListView) dialog.findViewById(R.id.list_view_id);
        classes = new ArrayList<>();
        adapter = new ProductClassExpandableAdapter(activity, classes);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
        ((Button) dialog.findViewById(R.id.cancel_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_id:
            case R.id.cancel_btn_id:
                dismiss();
                break;
        }
    }

    /**
     * Clearing first keeps at most one child checked across all groups. The listener gets only
     * childPosition, which is relative to its group, so the third child of two different groups
     * reports the same position. Without a listener the dialog stays open with the new check
     * shown. Returning false leaves the click unconsumed for the list view.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        //重设其它孩子项目，设置该孩子为选中
        clearChildChecks();
        ((CheckBox) (view.findViewById(R.id.check_box_id))).setChecked(true);
        CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean model = classes.get(groupPosition).getChildren().get(childPosition);
        model.setCheck(true);
        adapter.notifyDataSetChanged();
        //选择完毕后，回调监听器，并关闭对话框
        if (listener != null) {
            listener.onChildSelected(childPosition, model);
            dismiss();
        }
        return false;
    }

    /**
     * Walks the children of every group, so each group's getChildren() must be non-null.
     */
    private void clearChildChecks() {
        for (CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX group : classes) {
            for (CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean child : group.getChildren()) {
                child.setCheck(false);
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setClasses(List<CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX> classes) {
        // clear then addAll copies the element references from the argument, so later changes to
        // the passed list itself are not seen here.
        this.classes.clear();
        this.classes.addAll(classes);
        adapter.notifyDataSetChanged();
        // Every group is expanded right after the data is set, so all children show without
        // tapping a group; the adapter's group count leaves out rows of groups expanded before.
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
    }

    public void setListener(OnClassSelectListener listener) {
        this.listener = listener;
    }

    public interface OnClassSelectListener {
        void onChildSelected(int childPosition, CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean child);
    }
}
