/*
 * Fills each order row with the order number and state, a nested product list, a total line and
 * the action buttons that match the operation codes the order carries. getView reuses rows through
 * a ViewHolder stored as the view's tag, and it rebinds every field and click listener on each
 * call because a recycled row still holds the previous order. Clicks that only open another screen
 * are handled here. Cancel, confirm receipt, return and buy-again go to the OnOrderActionListener
 * set by setListener, and cancel passes through a confirm dialog first.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;
import java.util.Locale;

import net.miriria.purchase.activity.member.OrderInfoActivity;
import net.miriria.purchase.activity.member.OrderOutputActivity;
import net.miriria.purchase.activity.member.OrderPayRecordActivity;
import net.miriria.purchase.activity.order.ToPayActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;

/**
 * 订单列表Adapter
 */
public class OrderListAdapter extends BaseListAdapter<OrderListBean.DataBean.RowsBean> {

    /**
     * Receives the order actions the adapter does not handle itself. While it is null those
     * buttons do nothing, and cancel still shows its dialog but the confirm is dropped.
     */
    private OnOrderActionListener listener;


    public OrderListAdapter(Activity activity, List<OrderListBean.DataBean.RowsBean> data) {
        super(activity, data);
    }

    /**
     * Callbacks for actions that need more than opening a screen. Each one gets the order object
     * that was captured when the row was bound.
     */
    public interface OnOrderActionListener {
        void onCancelOrder(OrderListBean.DataBean.RowsBean order);

        void onConfirmReceipt(OrderListBean.DataBean.RowsBean order);

        void onApplyReturn(OrderListBean.DataBean.RowsBean order);

        void onBuyAgain(OrderListBean.DataBean.RowsBean order);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderListBean.DataBean.RowsBean item = getItem(position);
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so the layout is inflated once and
        // its views are looked up once and kept in the holder. Reused rows skip both steps.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_list_item, viewGroup, false);

            holder.container = convertView.findViewById(R.id.container_id);
            holder.orderNumText = convertView.findViewById(R.id.order_num_id);
            holder.stateText = convertView.findViewById(R.id.state_id);
            holder.productListView = convertView.findViewById(R.id.list_view_id);
            holder.totalText = convertView.findViewById(R.id.total_id);
            holder.outRecordText = convertView.findViewById(R.id.out_record_id);
            holder.payRecordText = convertView.findViewById(R.id.pay_record_id);
            holder.againText = convertView.findViewById(R.id.again_id);
            holder.cancelText = convertView.findViewById(R.id.cancel_id);
            holder.applyReturnText = convertView.findViewById(R.id.apply_return_id);
            holder.confirmText = convertView.findViewById(R.id.confirm_btn_id);
            holder.toPayText = convertView.findViewById(R.id.to_pay_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because each one captures the current item.
        // Without this, a reused row would act on the order it showed before.
        holder.container.setOnClickListener(new ButtonClickListener(item));
        holder.outRecordText.setOnClickListener(new ButtonClickListener(item));
        holder.payRecordText.setOnClickListener(new ButtonClickListener(item));
        holder.orderNumText.setText(item.getOrderMNumber());
        holder.stateText.setText(item.getOrderStateStr());

        // 商品列表
        OrderProductAdapter2 adapter = new OrderProductAdapter2(activity, item.getOrderProductList());
        // A fresh OrderProductAdapter2 is made on every bind, so the nested list always shows this
        // order's products.
        holder.productListView.setAdapter(adapter);
        // Tapping any product row opens the whole order's details, and the tapped position is not
        // used.
        holder.productListView.setOnItemClickListener(new ItemClickListener(item));

        // 合计
        String totalStr = String.format(Locale.CHINA, "共%s件商品 合计: ￥%.2f (%s)", item.getZProductCount(), item.getOrderPrice(), item.getPayStateStr());
        // Example: a count of 3, a price of 12.5 and a pay state text S give the line 共3件商品 合计:
        // ￥12.50 (S). Locale.CHINA keeps the decimal separator a dot. The second argument is the
        // same two-decimal price text, handed to SpannableUtils.enlargeText together with the
        // whole line.
        holder.totalText.setText(SpannableUtils.enlargeText(totalStr,
                String.format(Locale.CHINA, "%.2f", item.getOrderPrice())));

        // 按钮
        holder.confirmText.setVisibility(View.GONE);
        // All five action buttons start hidden so that a reused row drops the buttons of its
        // previous order. Only the codes matched below turn a button back on.
        holder.cancelText.setVisibility(View.GONE);
        holder.toPayText.setVisibility(View.GONE);
        holder.applyReturnText.setVisibility(View.GONE);
        holder.againText.setVisibility(View.GONE);
        // Each operation code in the order's list turns on one button and gives it a listener for
        // this order. Codes not listed here are ignored, an empty list leaves every button hidden,
        // and a repeated code only sets the same button again.
        for (OrderListBean.DataBean.RowsBean.OrederProcessBean.OperateListBean operateListBean : item.getOrederProcess().getOperateList()) {
            switch (operateListBean.getOperateCode()) {
                case "QueRenShouHuo":
                    holder.confirmText.setVisibility(View.VISIBLE);
                    holder.confirmText.setOnClickListener(new ButtonClickListener(item));
                    break;
                case "QuXiao":
                    holder.cancelText.setVisibility(View.VISIBLE);
                    holder.cancelText.setOnClickListener(new ButtonClickListener(item));
                    break;
                case "ZhiFu":
                    holder.toPayText.setVisibility(View.VISIBLE);
                    holder.toPayText.setOnClickListener(new ButtonClickListener(item));
                    break;
                case "TuiDan":
                    holder.applyReturnText.setVisibility(View.VISIBLE);
                    holder.applyReturnText.setOnClickListener(new ButtonClickListener(item));
                    break;
                case "BuyPro":
                    holder.againText.setVisibility(View.VISIBLE);
                    holder.againText.setOnClickListener(new ButtonClickListener(item));
                    break;
            }
        }

        return convertView;
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        OrderListBean.DataBean.RowsBean order;

        ItemClickListener(OrderListBean.DataBean.RowsBean order) {
            this.order = order;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            IntentUtils.startActivityWithData(activity, OrderInfoActivity.class, order.getOrderMNumber());
        }
    }

