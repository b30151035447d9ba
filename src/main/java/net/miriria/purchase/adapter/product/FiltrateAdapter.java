/*
 * Lists ProductClassBean.DataBean items. Each row shows the class name as its title and, as its
 * subtitle, the name of a checked child found two levels down in the class's child lists.
 */
package net.miriria.purchase.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.bean.result.ProductClassBean;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class FiltrateAdapter extends BaseListAdapter<ProductClassBean.DataBean> {

    public FiltrateAdapter(Activity activity, List<ProductClassBean.DataBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductClassBean.DataBean item = getItem(position);
        ProductClassHolder holder;
        if (null == convertView) {
            holder = new ProductClassHolder();
            convertView = inflater.inflate(R.layout.product_class_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.subtitleView = convertView.findViewById(R.id.subtitle_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductClassHolder) convertView.getTag();
        }
        holder.titleView.setText(item.getName());
        // Cleared first, so a recycled row or an item with no checked child shows an empty
        // subtitle rather than an old name.
        holder.subtitleView.setText("");

        for (ProductClassBean.DataBean.ChildClassListBeanX childClassListBeanX : item.getChildClassList()) {
            for (ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean childClassListBean : childClassListBeanX.getChildClassList()) {
                if (childClassListBean.isCheck()) {
                    holder.subtitleView.setText(childClassListBean.getName());
                    // break leaves only the inner loop and the outer loop keeps going, so the
                    // subtitle ends as the first checked child in the last group that has one;
                    // with checked children in groups 1 and 3, group 3's name wins.
                    break;
                }
            }
        }
        return convertView;
    }

    static class ProductClassHolder {
        TextView titleView;
        TextView subtitleView;
    }
}
