/*
 * Shows each CloudProductInfoBean.DataBean.FilterListBean as one text cell in
 * product_info_grid_item, built from the filter's name and key.
 */
package net.miriria.purchase.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.CloudProductInfoBean;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class FilterAdapter extends BaseListAdapter<CloudProductInfoBean.DataBean.FilterListBean> {

    public FilterAdapter(Activity activity, List<CloudProductInfoBean.DataBean.FilterListBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductInfoBean.DataBean.FilterListBean item = getItem(position);
        FilterHolder holder;
        if (null == convertView) {
            holder = new FilterHolder();
            convertView = inflater.inflate(R.layout.product_info_grid_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }
        // Joins name and key with a full-width colon, so a name Size and key XL give Size：XL. Only
        // %s is used, so the default locale does not change the text.
        String content = String.format("%s：%s", item.getName(), item.getKey());
        // The key is passed to SpannableUtils.colorDarkText together with the full text, so the
        // helper can style that part of it.
        holder.titleView.setText(SpannableUtils.colorDarkText(content, item.getKey()));
        return convertView;
    }

    static class FilterHolder {
        TextView titleView;
    }
}
