/*
 * Shows the filter values of one second-level class as a grid of titles and, on click, opens the
 * cloud product list for that value. The parent second-level class passed in at construction
 * decides what the click sends. For data type 1 it sends an attribute parameter built from the
 * parent's filter id and the value's id. For type 2 it sends the value as a brand id and brand
 * name, and both cases also pass the value's class id.
 */
package net.miriria.purchase.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.activity.cloudproduct.CloudProductListActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudClassBeanV3;
import net.miriria.purchase.util.IntentUtils;

public class FilterAdapter extends BaseListAdapter<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.FilterListBean> {

    /**
     * Shared by every row; its data type and filter id are read at click time, not at bind time.
     */
    private CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean parentClass;

    public FilterAdapter(Activity activity, List<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.FilterListBean> items, CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean parentClass) {
        super(activity, items);
        this.parentClass = parentClass;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.FilterListBean row = getItem(position);
        FilterHolder holder;
        if (convertView == null) {
            holder = new FilterHolder();

            convertView = inflater.inflate(R.layout.purchase_third_class_item, parent, false);

            holder.titleView = (TextView) convertView.findViewById(R.id.title_id);

            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }

        holder.titleView.setText(row.getName());
        // Rebound on each call so a recycled title opens the value it now shows.
        holder.titleView.setOnClickListener(new FilterClickListener(row));

        return convertView;
    }

    static class FilterHolder {
        TextView titleView;
    }

    private class FilterClickListener implements View.OnClickListener {

        CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.FilterListBean filter;

        FilterClickListener(CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.FilterListBean filter) {
            this.filter = filter;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle;
            // 1: open the list with a "filterId_valueId" parameter, 2: open the list for a brand
            switch (parentClass.getDataType()) {
                // Data types other than 1 and 2 match no case, so the click opens nothing.
                case 1:
                    // With a parent filter id of 3 and a value id of 17 this yields "3_17".
                    String param = String.format("%s_%s", parentClass.getFilter().getId(), filter.getId());
                    bundle = new Bundle();
                    bundle.putInt(IntentUtils.ExtraKey.Id.name(), filter.getClass_Id());
                    bundle.putString(IntentUtils.ExtraKey.Param.name(), param);
                    IntentUtils.startActivityWithBundle(activity, CloudProductListActivity.class, bundle);
                    break;
                // The value's id and name go out as brand id and brand name, and no Param extra is
                // set in this case.
                case 2:
                    bundle = new Bundle();
                    bundle.putInt(IntentUtils.ExtraKey.Id.name(), filter.getClass_Id());
                    bundle.putInt(IntentUtils.ExtraKey.BrandId.name(), filter.getId());
                    bundle.putString(IntentUtils.ExtraKey.BrandName.name(), filter.getName());
                    IntentUtils.startActivityWithBundle(activity, CloudProductListActivity.class, bundle);
                    break;
            }
        }
    }

}
