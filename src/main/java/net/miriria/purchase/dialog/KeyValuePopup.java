/*
 * Shows a narrow drop-down list of KeyValueBean items under an anchor view and reports the tapped
 * item to a listener before closing. The constructor builds the popup and binds an adapter to a
 * list this object owns. updateItems replaces that list's contents in place and notifies the
 * adapter, and showAt positions the popup below the anchor.
 */
package net.miriria.purchase.dialog;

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

import net.miriria.purchase.adapter.PayItemAdapter;
import net.miriria.purchase.bean.KeyValueBean;
import net.miriria.purchase.util.DisplayUtils;

public class KeyValuePopup implements AdapterView.OnItemClickListener {

    private Activity activity;
    private PopupWindow popup;
    private PayItemAdapter adapter;

    private List<KeyValueBean> items;

    private KeyValueSelectListener listener;


    public KeyValuePopup(Activity activity) {
        this.activity = activity;

        // Returning here leaves popup, items and adapter null; the other methods assume they were
        // built.
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }

        //弹出菜单
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        //计算弹出菜单尺寸
        int popupWidth = (int) DisplayUtils.dpToPx(activity, 80);
        // Width is fixed at 80 dp converted to pixels, while height follows the list's content.
        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        //创建弹出菜单
        popup = new PopupWindow(popupWidth, popupHeight);
        //设置菜单视图
        popup.setContentView(dialogView);
        //设置菜单背景
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置焦点
        popup.setFocusable(true);
        //设置在菜单之外可点击
        popup.setOutsideTouchable(true);

        ListView listView = (ListView) dialogView.findViewById(R.id.list_view_id);
        // This list is handed to the adapter once; updateItems refills it in place and then
        // notifies, rather than replacing the reference.
        items = new ArrayList<>();
        adapter = new PayItemAdapter(activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyValueBean item = (KeyValueBean) parent.getItemAtPosition(position);
        if (listener != null) {
            listener.onSelected(item);
        }
        // Dismissed even when no listener is set, so any tap closes the popup.
        popup.dismiss();
    }

    public void updateItems(List<KeyValueBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void showAt(View anchorView, int xOff, int yOff) {
        popup.showAsDropDown(anchorView, xOff, yOff);
    }

    public void setOnSelectedListener(KeyValueSelectListener listener) {
        this.listener = listener;
    }

    public interface KeyValueSelectListener {
        public void onSelected(KeyValueBean item);
    }


}
