/*
 * Lists the product attributes of one filter group in a dialog and reports the tapped attribute
 * with its position. A tap leaves that attribute as the only checked one, both in the data and in
 * the tapped row's check box. The listener is then told and the dialog closes; with no listener it
 * stays open. The back and cancel buttons both only dismiss.
 */
package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter3.ProductAttributeAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.util.DisplayUtils;

public class ProductAttributeDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    /**
     * Kept as a field because setTitle writes the title into it.
     */
    private TextView backButton;
    private ProductAttributeAdapter adapter;

    private List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> attributes;
    private AttributeSelectListener listener;

    public ProductAttributeDialog(Activity activity) {
        super(activity, R.layout.cloud_product_attribute_dialog);
        setSizeMargins(DisplayUtils.dpToPx(activity, 48),
                DisplayUtils.dpToPx(activity, 72));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        init();
    }

    public void init() {
        backButton = (TextView) dialog.findViewById(R.id.back_btn_id);
        backButton.setOnClickListener(this);

        ListView listView = (ListView) dialog.findViewById(R.id.list_view_id);
        attributes = new ArrayList<>();
        adapter = new ProductAttributeAdapter(activity, attributes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_btn_id);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back_btn_id:
                dismiss();
                break;
            case R.id.cancel_btn_id:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clearChecks();
        ((CheckBox) view.findViewById(R.id.check_box_id)).setChecked(true);
        CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean data =
                attributes.get(position);
        // The row's box is set directly above as well as through this data flag.
        data.setCheck(true);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onAttributeSelected(position, data);
            dismiss();
        }
    }

    private void clearChecks() {
        for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean filter : attributes) {
            filter.setCheck(false);
        }
    }

    /**
     * Relies on init having set backButton, which the constructor does before returning.
     */
    public void setTitle(String title) {
        backButton.setText(title);
    }

    public void setAttributes(List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> attributes) {
        this.attributes.clear();
        // The entries are copied into the list the adapter was given, so later changes to the
        // caller's list are not seen, though check flags set on the shared objects are.
        this.attributes.addAll(attributes);
        adapter.notifyDataSetChanged();
    }

    public void setListener(AttributeSelectListener listener) {
        this.listener = listener;
    }


    public interface AttributeSelectListener {
        public void onAttributeSelected(int index, CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean data);
    }

}
