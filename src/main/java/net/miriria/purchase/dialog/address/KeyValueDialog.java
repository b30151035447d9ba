/*
 * Shows a bottom sheet listing entries from a string-array resource. It reports the tapped entry
 * and its position to a listener, then closes. bindViews creates the backing list and adapter and
 * then fills the list from the resource. Item taps arrive through onItemClick, and the cancel
 * button only closes the dialog.
 */
package net.miriria.purchase.dialog.address;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter2.KeyValueAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.KeyValueBean;

public class KeyValueDialog extends BaseDialog implements AdapterView.OnItemClickListener{
    private List<KeyValueBean> items;
    private KeyValueAdapter adapter;
    private OnKeyValueSelectedListener listener;

    public interface OnKeyValueSelectedListener{
        void onKeyValueSelected(int position,KeyValueBean bean);
    }

    public KeyValueDialog(Activity activity) {
        super(activity,R.layout.point_lookup_dialog);
        setWidthMargin(0);
        setGravity(Gravity.BOTTOM);
        bindViews();
    }

    public void bindViews() {
        ((TextView) rootView.findViewById(R.id.cancel_btn_id)).setOnClickListener(this);
        ListView listView= (ListView) rootView.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);
        // The list is created here and handed to the adapter, so loadTitles and the adapter share
        // one instance. Whatever loadTitles adds to items is what the adapter shows after
        // notifyDataSetChanged.
        items=new ArrayList<>();
        adapter=new KeyValueAdapter(activity,items);
        listView.setAdapter(adapter);
        loadTitles();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.cancel_btn_id)this.dismiss();
    }

    private void loadTitles() {
        String[] titles=activity.getResources().getStringArray(R.array.modify_pass_dialog_title);
        for(int i=0;i<titles.length;i++){
            KeyValueBean bean=new KeyValueBean();
            // Only the key is set on each bean, taken in the same order as the resource array.
            bean.setKey(titles[i]);
            items.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyValueBean bean= (KeyValueBean) parent.getItemAtPosition(position);
        if(listener!=null){
            listener.onKeyValueSelected(position,bean);
        }
        // The dialog closes whether or not a listener is set, unlike the address picker, which
        // stays open when it has none.
        this.dismiss();
    }

    public void setOnKeyValueSelectedListener(OnKeyValueSelectedListener listener) {
        this.listener = listener;
    }
}
