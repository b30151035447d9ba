/*
 * Lists filter categories, with each row showing the category name and, as a subtitle, the name of
 * a checked option within that category. The subtitle is worked out on every bind by scanning the
 * category's option list, so it follows each option's check flag and no separate selection field
 * is kept.
 */
package net.miriria.purchase.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudProductFilterBean;

public class ProductClassListAdapter extends BaseListAdapter<CloudProductFilterBean.DataBean.FilterListBean> {
    public ProductClassListAdapter(Activity activity, List<CloudProductFilterBean.DataBean.FilterListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductFilterBean.DataBean.FilterListBean item = getItem(position);
        ClassViewHolder holder;
        if (convertView == null) {
            holder = new ClassViewHolder();
            convertView = inflater.inflate(R.layout.product_class_item, parent, false);
            holder.nameText = convertView.findViewById(R.id.title_id);
            holder.subtitleText = convertView.findViewById(R.id.subtitle_id);
            convertView.setTag(holder);
        } else {
            holder = (ClassViewHolder) convertView.getTag();
        }

        holder.nameText.setText(item.getName());

        // Clearing first matters because rows are recycled: without it, a category with no checked
        // option would show the previous row's subtitle.
        holder.subtitleText.setText("");
        // The loop does not stop at the first match, so when several options are checked, the last
        // one in list order wins. Example: X checked, Y, Z checked shows Z. getProductFilterList
        // must not return null.
        for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean productFilterListBean : item.getProductFilterList()) {
            if (productFilterListBean.isCheck()) {
                holder.subtitleText.setText(productFilterListBean.getName());
            }
        }

        return convertView;
    }

    static class ClassViewHolder {
        TextView nameText, subtitleText;
    }
}
