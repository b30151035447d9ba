/*
 * Shows a dialog at the bottom right that lists brands sorted by a first letter, which updateBands
 * computes from each brand's name. The bands list is the same instance the adapter reads, so
 * updateBands refills it in place and then notifies the adapter. Touching a letter on the side bar
 * scrolls to the first brand with that letter. Tapping a row hands the brand to the listener and
 * closes the dialog.
 */
package net.miriria.purchase.dialog2;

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

import net.miriria.purchase.adapter.product.BandAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.BandListBean;
import net.miriria.purchase.util.DisplayUtils;
import net.miriria.purchase.util.PinyinUtils;
import net.miriria.purchase.widget.SideBar;

/**
 * @ClassName: BandDialog
 * @Description: 选择品牌
 */
public class BandDialog extends BaseDialog implements AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    private ListView listView;

    /**
     * The constructor creates this list and hands it to the adapter, and the list is never
     * reassigned, so every change must mutate it and then call notifyDataSetChanged.
     */
    private List<BandListBean.DataBean> bands;

    private BandAdapter adapter;

    private OnBandSelectedListener listener;

    public BandDialog(Activity activity) {
        super(activity, R.layout.band_dialog);

        // Both values passed to setSizeMargins are pixel amounts converted from 48dp and 72dp.
        setSizeMargins(DisplayUtils.dpToPx(activity, 48), DisplayUtils.dpToPx(activity, 72));
        // Anchors the dialog to the bottom right corner of the screen.
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initViews();
    }

    public void initViews() {
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.back_btn_id);
        cancelBtn.setOnClickListener(this);

        listView = (ListView) dialog.findViewById(R.id.list_view_id);
        bands = new ArrayList<>();
        adapter = new BandAdapter(activity, bands);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        SideBar letterBar = (SideBar) dialog.findViewById(R.id.side_id);
        letterBar.setOnTouchingLetterChangedListener(this);
        TextView letter = (TextView) dialog.findViewById(R.id.letter_id);
        letterBar.setTextView(letter);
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
        BandListBean.DataBean dataBean = (BandListBean.DataBean) parent.getItemAtPosition(position);
        // With no listener set, a tap does nothing: the choice is not reported and the dialog
        // stays open.
        if (listener != null) {
            listener.onBandSelected(dataBean);
            dismiss();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        // Linear scan over the sorted list, so the first match is the top row of that letter's
        // group. For letters "A","B","B" and touch "b", row 1 is selected because the match
        // ignores case. If no brand has the letter, the list does not move. Each letter must have
        // been set by updateBands first.
        for (int i = 0; i < bands.size(); i++) {
            if (bands.get(i).getLetter().equalsIgnoreCase(letter)) {
                listView.setSelection(i);
                break;
            }
        }
    }

    public void updateBands(List<BandListBean.DataBean> items) {
        // Sets the letter field on the caller's own bean objects, then copies their references
        // into the shared list.
        bands.clear();
        for (BandListBean.DataBean dataBean : items) {
            String letter = PinyinUtils.getFirstLetter(dataBean.getName());
            dataBean.setLetter(letter);
        }
        this.bands.addAll(items);
        // Collections.sort is stable, so brands with equal letters keep their incoming order.
        // Input "B1","A","B2" becomes A, B1, B2. String.compareTo is case-sensitive, so uppercase
        // letters sort before lowercase ones.
        Collections.sort(bands, new Comparator<BandListBean.DataBean>() {
            @Override
            public int compare(BandListBean.DataBean left, BandListBean.DataBean right) {
                return compareByLetter(left, right);
            }

            private int compareByLetter(BandListBean.DataBean left, BandListBean.DataBean right) {
                return left.getLetter().compareTo(right.getLetter());
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnBandSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBandSelectedListener {
        void onBandSelected(BandListBean.DataBean dataBean);
    }

}
