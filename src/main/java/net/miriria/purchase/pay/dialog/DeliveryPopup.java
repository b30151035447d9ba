/*
 * Shows an 80dp-wide drop-down list of delivery options below an anchor view. Tapping an entry
 * reports it and closes the popup. If the activity is null or finishing, the constructor stops
 * early and the popup, list and adapter stay unset. updateItems and showAt therefore need a
 * construction that got past that check.
 */
package net.miriria.purchase.pay.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.order.PeiSongAdapter;
import net.miriria.purchase.bean.result.ConfirmOrderBean;
import net.miriria.purchase.util.DisplayUtils;

/**
 * @ClassName: DeliveryPopup
 * @Description: 配送popup
 */
public class DeliveryPopup implements AdapterView.OnItemClickListener {

    private Activity activity;

    private PopupWindow popupWindow;

    private List<ConfirmOrderBean.DataBean.PeiSongBean> items;

    private PeiSongAdapter adapter;

    private OnDeliverySelectedListener listener;

    public DeliveryPopup(Activity activity) {
        this.activity = activity;

        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        // 80dp is converted to pixels and cast to int for the width; the height wraps the content.
        popupWindow = new PopupWindow((int) DisplayUtils.dpToPx(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // Setting a background, even a transparent one, together with outside touchable lets a
        // touch outside the popup dismiss it. Being focusable lets it take key input.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ListView listView = (ListView) view.findViewById(R.id.list_view_id);
        // The adapter reads this same list, so updateItems fills it in place.
        items = new ArrayList<>();
        adapter = new PeiSongAdapter(activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConfirmOrderBean.DataBean.PeiSongBean peiSongBean = (ConfirmOrderBean.DataBean.PeiSongBean) parent.getItemAtPosition(position);
        if (listener != null) {
            listener.onDeliverySelected(peiSongBean);
        }
        // The popup closes whether or not a listener is set.
        popupWindow.dismiss();
    }

    public void updateItems(List<ConfirmOrderBean.DataBean.PeiSongBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Positions the popup below the anchor, shifted by the given pixel offsets.
     */
    public void showAt(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void setListener(OnDeliverySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDeliverySelectedListener {
        void onDeliverySelected(ConfirmOrderBean.DataBean.PeiSongBean peiSongBean);
    }

}
