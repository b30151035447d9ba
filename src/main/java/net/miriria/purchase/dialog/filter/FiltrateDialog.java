/*
 * Runs a product filter dialog that collects a class, a brand and attribute choices and hands them
 * to a finish listener. Callers feed it with setClassList, setBrandList, setFilterList and,
 * optionally, setSelectedClass. Taps on the class, brand and attribute rows open
 * ClassSelectDialog, BrandListDialog and ProductAttributeDialog, and their picks come back through
 * the listener interfaces this class implements. Picking a class clears the brand. Reset clears
 * only attribute check flags, cancel also clears the brand, and finish reports the current
 * selections with the live filter list, then dismisses.
 */
package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter3.ProductClassListAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.util.DisplayUtils;

public class FiltrateDialog extends BaseDialog implements AdapterView.OnItemClickListener, BrandListDialog.BrandSelectListener, ProductAttributeDialog.AttributeSelectListener, ClassSelectDialog.OnClassSelectListener {
    private TextView classText, brandText, resetButton;
    private List<CloudProductFilterBean.DataBean.ClassListBean> classList;
    /**
     * Starts empty so the brand dialog and clearBrand work before setBrandList is called. After
     * setBrandList it is the caller's list, not a copy.
     */
    private List<CloudProductFilterBean.DataBean.BrandListBean> brandList = new ArrayList<>();
    private ProductClassListAdapter filterAdapter;
    /**
     * Owned here and shared with filterAdapter, so setFilterList refills it rather than
     * reassigning it.
     */
    private List<CloudProductFilterBean.DataBean.FilterListBean> filterList;
    private OnFilterFinishListener finishListener;
    private OnSelectClassListener classListener;

    /**
     * These are the current selections reported on finish. Each stays null until it is chosen, or
     * until it is preset through setSelectedClass or by a checked brand in setBrandList.
     */
    private CloudProductFilterBean.DataBean.SelectClassBean selectedClass;
    private CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean selectedChild;
    private CloudProductFilterBean.DataBean.BrandListBean selectedBrand;

    /**
     * Holds the attribute row last tapped in onItemClick. onAttributeSelected writes the picked
     * name into this row's subtitle, so the row must be tapped before that callback arrives.
     */
    private View clickedView;

    public FiltrateDialog(Activity activity) {
        super(activity, R.layout.cloud_filtrate_dialog);
        setSizeMargins(DisplayUtils.dpToPx(activity, 48), DisplayUtils.dpToPx(activity, 72));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initViews();
    }

