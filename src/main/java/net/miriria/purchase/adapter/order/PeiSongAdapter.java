/*
 * Shows a list of ConfirmOrderBean.DataBean.PeiSongBean entries as single text rows, one name per
 * row, using the pay_item layout and its pay_id TextView. A holder kept in the view tag saves the
 * lookup on recycled rows.
 */
package net.miriria.purchase.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.ConfirmOrderBean;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class PeiSongAdapter extends BaseListAdapter<ConfirmOrderBean.DataBean.PeiSongBean> {

    public PeiSongAdapter(Activity activity, List<ConfirmOrderBean.DataBean.PeiSongBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfirmOrderBean.DataBean.PeiSongBean item = getItem(position);
        DeliveryHolder holder;
        if (null == convertView) {
            holder = new DeliveryHolder();
            convertView = inflater.inflate(R.layout.pay_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.pay_id);
            convertView.setTag(holder);
        } else {
            holder = (DeliveryHolder) convertView.getTag();
        }
        // The name is set on every bind, recycled rows included, so no earlier row's text stays
        // visible.
        holder.nameView.setText(item.getName());
        return convertView;
    }

    static class DeliveryHolder {
        TextView nameView;
    }
}
