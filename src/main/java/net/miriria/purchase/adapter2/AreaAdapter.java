/*
 * Shows a list of top-level areas, one name per row, and marks each row whose isCheck flag is set
 * with a highlight colour and a check-mark drawable after the text. The adapter keeps the caller's
 * list object rather than a copy. The caller changes isCheck flags or list contents on that object
 * and then notifies the adapter so the rows redraw.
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

public class AreaAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AddressBean.DataBean.AreaDataBeanX> areas;

    /**
     * Selected rows use the red tone and all other rows the near-black one. Both are parsed once
     * for each adapter instance.
     */
    private int selectedColor = Color.parseColor("#ec3e40"), normalColor = Color.parseColor("#111111");

    public AreaAdapter(Context context, List<AddressBean.DataBean.AreaDataBeanX> list) {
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
     * Typed access for callers, while getItem returns the same object as Object. A position
     * outside the list makes List.get throw.
     */
    public AddressBean.DataBean.AreaDataBeanX getAreaAt(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID belongs to a row slot and not to an area.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        AddressBean.DataBean.AreaDataBeanX item = getAreaAt(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.address_picker_list_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.name_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(item.getName());

        // Both branches set the colour and the drawable, because a recycled row may still show a
        // previous row's selected state.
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