    public void initViews() {
        ((RelativeLayout) dialog.findViewById(R.id.class_container_id)).setOnClickListener(this);
        classText = (TextView) dialog.findViewById(R.id.class_id);
        ((RelativeLayout) dialog.findViewById(R.id.band_container_id)).setOnClickListener(this);
        brandText = (TextView) dialog.findViewById(R.id.band_id);
        ListView listView = (ListView) dialog.findViewById(R.id.filter_list_view_id);
        filterList = new ArrayList<>();
        filterAdapter = new ProductClassListAdapter(activity, filterList);
        listView.setAdapter(filterAdapter);
        listView.setOnItemClickListener(this);
        resetButton = (TextView) dialog.findViewById(R.id.reset_btn_id);
        resetButton.setOnClickListener(this);
        ((Button) dialog.findViewById(R.id.cancel_btn_id)).setOnClickListener(this);
        ((Button) dialog.findViewById(R.id.finish_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Uses only the first top-level class and its children; without a non-empty class
            // list from setClassList there is nothing to open.
            case R.id.class_container_id:
                if (classList == null || classList.isEmpty()) {
                    break;
                }
                //打开产品分类对话框
                ClassSelectDialog classDialog = new ClassSelectDialog(activity);
                classDialog.setTitle(classList.get(0).getName());
                classDialog.setClasses(classList.get(0).getChildren());
                classDialog.setListener(this);
                classDialog.show();
                break;
            case R.id.band_container_id:
                //打开品牌选择对话框
                BrandListDialog brandDialog = new BrandListDialog(activity);
                // brandList is empty if setBrandList was never called or was only given null.
                brandDialog.updateBrands(brandList);
                brandDialog.setListener(this);
                brandDialog.show();
                break;
            case R.id.reset_btn_id:
                //重置
                resetFilters();
                break;
            // Cancel does not dismiss the dialog. The class choice stays as it was.
            case R.id.cancel_btn_id:
                //清除品牌，并重置
                clearBrand();
                resetFilters();
                break;
            // The filter list passed is the same live list the adapter shows, carrying its beans'
            // current check flags. The dialog is dismissed even when no finish listener is set.
            case R.id.finish_btn_id:
                if (finishListener != null) {
                    finishListener.onFinish(selectedClass, selectedChild, selectedBrand, filterList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Every class pick ends in clearBrand, so a brand chosen earlier is dropped when the class
     * changes. Attribute choices are kept.
     */
    @Override
    public void onChildSelected(int childPosition, CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean item) {
        selectedChild = item;
        classText.setText(item.getName());
        // Overwrites fields on the SelectClassBean that setSelectedClass passed in, so the
        // caller's object changes too; without one, a new bean holds the picked class.
        if (selectedClass == null) {
            selectedClass = new CloudProductFilterBean.DataBean.SelectClassBean();
        }
        selectedClass.setId(item.getId());
        selectedClass.setName(item.getName());
        //回调监听器
        if (classListener != null) {
            classListener.onSelectClass(selectedClass);
        }
        clearBrand();
    }

    /**
     * Only records and shows the brand; the check flags on brandList are not touched here.
     */
    @Override
    public void onBrandSelected(CloudProductFilterBean.DataBean.BrandListBean item) {
        selectedBrand = item;
        brandText.setText(item.getName());
    }

    /**
     * The tapped row's FilterListBean supplies the attribute dialog's title and options. The row
     * view is kept so the reply can update it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickedView = view;
        //打开一个产品属性选择对话框
        CloudProductFilterBean.DataBean.FilterListBean model = (CloudProductFilterBean.DataBean.FilterListBean) parent.getItemAtPosition(position);
        ProductAttributeDialog attributeDialog = new ProductAttributeDialog(activity);
        attributeDialog.setTitle(model.getName());
        attributeDialog.setAttributes(model.getProductFilterList());
        attributeDialog.setListener(this);
        attributeDialog.show();
    }

    /**
     * Only the subtitle text and the reset button change here. selectedClass, selectedChild and
     * selectedBrand are left as they were.
     */
    @Override
    public void onAttributeSelected(int position, CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item) {
        //显示选中的属性，并启用重置按钮
        ((TextView) clickedView.findViewById(R.id.subtitle_id)).setText(item.getName());
        resetButton.setEnabled(true);
    }

    /**
     * A null argument is ignored and keeps any earlier selection. Otherwise the caller's bean is
     * kept by reference and is later overwritten by onChildSelected.
     */
    public void setSelectedClass(CloudProductFilterBean.DataBean.SelectClassBean selected) {
        if (selected == null) {
            return;
        }
        selectedClass = selected;
        classText.setText(selectedClass.getName());
    }

    /**
     * Null is ignored, which leaves any earlier list in place. A non-null list is kept by
     * reference.
     */
    public void setClassList(List<CloudProductFilterBean.DataBean.ClassListBean> classList) {
        if (classList == null) {
            return;
        }
        this.classList = classList;
    }

    /**
     * The first brand with its check flag set becomes the preset selection. With none checked, any
     * earlier selectedBrand and brand text stay as they were. Null leaves everything unchanged.
     */
    public void setBrandList(List<CloudProductFilterBean.DataBean.BrandListBean> brandList) {
        if (brandList == null) {
            return;
        }
        for (CloudProductFilterBean.DataBean.BrandListBean brandListBean : brandList) {
            if (brandListBean.isCheck()) {
                brandText.setText(brandListBean.getName());
                selectedBrand = brandListBean;
                break;
            }
        }

        this.brandList = brandList;
    }

    /**
     * The reset button is enabled here when any option in any group is checked, and an unchecked
     * list leaves its state alone. Each group's getProductFilterList() must be non-null.
     */
    public void setFilterList(List<CloudProductFilterBean.DataBean.FilterListBean> filterList) {
        if (filterList == null) {
            return;
        }
        this.filterList.clear();
        this.filterList.addAll(filterList);
        filterAdapter.notifyDataSetChanged();
        //设置重置按钮是否可用
        for (CloudProductFilterBean.DataBean.FilterListBean filters : filterList) {
            for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean filter : filters.getProductFilterList()) {
                if (filter.isCheck()) {
                    resetButton.setEnabled(true);
                    break;
                }
            }
        }
    }

    //重置筛选项目选择，品牌不影响
    private void resetFilters() {
        // Clears the check flags on the beans setFilterList received, since filterList holds those
        // same references, then redraws the list. The chosen class is kept as well.
        for (CloudProductFilterBean.DataBean.FilterListBean filter : filterList) {
            for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean filterBean : filter.getProductFilterList()) {
                if (filterBean.isCheck()) {
                    filterBean.setCheck(false);
                }
            }
        }
        filterAdapter.notifyDataSetChanged();
        //禁用重置按钮
        resetButton.setEnabled(false);
    }

    /**
     * Used by cancel and after a class pick. It empties both the brand text and the selection.
     */
    private void clearBrand() {
        selectedBrand = null;
        brandText.setText("");
        // The check flags are cleared on the caller's brand objects.
        for (CloudProductFilterBean.DataBean.BrandListBean brand : brandList) {
            brand.setCheck(false);
        }
    }

    public void setFinishListener(OnFilterFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setClassListener(OnSelectClassListener classListener) {
        this.classListener = classListener;
    }

    public interface OnSelectClassListener {
        void onSelectClass(CloudProductFilterBean.DataBean.SelectClassBean selectedClass);
    }

    public interface OnFilterFinishListener {
        void onFinish(CloudProductFilterBean.DataBean.SelectClassBean selectedClass, CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean selectedChild, CloudProductFilterBean.DataBean.BrandListBean selectedBrand, List<CloudProductFilterBean.DataBean.FilterListBean> filterList);
    }
}
