/*
 * Lists saved addresses as rows with a name, a mobile number and a full address line. An address
 * whose stat is 1 gets the default-address marker in front, colored through SpannableUtils.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.util.SpannableUtils;

public class SelectAddressAdapter extends BaseListAdapter<AddressListBean.DataBean> {



    public SelectAddressAdapter(Activity activity, List<AddressListBean.DataBean> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectAddressViewHolder viewHolder;
        AddressListBean.DataBean item = getItem(position);
        if (convertView == null) {
            viewHolder = new SelectAddressViewHolder();
            convertView = inflater.inflate(R.layout.select_address_item, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_id);
            viewHolder.mobileView = (TextView) convertView.findViewById(R.id.mobile_id);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.address_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectAddressViewHolder) convertView.getTag();
        }


        // All three texts are set on every bind, so a recycled row shows only this item.
        viewHolder.nameView.setText(item.getName());
        viewHolder.mobileView.setText(item.getMobile());
        viewHolder.addressView.setText(buildAddressText(item));

        return convertView;
    }

    /**
     * Joins province, city, borough and street address with no separators, so the pieces run
     * together as one string. A null piece is appended as the text "null", as StringBuilder does.
     */
    private SpannableString buildAddressText(AddressListBean.DataBean address) {
        StringBuilder sb = new StringBuilder();
        // Stat 1 is checked twice: once to add the marker text and once to choose the text that
        // colorBlueText is asked to color. The two checks must stay in step.
        if (address.getStat() == 1) {
            sb.append("[默认地址]");
        }
        sb.append(address.getProvinceName());
        sb.append(address.getCityName());
        sb.append(address.getBoroughName());
        sb.append(address.getAddress());
        if (address.getStat() == 1) {
            return SpannableUtils.colorBlueText(sb.toString(), "[默认地址]");
        } else {
            return SpannableUtils.colorBlueText(sb.toString(), "");
        }
    }

    static class SelectAddressViewHolder {
        TextView nameView;
        TextView mobileView;
        TextView addressView;
    }
}
