/*
 * Gathers product filter settings and hands them back through callbacks. The settings are a label
 * radio choice, stored as index 0, 2 or 3, an on/off switch, and a child class picked in a nested
 * ProductClassDialog. Once a child class is set, a brand row appears. The dialog never lists
 * brands itself: tapping the row passes the row's name view to bandListener. Callers fill the list
 * with setProductClasses, then restore earlier state with restoreLabel, setChecked,
 * setSelectedChild and setSelectedBand. Finish closes the dialog and reports the label, switch and
 * child; reset and cancel clear everything, including check flags on the shared class beans.
 */
package net.miriria.purchase.dialog2;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.product.FiltrateAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.BandListBean;
import net.miriria.purchase.bean.result.ProductClassBean;
import net.miriria.purchase.util.DisplayUtils;

/**
 * 本页面传入 ProductClassBean 所对应的 List，然后恢复符合参数并回传
 */

/**
 * @ClassName: FiltrateDialog
 * @Description: 筛选
 */
public class FiltrateDialog extends BaseDialog implements AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
        ProductClassDialog.OnChildClassPickedListener {

    private List<ProductClassBean.DataBean> productClasses;

    private FiltrateAdapter adapter;

    private RadioGroup labelGroup;

    private SwitchCompat switchView;

    /**
     * Set to 0, 2 or 3 by the radio buttons, or -1 by resetAll; no code here assigns 1. It starts
     * at 0, so confirming with no label touched reports 0.
     */
    private int labelIndex;
    /**
     * Mirrors the switch and reaches onConfirm as its inStockOnly argument.
     */
    private boolean switchChecked;
    private int normalColor = Color.parseColor("#333333");
    private int selectedColor = Color.parseColor("#eb3d3e");

    private RelativeLayout bandLayout;
    /**
     * Holds the subtitle of the class row tapped most recently. onChildClassPicked writes into it,
     * so a row must be tapped before a child pick arrives.
     */
    private TextView subtitleView;
    private TextView bandNameView;
    /**
     * Null means no class is chosen, and the brand row stays hidden.
     */
    private ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean selectedChild;
    /**
     * Stored by setSelectedBand and cleared by resetAll; onConfirm does not receive it.
     */
    private BandListBean.DataBean selectedBand;
    private OnFiltrateConfirmListener confirmListener;
    private OnBandFilterListener bandListener;

    public FiltrateDialog(Activity activity) {
        super(activity, R.layout.filtrate_dialog);

        setSizeMargins(DisplayUtils.dpToPx(activity, 48), DisplayUtils.dpToPx(activity, 72));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initViews();
    }

    public void initViews() {
        labelGroup = (RadioGroup) dialog.findViewById(R.id.label_id);
        labelGroup.setOnCheckedChangeListener(this);
        switchView = (SwitchCompat) dialog.findViewById(R.id.switch_id);
        switchView.setOnCheckedChangeListener(this);
        ListView classListView = (ListView) dialog.findViewById(R.id.class_list_view_id);
        productClasses = new ArrayList<>();
        adapter = new FiltrateAdapter(activity, productClasses);
        classListView.setAdapter(adapter);
        classListView.setOnItemClickListener(this);
        bandLayout = (RelativeLayout) dialog.findViewById(R.id.band_id);
        bandLayout.setOnClickListener(this);
        bandNameView = (TextView) dialog.findViewById(R.id.name_id);
        TextView resetBtn = (TextView) dialog.findViewById(R.id.reset_btn_id);
        resetBtn.setOnClickListener(this);
        TextView cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn_id);
        cancelBtn.setOnClickListener(this);
        TextView finishBtn = (Button) dialog.findViewById(R.id.finish_btn_id);
        finishBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_btn_id:
            case R.id.cancel_btn_id:
                // The reset and cancel buttons clear every filter but leave the dialog open.
                resetAll();
                break;
            case R.id.finish_btn_id:
                // Dismisses first and then reports; the values live in fields, so they are still
                // valid afterwards.
                dismiss();
                if (confirmListener != null) {
                   confirmListener.onConfirm(labelIndex,switchChecked,selectedChild);
                }
                break;
            case R.id.band_id:
                // The listener gets the name view so it can write the chosen brand into it, along
                // with the current child class, which may be null.
                if (bandListener != null) {
                    bandListener.onBandLayoutClick(bandNameView, selectedChild);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Captured before the id check so that onChildClassPicked can later label this exact row.
        subtitleView = (TextView) view.findViewById(R.id.subtitle_id);
        ProductClassBean.DataBean dataBean = (ProductClassBean.DataBean) parent.getItemAtPosition(position);
        switch (parent.getId()) {
            case R.id.class_list_view_id:
                // A new ProductClassDialog is created on every tap. It shows the tapped class's
                // child groups and calls back into this dialog.
                ProductClassDialog classDialog = new ProductClassDialog(activity);
                classDialog.setListener(this);
                classDialog.setTitle(dataBean.getName());
                classDialog.setClassGroups(dataBean.getChildClassList());
                classDialog.show();
                break;
        }
    }

    @Override
    public void onChildClassPicked(int childPosition, ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean childClassListBean) {
        // Puts the picked name on the last tapped row, records the child, and shows the brand row
        // with its prompt text. Any name shown there before is replaced.
        subtitleView.setText(childClassListBean.getName());
        selectedChild = childClassListBean;
        bandLayout.setVisibility(View.VISIBLE);
        bandNameView.setText("选择");
        if (bandListener != null) {
           bandListener.onChildClassSelected();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three buttons are first reset to the normal colour and frame, so only the newly
        // checked one ends up highlighted. After clearCheck the id is -1, which matches no case:
        // every label stays normal and labelIndex is left unchanged.
        RadioButton allBtn = (RadioButton) group.findViewById(R.id.all_id);
        allBtn.setTextColor(normalColor);
        allBtn.setBackgroundResource(R.drawable.filtrate_label_frame_nm);
        RadioButton newBtn = (RadioButton) group.findViewById(R.id.new_id);
        newBtn.setTextColor(normalColor);
        newBtn.setBackgroundResource(R.drawable.filtrate_label_frame_nm);
        RadioButton promotionBtn = (RadioButton) group.findViewById(R.id.promotion_id);
        promotionBtn.setTextColor(normalColor);
        promotionBtn.setBackgroundResource(R.drawable.filtrate_label_frame_nm);
        switch (checkedId) {
            case R.id.all_id:
                allBtn = (RadioButton) group.findViewById(checkedId);
                allBtn.setTextColor(selectedColor);
                allBtn.setBackgroundResource(R.drawable.filtrate_label_frame_on);
                labelIndex = 0;
                break;
            case R.id.new_id:
                newBtn = (RadioButton) group.findViewById(checkedId);
                newBtn.setTextColor(selectedColor);
                newBtn.setBackgroundResource(R.drawable.filtrate_label_frame_on);
                // Example: tapping the "new" button stores 2, and the promotion button stores 3.
                labelIndex = 2;
                break;
            case R.id.promotion_id:
                promotionBtn = (RadioButton) group.findViewById(checkedId);
                promotionBtn.setTextColor(selectedColor);
                promotionBtn.setBackgroundResource(R.drawable.filtrate_label_frame_on);
                labelIndex = 3;
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also runs when setChecked changes the switch from code, and stores the same value again.
        switchChecked = isChecked;
    }

    public void setProductClasses(List<ProductClassBean.DataBean> productClasses) {
        // A null list is ignored and the current classes stay. Otherwise the contents are replaced
        // in the list shared with the adapter.
        if (productClasses == null) {
            return;
        }
        this.productClasses.clear();
        this.productClasses.addAll(productClasses);
        adapter.notifyDataSetChanged();
    }

    /**
     * 对传入的 labelIndex 识别，并改变对应的展示效果
     *
     * @param labelIndex
     */
    public void restoreLabel(int labelIndex) {
        // Only restyles the matching button. It neither checks it in the RadioGroup nor unstyles
        // the others. Any value other than 0, 2 or 3 is stored without restyling, so
        // restoreLabel(-1) leaves every label looking normal.
        this.labelIndex = labelIndex;
        switch (labelIndex) {
            case 0:
                RadioButton allBtn = (RadioButton) labelGroup.findViewById(R.id.all_id);
                allBtn.setTextColor(selectedColor);
                allBtn.setBackgroundResource(R.drawable.filtrate_label_frame_on);
                break;
            case 2:
                RadioButton newBtn = (RadioButton) labelGroup.findViewById(R.id.new_id);
                newBtn.setTextColor(selectedColor);
                newBtn.setBackgroundResource(R.drawable.filtrate_label_frame_on);
                break;
            case 3:
                RadioButton promotionBtn = (RadioButton) labelGroup.findViewById(R.id.promotion_id);
                promotionBtn.setTextColor(selectedColor);
                promotionBtn.setBackgroundResource(R.drawable.filtrate_label_frame_on);
                break;
        }
    }

    /**
     * 传入并恢复 switch 的状态
     *
     * @param isOpen
     */
    public void setChecked(boolean isOpen) {
        // Updates the field before the view. The switch listener fires only if the state actually
        // changes, and then it writes the same value.
        switchChecked = isOpen;
        switchView.setChecked(switchChecked);
    }

    /**
     * 传入并恢复 childClass 的状态
     *
     * @param childClassListBean
     */
    public void setSelectedChild(ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean childClassListBean) {
        // With a bean given, that bean is adopted. With null, the classes are scanned for beans
        // flagged as checked, so setProductClasses must have run first. The break leaves only the
        // innermost loop, so if beans are flagged in two groups, the later one stays in
        // selectedChild. If none is flagged, nothing changes.
        if (childClassListBean != null) {
            selectedChild = childClassListBean;
            bandLayout.setVisibility(View.VISIBLE);
            bandNameView.setText("选择");
        }else{
            for (ProductClassBean.DataBean dataBean : productClasses) {
                List<ProductClassBean.DataBean.ChildClassListBeanX> childClassListBeanXes = dataBean.getChildClassList();
                for (ProductClassBean.DataBean.ChildClassListBeanX childClassListBeanX : childClassListBeanXes) {
                    List<ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean> classListBeans = childClassListBeanX.getChildClassList();
                    for (ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean bean : classListBeans) {
                        if (bean.isCheck()) {
                            bandLayout.setVisibility(View.VISIBLE);
                            bandNameView.setText("选择");
                            selectedChild =bean;
                            break;
                        }
                    }
                }
            }

        }
    }


    /**
     * 恢复 band 显示状态、保存
     *
     * @param dataBean
     */
    public void setSelectedBand(BandListBean.DataBean dataBean) {
        // A null band is ignored. Otherwise the brand's name replaces the prompt in the now
        // visible row.
        if (dataBean != null) {
            selectedBand = dataBean;
            bandLayout.setVisibility(View.VISIBLE);
            bandNameView.setText(selectedBand.getName());
        }
    }

    /**
     * 重置分类单选样式
     */
    private void resetLabelColors() {
        // Same restyling as the first half of the radio listener, used by resetAll.
        RadioButton allBtn = (RadioButton) labelGroup.findViewById(R.id.all_id);
        allBtn.setTextColor(normalColor);
        allBtn.setBackgroundResource(R.drawable.filtrate_label_frame_nm);
        RadioButton newBtn = (RadioButton) labelGroup.findViewById(R.id.new_id);
        newBtn.setTextColor(normalColor);
        newBtn.setBackgroundResource(R.drawable.filtrate_label_frame_nm);
        RadioButton promotionBtn = (RadioButton) labelGroup.findViewById(R.id.promotion_id);
        promotionBtn.setTextColor(normalColor);
        promotionBtn.setBackgroundResource(R.drawable.filtrate_label_frame_nm);
    }

    //重置筛选条件
    private void resetAll() {
        // -1 matches no label case in restoreLabel or in the radio listener.
        labelIndex = -1;
        resetLabelColors();
        // Unchecks the button in the group too, so checking that same button again is reported.
        labelGroup.clearCheck();
        switchChecked = false;
        // Fires the switch listener only if the switch was on.
        switchView.setChecked(switchChecked);
        // Clears the check flags on the same nested beans that ProductClassDialog marks. After
        // this, the null path of setSelectedChild finds nothing.
        for (ProductClassBean.DataBean dataBean : productClasses) {
            List<ProductClassBean.DataBean.ChildClassListBeanX> childClassListBeanXes = dataBean.getChildClassList();
            for (ProductClassBean.DataBean.ChildClassListBeanX childClassListBeanX : childClassListBeanXes) {
                List<ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean> classListBeans = childClassListBeanX.getChildClassList();
                for (ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean bean : classListBeans) {
                    bean.setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        selectedChild = null;
        //未选择类目时隐藏品牌
        bandLayout.setVisibility(View.GONE);
        bandNameView.setText("");
        selectedBand = null;
    }

    public void setConfirmListener(OnFiltrateConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    public void setBandListener(OnBandFilterListener listener) {
        this.bandListener = listener;
    }

    //筛选的Listener
    public interface OnFiltrateConfirmListener {
        /**
         * labelIndex is 0, 2 or 3, or -1 after a reset; selectClassBean is null when no child
         * class has been picked.
         */
        void onConfirm(int labelIndex, boolean inStockOnly, ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean selectClassBean);
    }
    //品牌的Listener
    public interface OnBandFilterListener {
        void onBandLayoutClick(TextView bandLayoutNameView, ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean selectClassBean);
        /**
         * Called after each child class pick, once the brand row has been reset to its prompt.
         */
        void onChildClassSelected();
    }

}
