package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter3.BrandGridAdapter;
import net.miriria.purchase.bean.result.CloudProductFilterBean;

/**
 * 品牌过滤 Popup Dialog
 */
public class BrandFilterPopup implements View.OnClickListener,
        AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    private Activity activity;

    private PopupWindow popup;

    /**
     * Clones shown in the grid; their check flags change with each tap and reset.
     */
    private List<CloudProductFilterBean.DataBean.BrandListBean> copyBrands;
    /**
     * The caller's own list, changed only when finish is pressed.
     */
    private List<CloudProductFilterBean.DataBean.BrandListBean> brands;

    private BrandGridAdapter adapter;

    /**
     * The brand picked in this session; it may be one of the clones or, right after setBrands, one
     * of the originals.
     */
    private CloudProductFilterBean.DataBean.BrandListBean selected;

    private View anchorView;
    private BrandFilterListener listener;

    public BrandFilterPopup(Activity activity) {
        this.activity = activity;

        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }

        // Shows a full-width grid of brands under an anchor and lets the user pick one or reset;
        // on finish it copies that choice back into the caller's list and reports it. The grid
        // works on clones of the given brands, so taps and resets change only the copies until
        // finish is pressed. On finish the original list is unchecked and the brand with the
        // matching id is checked. Dismissing restores the anchor's background, so showAt must have
        // set anchorView before any dismiss.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null);
        popup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setContentView(popupView);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(this);

        GridView gridView = (GridView) popupView.findViewById(R.id.grid_view_id);
        copyBrands = new ArrayList<>();
        adapter = new BrandGridAdapter(activity, copyBrands);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        Button resetButton = (Button) popupView.findViewById(R.id.reset_btn_id);
        resetButton.setOnClickListener(this);
        Button finishButton = (Button) popupView.findViewById(R.id.finish_btn_id);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {
        // Casts the anchor to LinearLayout, so showAt must be given one.
        LinearLayout panel = (LinearLayout) anchorView;
        panel.setBackgroundResource(R.drawable.filter_frame_bg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = (CloudProductFilterBean.DataBean.BrandListBean) parent.getItemAtPosition(position);
        // Unchecks every clone first, so at most one stays checked.
        clearChecks();
        selected.setCheck(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.reset_btn_id:
                selected = null;
                clearChecks();
                adapter.notifyDataSetChanged();
                break;
            case R.id.finish_btn_id:
                // Example: with original ids 3, 5 and 7 and a clone of id 5 selected, all three
                // are unchecked, then the loop below stops at id 5 and checks it. Ids are compared
                // because selected may be a clone rather than an object in brands.
                for (CloudProductFilterBean.DataBean.BrandListBean brand : brands) {
                    brand.setCheck(false);
                }
                if (selected != null) {
                    for (CloudProductFilterBean.DataBean.BrandListBean brand : brands) {
                        if (brand.getId() == selected.getId()) {
                            brand.setCheck(true);
                            break;
                        }
                    }
                }
                if (listener != null) {
                    // Passes null when a reset left nothing selected.
                    listener.onBrandConfirmed(selected);
                }
                popup.dismiss();
                break;
        }
    }

    private void clearChecks() {
        for (CloudProductFilterBean.DataBean.BrandListBean brand : copyBrands) {
            brand.setCheck(false);
        }
    }

    /**
     * Stores the anchor so onDismiss can restore its background.
     */
    public void showAt(View anchorView, int xOff, int yOff) {
        this.anchorView = anchorView;
        popup.showAsDropDown(anchorView, xOff, yOff);
    }

    /**
     * setBrands must be called before finish is pressed, or the loop over brands throws. A new
     * list drops the earlier selection, so only a brand checked in it is selected.
     */
    public void setBrands(List<CloudProductFilterBean.DataBean.BrandListBean> brands) {
        this.brands = brands;
        selected = null;
        copyBrands.clear();
        // If several brands arrive checked, the last one becomes selected, while every clone keeps
        // its own flag.
        for (CloudProductFilterBean.DataBean.BrandListBean brand : brands) {
            if (brand.isCheck()) {
                selected = brand;
            }
            copyBrands.add(brand.clone());
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(BrandFilterListener listener) {
        this.listener = listener;
    }

    public interface BrandFilterListener {
        public void onBrandConfirmed(CloudProductFilterBean.DataBean.BrandListBean brand);
    }

}
