/*
 * Shows the second-level areas under one area, one name per row. Rows whose isCheck flag is set
 * get a highlight colour and a check-mark drawable after the text. It works like AreaAdapter but
 * holds AreaDataBean items. It keeps the caller's list object, so changes to flags or the list
 * show once the caller notifies the adapter.
 */
package net.miriria.purchase.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.AddressBean;
import net.miriria.purchase.util.DrawableUtil;

public class SubAreaAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AddressBean.DataBean.AreaDataBeanX.AreaDataBean> areas;

    /**
     * Uses the same two tones as AreaAdapter: red for a selected row and near-black otherwise.
     */
    private int selectedColor = Color.parseColor("#ec3e40"), normalColor = Color.parseColor("#111111");

    public SubAreaAdapter(Context context, List<AddressBean.DataBean.AreaDataBeanX.AreaDataBean> list) {
        this.context = context;
        this.areas = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return getAreaAt(position);
    }

    /**
     * Typed accessor behind getItem. List.get throws for a position outside 0 to size minus 1.
     */
    public AddressBean.DataBean.AreaDataBeanX.AreaDataBean getAreaAt(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an ID follows the row slot and not the area.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        AddressBean.DataBean.AreaDataBeanX.AreaDataBean item = getAreaAt(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.address_picker_list_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.name_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(item.getName());
        // Each branch sets both the colour and the drawable, which clears a check mark that a
        // recycled row may still carry.
        if (item.isCheck()) {
            holder.nameView.setTextColor(selectedColor);
            Drawable drawable = DrawableUtil.getDrawable(context, R.drawable.duihao);
            holder.nameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.nameView.setTextColor(normalColor);
            holder.nameView.setCompoundDrawables(null, null, null, null);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
    }
}