    /**
     * One listener type serves every button in the row. onClick picks the action from the clicked
     * view's id, so the same class works on whichever button it is attached to.
     */
    class ButtonClickListener implements View.OnClickListener {

        OrderListBean.DataBean.RowsBean order;

        ButtonClickListener(OrderListBean.DataBean.RowsBean order) {
            this.order = order;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.container_id:
                    IntentUtils.startActivityWithData(activity, OrderInfoActivity.class, order.getOrderMNumber());
                    break;
                // The output and payment record screens get the whole order object, while the
                // detail and payment screens get only its order number.
                case R.id.out_record_id:
                    IntentUtils.startActivityWithSerializable(activity, OrderOutputActivity.class, order);
                    break;
                case R.id.pay_record_id:
                    IntentUtils.startActivityWithSerializable(activity, OrderPayRecordActivity.class, order);
                    break;
                case R.id.apply_return_id:
                    if (listener != null) {
                        listener.onApplyReturn(order);
                    }
                    break;
                case R.id.cancel_id:
                    // Cancel asks first. The listener is called only when the user confirms, and
                    // only if one is set at that moment.
                    ConfirmDialog.showConfirmWithCancel(activity, "提示", "是否取消订单?", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (listener != null) {
                                listener.onCancelOrder(order);
                            }
                        }
                    });
                    break;
                case R.id.to_pay_id:
                    IntentUtils.startActivityWithStringId(activity, ToPayActivity.class, order.getOrderMNumber());
                    break;
                case R.id.again_id:
                    if (listener != null) {
                        listener.onBuyAgain(order);
                    }
                    break;
                case R.id.confirm_btn_id:
                    if (listener != null) {
                        listener.onConfirmReceipt(order);
                    }
                    break;
            }
        }
    }


    /**
     * Views looked up once per inflated row and stored as its tag.
     */
    static class ViewHolder {
        LinearLayout container;
        TextView orderNumText;
        TextView stateText;
        ListView productListView;
        TextView totalText;
        TextView outRecordText;
        TextView payRecordText;
        TextView againText;
        TextView cancelText;
        TextView applyReturnText;
        TextView confirmText;
        TextView toPayText;
    }

}
