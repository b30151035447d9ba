/*
 * Lists the products of a return application with a checkbox each and keeps the set of checked
 * products. getView restores each box from checkedProducts, and CheckChangeListener updates that
 * set and reports every change to the OnItemCheckedListener given to setListener. Products whose
 * DBState is -2 show a status text instead of the checkbox, so they cannot be checked from the
 * row. Rows are inflated once and reused through a ViewHolder tag.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderReturnApplyBean;
import net.miriria.purchase.util.GlideUtils;

/**
 * 退货申请商品Adapter
 */
public class ReturnApplyAdapter extends BaseListAdapter<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean> {

    /**
     * Told of every check change, with the position, the new state and the product. While it is
     * null, changes are only recorded in checkedProducts.
     */
    private OnItemCheckedListener listener;
    /**
     * Holds the check state per product rather than per row view, so it survives scrolling and
     * view reuse. Membership relies on the product bean's equals and hashCode.
     */
    private Set<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean> checkedProducts = new HashSet<>();

    public ReturnApplyAdapter(Activity activity, List<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_return_apply_product_item, viewGroup, false);

            holder.checkBox = convertView.findViewById(R.id.check_box_id);
            holder.image = convertView.findViewById(R.id.image_id);
            holder.titleText = convertView.findViewById(R.id.title_id);
            holder.priceText = convertView.findViewById(R.id.price_id);
            holder.countText = convertView.findViewById(R.id.count_id);
            holder.subtotalText = convertView.findViewById(R.id.subtotal_id);
            holder.statusText = convertView.findViewById(R.id.status_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The box takes this product's check state with no listener attached, so a recycled row
        // neither keeps nor reports the state of the row it showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Example: a product that was checked and then scrolled off screen comes back checked,
        // because it is still in the set.
        holder.checkBox.setChecked(checkedProducts.contains(item));
        // The new listener captures this bind's position and product, so later changes are
        // recorded against the product now shown.
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, item));

        GlideUtils.load(item.getProductImage(), holder.image);
        holder.titleText.setText(item.getProductName());
        holder.priceText.setText(String.format("￥%s", item.getProductPrice()));
        holder.countText.setText(String.format("x%s", item.getCount()));
        holder.subtotalText.setText(String.format("￥%s", item.getPrice()));

        // A DBState of -2 swaps the checkbox for the status text. The box was still given its
        // checked state above, so a product already in the set stays in it.
        if (item.getDBState() == -2) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Records the product's check state and reports the row position and product whenever the
     * checkbox changes, including changes made from code other than getView's own.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * The position as of the bind that created this listener, passed back unchanged.
         */
        private int position;
        private OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean product;

        CheckChangeListener(int position, OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean product) {
            this.position = position;
            this.product = product;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                checkedProducts.add(product);
            } else {
                checkedProducts.remove(product);
            }
            if (listener != null) {
                listener.onItemChecked(position, isChecked, product);
            }
        }
    }

    static class ViewHolder {
        CheckBox checkBox;
        ImageView image;
        TextView titleText;
        TextView priceText;
        TextView countText;
        TextView subtotalText;
        TextView statusText;
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Called after checkedProducts has already been updated for the change.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked, OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean product);
    }

}
