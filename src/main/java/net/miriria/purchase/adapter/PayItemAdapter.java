/*
 * Shows a list of key-value pairs as payment entries, rendering each pair's key in a single label
 * and attaching no click handling of its own.
 */
package net.miriria.purchase.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.KeyValueBean;

public class PayItemAdapter extends BaseListAdapter<KeyValueBean> {

    public PayItemAdapter(Activity activity, List<KeyValueBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final KeyValueBean row = getItem(position);
        PayItemHolder holder;
        if (convertView == null) {
            holder = new PayItemHolder();
            convertView = inflater.inflate(R.layout.pay_item, parent, false);

            holder.label = (TextView) convertView.findViewById(R.id.pay_id);

            convertView.setTag(holder);
        } else {
            holder = (PayItemHolder) convertView.getTag();
        }

        // Only the key is shown; the value is not read here.
        holder.label.setText(row.getKey());

        return convertView;
    }

    static class PayItemHolder {
        TextView label;
    }

}
