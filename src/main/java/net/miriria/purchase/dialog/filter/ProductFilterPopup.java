/*
 * Shows a drop-down popup with a grid of one filter group's options and lets the user pick at most
 * one. setFilterItems keeps the caller's items and displays clones of them, so grid taps and reset
 * change only the clones. Finish copies the choice back onto the originals by id and reports it,
 * together with the stored offset and anchor, to the listener. showAt records the anchor that
 * onDismiss later restyles.
 */
package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter3.ProductFilterGridAdapter;
import net.miriria.purchase.bean.result.CloudProductFilterBean;

public class ProductFilterPopup implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    private PopupWindow popupWindow;
    private ProductFilterGridAdapter adapter;
    /**
     * Clones shown by the grid; their check flags are scratch state until finish.
     */
    private List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> itemList;
    /**
     * The caller's items, which are written only on finish.
     */
    private List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> filterItems;
    /**
     * Holds either a checked original from setFilterItems or a clone tapped in the grid. It is
     * null after reset or when no item is checked.
     */
    private CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean selectedItem;
    private OnFilterConfirmListener listener;
    private View anchorView;
    /**
     * Stored by setOffset and passed back unchanged to the listener.
     */
    private int offset;
    private Activity activity;

    public ProductFilterPopup(Activity activity) {
        this.activity = activity;
        // With a null or finishing activity the constructor stops here, so popupWindow, adapter
        // and itemList stay null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null);
        popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);

        GridView gridView = (GridView) contentView.findViewById(R.id.grid_view_id);
        itemList = new ArrayList<>();
        adapter = new ProductFilterGridAdapter(activity, itemList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        ((Button) contentView.findViewById(R.id.reset_btn_id)).setOnClickListener(this);
        ((Button) contentView.findViewById(R.id.finish_btn_id)).setOnClickListener(this);
    }

    /**
     * Runs on every dismissal, including finish and outside touches. The anchor given to showAt
     * must be a LinearLayout.
     */
    @Override
    public void onDismiss() {
        ((LinearLayout) anchorView).setBackgroundResource(R.drawable.filter_frame_bg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //重设之前标记的项目
        selectedItem = (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean) parent.getItemAtPosition(position);
        // Clearing before setting the flag keeps exactly one clone checked.
        clearSelection();
        //设置点击的项目
        selectedItem.setCheck(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_btn_id:
                //清空之前的记录,但是不通知监听器
                selectedItem = null;
                clearSelection();
                adapter.notifyDataSetChanged();
                break;
            // Example: originals with ids 3, 5 and 8 and a tapped clone with id 5. All three
            // originals are unchecked, then the one with id 5 is checked and the loop stops. After
            // a reset, every original ends unchecked and the listener receives null.
            case R.id.finish_btn_id:
                //重设之前标记的项目
                for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterItems) {
                    item.setCheck(false);
                }
                //设置选择的项目
                if (selectedItem != null) {
                    for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean itemBean : filterItems) {
                        if (selectedItem.getId() == itemBean.getId()) {
                            itemBean.setCheck(true);
                            break;
                        }
                    }
                }
                //通知监听器
                if (listener != null) {
                    listener.onFilterConfirmed(offset, anchorView, selectedItem);
                }
                popupWindow.dismiss();
                break;
        }
    }

    //清空所有项目的选中状态
    private void clearSelection() {
        for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : itemList) {
            item.setCheck(false);
        }
    }

    /**
     * x and y are offsets from the anchor's bottom-left corner, as PopupWindow.showAsDropDown
     * takes them.
     */
    public void showAt(View anchorView, int x, int y) {
        this.anchorView = anchorView;
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    /**
     * filterItems must not be null. selectedItem ends up as the last checked original, not a
     * clone, and is null when no item here is checked.
     */
    public void setFilterItems(List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> filterItems) {
        this.filterItems = filterItems;
        selectedItem = null;
        itemList.clear();
        for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterItems) {
            if (item.isCheck()) {
                selectedItem = item;
            }
            itemList.add(item.clone());
        }
        adapter.notifyDataSetChanged();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnFilterConfirmListener {
        void onFilterConfirmed(int offset, View view, CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean model);
    }
}
