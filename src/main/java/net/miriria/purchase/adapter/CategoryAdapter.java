/*
 * Renders the top-level category list and drives single selection on it. getView binds each row's
 * name and colors from the category's check flag. A click listener tied to that row clears the
 * flag on every other entry of the shared items list and sets it on the clicked entry. The
 * listener then redraws the list and tells the registered OnCategorySelectedListener, so the
 * highlight follows the data, not the recycled views.
 */
package net.miriria.purchase.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudClassBeanV3;

public class CategoryAdapter extends BaseListAdapter<CloudClassBeanV3.DataBean.ListCategoryBean> {

    /**
     * Optional; when it is null a click still updates the check flags and redraws the list.
     */
    private OnCategorySelectedListener listener;

    public CategoryAdapter(Activity activity, List<CloudClassBeanV3.DataBean.ListCategoryBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CloudClassBeanV3.DataBean.ListCategoryBean row = getItem(position);
        final CloudClassBeanV3.DataBean.ListCategoryBean.CategoryBean item = row.getCategory();
        CategoryHolder holder;
        if (convertView == null) {
            holder = new CategoryHolder();
            convertView = inflater.inflate(R.layout.purchase_class_item, parent, false);

            holder.container = (LinearLayout) convertView.findViewById(R.id.container_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.class_id);

            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }

        // A new listener is bound on every call because a recycled view may have shown another
        // row; capturing row here keeps the click tied to the row now displayed.
        holder.container.setOnClickListener(new CategoryClickListener(row));
        holder.nameView.setText(item.getName());
        // Checked rows get a white background with blue text and others a light grey background
        // with grey text, so the colors always mirror the data flag.
        if (item.isCheck()) {
            holder.container.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(Color.parseColor("#3cc6fa"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#f4f4f4"));
            holder.nameView.setTextColor(Color.parseColor("#555555"));
        }

        return convertView;
    }

    static class CategoryHolder {
        LinearLayout container;
        TextView nameView;
    }

    private class CategoryClickListener implements View.OnClickListener {

        CloudClassBeanV3.DataBean.ListCategoryBean category;

        CategoryClickListener(CloudClassBeanV3.DataBean.ListCategoryBean category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            // Only the clicked category stays checked
            for (CloudClassBeanV3.DataBean.ListCategoryBean item : items) {
                // Matches by reference, so only the exact clicked instance is checked even if
                // another entry holds equal data.
                if (item == category) {
                    item.getCategory().setCheck(true);
                } else {
                    item.getCategory().setCheck(false);
                }
            }

            // Redraws first so getView repaints every visible row from the updated flags before
            // the listener reacts.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCategorySelected(category);
            }
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(CloudClassBeanV3.DataBean.ListCategoryBean category);
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
}
