/*
 * Shows account-security settings as rows of key, subtitle and state. An empty value marks a
 * setting as not enabled.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.KeyValueBean;

public class SecurityAdapter extends BaseListAdapter<KeyValueBean> {
    /**
     * Red marks a setting that is off. The grey tone is for settings that have a value.
     */
    private int highlightColor = Color.parseColor("#eb3d3e");
    private int normalColor = Color.parseColor("#333333");

    public SecurityAdapter(Activity activity, List<KeyValueBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        KeyValueBean item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.account_security_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.subtitleView = convertView.findViewById(R.id.subtitle_id);
            holder.stateView = convertView.findViewById(R.id.state_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.getKey());
        holder.subtitleView.setText(item.getSubTitle());
        // TextUtils.isEmpty treats both null and an empty string as off, showing 未开启 (not enabled)
        // in red. Any other value is shown as it is in grey. Both branches set the text and the
        // colour, so a recycled row is fully reset.
        if (TextUtils.isEmpty(item.getValue())) {
            holder.stateView.setText("未开启");
            holder.stateView.setTextColor(highlightColor);
        } else {
            holder.stateView.setText(item.getValue());
            holder.stateView.setTextColor(normalColor);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView titleView, subtitleView, stateView;
    }
}
