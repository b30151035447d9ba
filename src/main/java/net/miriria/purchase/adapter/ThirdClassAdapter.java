/*
 * Shows the third-level classes of one second-level class as a grid of titles. Tapping a title
 * opens the cloud product list with that class's id as the Id extra. The click listener is rebound
 * to the row being shown on each getView call, so recycled views open the class they currently
 * display.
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

public class ThirdClassAdapter extends BaseListAdapter<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.ClassListThirdBean> {

    public ThirdClassAdapter(Activity activity, List<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.ClassListThirdBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.ClassListThirdBean row = getItem(position);
        ThirdClassHolder holder;
        if (convertView == null) {
            holder = new ThirdClassHolder();

            convertView = inflater.inflate(R.layout.purchase_third_class_item, parent, false);

            holder.titleView = (TextView) convertView.findViewById(R.id.title_id);

            convertView.setTag(holder);
        } else {
            holder = (ThirdClassHolder) convertView.getTag();
        }

        holder.titleView.setText(row.getName());
        // Recreated per bind so the listener always holds the bean whose name was just set.
        holder.titleView.setOnClickListener(new ThirdClassClickListener(row));

        return convertView;
    }

    static class ThirdClassHolder {
        TextView titleView;
    }

    private class ThirdClassClickListener implements View.OnClickListener {

        CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.ClassListThirdBean item;

        ThirdClassClickListener(CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean.ClassListThirdBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // Only the Id extra is set, unlike FilterAdapter, which adds a filter parameter or
            // brand. The id here is the third-level class's own id rather than a class id field.
            bundle.putInt(IntentUtils.ExtraKey.Id.name(), item.getId());
            IntentUtils.startActivityWithBundle(activity, CloudProductListActivity.class, bundle);
        }
    }
}
