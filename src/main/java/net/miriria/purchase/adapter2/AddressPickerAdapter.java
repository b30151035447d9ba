/*
 * Backs a list of address choices, one text row per AddressBean.DataBean, and marks each item
 * whose check flag is set with a highlight color and a trailing check drawable. The adapter keeps
 * the caller's list and reads it on every count and bind, so check-flag changes made elsewhere
 * appear once the list is redrawn.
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

public class AddressPickerAdapter extends BaseAdapter {
    private List<AddressBean.DataBean> addresses;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row text colors: selectedColor for a checked item and defaultColor otherwise. Both are
     * parsed once per adapter instance.
     */
    private int selectedColor = Color.parseColor("#ec3e40");
    private int defaultColor = Color.parseColor("#111111");

    @Override
    public Object getItem(int position) {
        return getAddressAt(position);
    }

    /**
     * The list must not be null, because getCount and getAddressAt read it without a check.
     */
    public AddressPickerAdapter(Context context, List<AddressBean.DataBean> addresses) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    public AddressBean.DataBean getAddressAt(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressBean.DataBean item = getAddressAt(position);
        AddressViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AddressViewHolder();
            convertView = inflater.inflate(R.layout.address_picker_list_item, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(item.getName());
        // Both branches set the text color and the right-hand drawable. This way a recycled row
        // never keeps the highlight of the item it showed before.
        if (item.isCheck()) {
            viewHolder.nameView.setTextColor(selectedColor);
            Drawable drawable = DrawableUtil.getDrawable(context, R.drawable.duihao);
            viewHolder.nameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewHolder.nameView.setTextColor(defaultColor);
            viewHolder.nameView.setCompoundDrawables(null, null, null, null);
        }

        return convertView;
    }

    static class AddressViewHolder {
        TextView nameView;
    }
}
