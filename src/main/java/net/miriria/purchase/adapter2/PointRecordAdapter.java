/*
 * Renders rows of point history, each showing a record's remark, creation time, point amount and
 * point type name. The amount text depends on whether the record gained points.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.PointListBean;

public class PointRecordAdapter extends BaseListAdapter<PointListBean.DataBean.RowsBean> {

    public PointRecordAdapter(Activity activity, List<PointListBean.DataBean.RowsBean> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointRecordViewHolder viewHolder;
        PointListBean.DataBean.RowsBean item = getItem(position);
        if (convertView == null) {
            viewHolder = new PointRecordViewHolder();
            convertView = inflater.inflate(R.layout.point_list_item, parent, false);
            viewHolder.remarkView = (TextView) convertView.findViewById(R.id.remark_id);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.date_id);
            viewHolder.pointView = (TextView) convertView.findViewById(R.id.point_id);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.type_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PointRecordViewHolder) convertView.getTag();
        }
        viewHolder.remarkView.setText(item.getRemark());
        // Expects a non-null creation time. Each "T" in it becomes a space, so an ISO-style value
        // with a T between date and time shows as date, space, time.
        viewHolder.dateView.setText(item.getCreateTime().replace("T", " "));
        // gained points get a "+" sign, otherwise the paid amount is shown as is
        if (item.getGain() != 0) {
            // For example, a gain of 5 gives "+ 5", while a gain of 0 with a pay of 3 gives "3".
            viewHolder.pointView.setText(String.format("+ %s", item.getGain()));
        } else {
            viewHolder.pointView.setText(String.format("%s", item.getPay()));
        }
        viewHolder.typeView.setText(item.getPFPointType_Name());
        return convertView;
    }

    /**
     * Caches the four text views of a row so that findViewById runs only when a row is first
     * inflated.
     */
    static class PointRecordViewHolder {
        TextView remarkView;
        TextView dateView;
        TextView pointView;
        TextView typeView;
    }
}
