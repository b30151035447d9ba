/*
 * Binds the options of one filter category to rows that each hold a checkbox and a title. Each
 * bind sets the checkbox from the option's own check flag, so a checked state that is not stored
 * on the item is lost when the row is bound again. Rows are recycled through a holder kept in the
 * view's tag.
 */
package net.miriria.purchase.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudProductFilterBean;

public class ProductAttributeAdapter extends BaseListAdapter<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> {
    public ProductAttributeAdapter(Activity activity, List<CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item = getItem(position);
        AttributeViewHolder holder;
        if (convertView == null) {
            holder = new AttributeViewHolder();
            convertView = inflater.inflate(R.layout.cloud_attribute_item, parent, false);
            holder.checkBox = convertView.findViewById(R.id.check_box_id);
            holder.titleText = convertView.findViewById(R.id.title_id);
            convertView.setTag(holder);
        } else {
            holder = (AttributeViewHolder) convertView.getTag();
        }

        // setChecked runs on every bind to clear any state left by the recycled row's previous
        // item.
        holder.checkBox.setChecked(item.isCheck());
        holder.titleText.setText(item.getName());

        return convertView;
    }

    static class AttributeViewHolder {
        CheckBox checkBox;
        TextView titleText;
    }
}
