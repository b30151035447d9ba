/*
 * Shows brands in a list sorted by first letter, with a side letter bar that jumps to the first
 * brand of the touched letter. updateBrands computes each brand's letter with PinyinUtils and then
 * sorts; the letter jump relies on that field being set. Tapping a brand leaves it as the only
 * checked one, reports it and closes the dialog, but only when a listener is set.
 */
package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.miriria.purchase.adapter3.BrandListAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.util.DisplayUtils;
import net.miriria.purchase.util.PinyinUtils;
import net.miriria.purchase.widget.SideBar;

public class BrandListDialog extends BaseDialog implements AdapterView.OnItemClickListener,
        SideBar.OnTouchingLetterChangedListener {

    private ListView listView;

    private List<CloudProductFilterBean.DataBean.BrandListBean> brands;
    private BrandListAdapter adapter;

    private BrandSelectListener listener;

    public BrandListDialog(Activity activity) {
        super(activity, R.layout.band_dialog);
        // Both margins are converted from dp to pixels before being passed to setSizeMargins.
        setSizeMargins(DisplayUtils.dpToPx(activity, 48),
                DisplayUtils.dpToPx(activity, 72));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        // init reads views from the dialog field, so it can only run once the super constructor
        // has finished.
        init();
    }

    public void init() {
        TextView backButton = (TextView) dialog.findViewById(R.id.back_btn_id);
        // The back button uses this dialog as its click listener, handled in onClick below.
        backButton.setOnClickListener(this);

        listView = (ListView) dialog.findViewById(R.id.list_view_id);
        brands = new ArrayList<>();
        adapter = new BrandListAdapter(activity, brands);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        SideBar sideBar = (SideBar) dialog.findViewById(R.id.side_id);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView((TextView) dialog.findViewById(R.id.letter_id));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_id:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CloudProductFilterBean.DataBean.BrandListBean brand
                = (CloudProductFilterBean.DataBean.BrandListBean) parent.getItemAtPosition(position);
        // With no listener, a tap does nothing: the check flags stay as they were and the dialog
        // stays open.
        if (listener != null) {
            clearChecked();
            brand.setCheck(true);
            listener.onBrandSelected(brand);
            dismiss();
        }
    }

    private void clearChecked() {
        for (CloudProductFilterBean.DataBean.BrandListBean brand : brands) {
            brand.setCheck(false);
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        // Because the list is sorted by letter, the first match is the top of that letter's group;
        // for example, with letters A, B, B, C and a touched "b", index 1 is selected.
        for (int i = 0; i < brands.size(); i++) {
            CloudProductFilterBean.DataBean.BrandListBean brand = brands.get(i);
            // Compared ignoring case, so upper or lower case from the side bar both match.
            if (brand.getLetter().equalsIgnoreCase(letter)) {
                listView.setSelection(i);
                break;
            }
        }
    }

    public void updateBrands(List<CloudProductFilterBean.DataBean.BrandListBean> brands) {
        // Cleared before refill; the letters below are written onto the caller's brand objects
        // themselves, not onto copies.
        this.brands.clear();

        //获取品牌名称首字母
        for (CloudProductFilterBean.DataBean.BrandListBean brand : brands) {
            String first = PinyinUtils.getFirstLetter(brand.getName());
            brand.setLetter(first);
        }

        this.brands.addAll(brands);

        //根据首字母排序
        Collections.sort(this.brands, new Comparator<CloudProductFilterBean.DataBean.BrandListBean>() {
            @Override
            public int compare(CloudProductFilterBean.DataBean.BrandListBean item1, CloudProductFilterBean.DataBean.BrandListBean item2) {
                // Plain String compareTo, so ordering is by character code and case-sensitive;
                // Collections.sort is stable, so brands sharing a letter keep their input order.
                return item1.getLetter().compareTo(item2.getLetter());
            }
        });

        // Notified only after sorting, so the list shows the final order.
        adapter.notifyDataSetChanged();
    }

    public void setListener(BrandSelectListener listener) {
        this.listener = listener;
    }

    public interface BrandSelectListener {
        public void onBrandSelected(CloudProductFilterBean.DataBean.BrandListBean brand);
    }

}
