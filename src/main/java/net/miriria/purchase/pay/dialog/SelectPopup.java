/*
 * Shows an 80dp-wide drop-down list of strings below an anchor. Tapping one reports it and closes
 * the popup. If the activity is null or finishing, construction stops early and the popup, list
 * and adapter stay unset, so later calls need a construction that passed that check.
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

import net.miriria.purchase.adapter.order.StringAdapter;
import net.miriria.purchase.util.DisplayUtils;

public class SelectPopup implements AdapterView.OnItemClickListener {

    private Activity activity;

    private PopupWindow popupWindow;

    private List<String> items;

    private StringAdapter adapter;

    private OnStringSelectedListener listener;

    public SelectPopup(Activity activity) {
        this.activity = activity;

        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        // The width is 80dp in pixels, cast to int; the height wraps the list.
        popupWindow = new PopupWindow((int) DisplayUtils.dpToPx(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // A background, even a transparent one, with outside touchable lets a touch outside
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ListView listView = (ListView) view.findViewById(R.id.list_view_id);
        // Shared with the adapter; updateItems replaces the contents in place.
        items = new ArrayList<>();
        adapter = new StringAdapter(activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String s = (String) parent.getItemAtPosition(position);
        if (listener != null) {
            listener.onStringSelected(s);
        }
        // Dismisses even when no listener is set.
        popupWindow.dismiss();
    }

    public void updateItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void showAt(View anchor, int xoff, int yoff) {
        // Drops the popup below the anchor, shifted by the given pixel offsets.
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void setListener(OnStringSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnStringSelectedListener {
        void onStringSelected(String s);
    }

}
