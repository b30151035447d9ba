/*
 * Shows a bottom sheet of lookup options from a string-array resource, reports the tapped option
 * to a listener, then closes. bindViews builds the shared list and adapter and fills them.
 * onItemClick gets the bean back through the ListView, so list positions follow the resource
 * order.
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

import net.miriria.purchase.adapter2.PointLookupAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.PointLookupBean;

public class PointLookupDialog extends BaseDialog implements AdapterView.OnItemClickListener{
    private List<PointLookupBean> items;
    private PointLookupAdapter adapter;
    private OnPointLookupSelectedListener listener;

    public interface OnPointLookupSelectedListener{
        void onPointLookupSelected(int position,PointLookupBean bean);
    }

    public PointLookupDialog(Activity activity) {
        super(activity,R.layout.point_lookup_dialog);
        setWidthMargin(0);
        setGravity(Gravity.BOTTOM);
        bindViews();
    }

    public void bindViews() {
        ((TextView) rootView.findViewById(R.id.cancel_btn_id)).setOnClickListener(this);
        ListView listView= (ListView) rootView.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);
        items=new ArrayList<>();
        adapter=new PointLookupAdapter(activity,items);
        listView.setAdapter(adapter);
        loadPointTitles();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.cancel_btn_id)this.dismiss();
    }

    private void loadPointTitles() {
        String[] titles=activity.getResources().getStringArray(R.array.point_lookup_title);
        for(int i=0;i<titles.length;i++){
            PointLookupBean bean=new PointLookupBean();
            bean.setName(titles[i]);
            // Types are one-based in resource order: the third title, at index 2, gets type 3, so
            // type always equals position plus one.
            bean.setType(i+1);
            items.add(bean);
        }
        // A single notify after the loop refreshes the list once for all titles; an empty array
        // leaves the list empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PointLookupBean bean= (PointLookupBean) parent.getItemAtPosition(position);
        // The listener is optional, and the dialog closes either way.
        if(listener!=null)listener.onPointLookupSelected(position,bean);
        this.dismiss();
    }

    public void setOnPointLookupSelectedListener(OnPointLookupSelectedListener listener) {
        this.listener = listener;
    }
}
