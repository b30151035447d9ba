/*
 * Shows one top-level class's child groups in an expandable list with every group expanded.
 * Tapping a child clears the check flag on every child in these groups, checks the tapped one,
 * reports it with its position and closes. The title view also acts as the back button. The beans
 * it flags are the objects FiltrateDialog later scans and resets.
 */
package net.miriria.purchase.dialog2;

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

import net.miriria.purchase.adapter.product.ProductClassAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.ProductClassBean;
import net.miriria.purchase.util.DisplayUtils;

/**
 * @ClassName: ProductClassDialog
 * @Description: 选择分类
 */
public class ProductClassDialog extends BaseDialog implements ExpandableListView.OnChildClickListener {

    private TextView titleView;
    private ExpandableListView listView;

    private List<ProductClassBean.DataBean.ChildClassListBeanX> classGroups;

    private ProductClassAdapter adapter;

    private OnChildClassPickedListener listener;

    public ProductClassDialog(Activity activity) {
        super(activity, R.layout.product_class_dialog);

        setSizeMargins(DisplayUtils.dpToPx(activity, 48), DisplayUtils.dpToPx(activity, 72));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initViews();
    }

    public void initViews() {
        // The title is looked up by the back button id, so one view both shows the title and
        // dismisses on tap.
        titleView = (TextView) dialog.findViewById(R.id.back_btn_id);
        titleView.setOnClickListener(this);
        listView = (ExpandableListView) dialog.findViewById(R.id.list_view_id);
        classGroups = new ArrayList<>();
        adapter = new ProductClassAdapter(activity, classGroups);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn_id);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_id:
                dismiss();
                break;
            case R.id.cancel_btn_id:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Unchecks only the children in this dialog's groups, so the tapped child becomes the only
        // checked one among them.
        clearCheckedChildren();
        // Checks the tapped row's box right away; the adapter refresh below redraws the rows from
        // the bean flags.
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box_id);
        checkBox.setChecked(true);
        // The bean is looked up by group and child position in classGroups. childPosition counts
        // within its group only, so it is also the value passed to the listener.
        ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean classBean = classGroups.get(groupPosition).getChildClassList().get(childPosition);
        classBean.setCheck(true);
        adapter.notifyDataSetChanged();
        // Without a listener the dialog stays open, with the check left in place.
        if (listener != null) {
            listener.onChildClassPicked(childPosition, classBean);
            dismiss();
        }
        // Returns false, so the list does not treat the click as handled.
        return false;
    }

    private void clearCheckedChildren() {
        for (ProductClassBean.DataBean.ChildClassListBeanX classGroup : classGroups) {
            for (ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean childClass : classGroup.getChildClassList()) {
                childClass.setCheck(false);
            }
        }
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Replaces the groups in the list shared with the adapter; groups must not be null.
     */
    public void setClassGroups(List<ProductClassBean.DataBean.ChildClassListBeanX> groups) {
        this.classGroups.clear();
        this.classGroups.addAll(groups);
        adapter.notifyDataSetChanged();
        // Expands every group after the data change so that all children are visible at once;
        // the adapter's group count leaves out rows of groups an earlier call expanded.
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
    }

    public void setListener(OnChildClassPickedListener listener) {
        this.listener = listener;
    }

    public interface OnChildClassPickedListener {
        void onChildClassPicked(int childPosition, ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean childClass);
    }

}
