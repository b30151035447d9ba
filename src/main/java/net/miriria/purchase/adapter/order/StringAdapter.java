/*
 * Lists plain strings in the pay_item layout, one string per row in its pay_id TextView, which is
 * looked up once per inflated view and cached in a holder kept as the view's tag.
 */
package net.miriria.purchase.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;

public class StringAdapter extends BaseListAdapter<String> {

    public StringAdapter(Activity activity, List<String> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = getItem(position);
        PayWayHolder holder;
        if (null == convertView) {
            holder = new PayWayHolder();
            convertView = inflater.inflate(R.layout.pay_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.pay_id);
            convertView.setTag(holder);
        } else {
            holder = (PayWayHolder) convertView.getTag();
        }
        // The string is shown as given, and setting it on every call overwrites whatever a
        // recycled row last displayed.
        holder.nameView.setText(item);
        return convertView;
    }

    static class PayWayHolder {
        TextView nameView;
    }
}
