/*
 * Fills each return-record row with the same order_list_item layout as the order list: the return
 * number, a state label derived from a numeric state, a nested product list and the requested
 * refund amount. Rows are reused through a ViewHolder tag. Click listeners are rebound on every
 * call because each one captures the current record. Row and product taps open the return detail
 * screen, and the record buttons open screens fed with an order object built from the order
 * number. Cancel is shown only for state 1 and goes through a confirm dialog to the
 * OnCancelListener.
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

import net.miriria.purchase.activity.member.OrderOutputActivity;
import net.miriria.purchase.activity.member.OrderPayRecordActivity;
import net.miriria.purchase.activity.member.OrderReturnInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.bean.result.OrderReturnListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;

public class ReturnListAdapter extends BaseListAdapter<OrderReturnListBean.DataBean.RowsBean> {

    /**
     * Receives confirmed cancels. While it is null, confirming the dialog does nothing.
     */
    private OnCancelListener listener;

    public ReturnListAdapter(Activity activity, List<OrderReturnListBean.DataBean.RowsBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderReturnListBean.DataBean.RowsBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Of the action buttons, this adapter changes the visibility of cancel only. The
            // others keep whatever visibility the layout gives them.
            convertView = inflater.inflate(R.layout.order_list_item, viewGroup, false);

            holder.container = convertView.findViewById(R.id.container_id);
            holder.returnNumText = convertView.findViewById(R.id.order_num_id);
            holder.stateText = convertView.findViewById(R.id.state_id);
            holder.productListView = convertView.findViewById(R.id.list_view_id);
            holder.totalText = convertView.findViewById(R.id.total_id);
            holder.outRecordText = convertView.findViewById(R.id.out_record_id);
            holder.payRecordText = convertView.findViewById(R.id.pay_record_id);
            holder.cancelText = convertView.findViewById(R.id.cancel_id);
            holder.applyReturnText = convertView.findViewById(R.id.apply_return_id);
            holder.confirmText = convertView.findViewById(R.id.confirm_btn_id);
            holder.toPayText = convertView.findViewById(R.id.to_pay_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These three views get a fresh listener on each bind so that a reused row opens the
        // record it now shows.
        holder.container.setOnClickListener(new ButtonClickListener(item));
        holder.outRecordText.setOnClickListener(new ButtonClickListener(item));
        holder.payRecordText.setOnClickListener(new ButtonClickListener(item));
        holder.returnNumText.setText(item.getReturnNumber());

        // Starts empty, so a state outside 0 to 11 leaves the label blank.
        String stateStr = "";
        // Several states share a label: 1, 2, 4 and 5 all show one text, and 6 and 9 share
        // another. There is no default branch.
        switch (item.getReturnsaleState()) {
            case 0:
                stateStr = "已取消";
                break;
            case 1:
            case 2:
            case 4:
            case 5:
                stateStr = "审核中";
                break;
            case 3:
                stateStr = "拒绝";
                break;
            case 6:
            case 9:
                stateStr = "待发货";
                break;
            case 7:
            case 8:
            case 10:
                stateStr = "已发货";
                break;
            case 11:
                stateStr = "已完成";
                break;
        }
        holder.stateText.setText(stateStr);

        // 商品列表
        ReturnProductAdapter adapter = new ReturnProductAdapter(activity, item.getOrderProductList());
        // A new ReturnProductAdapter on each bind keeps the nested list tied to this record's
        // products.
        holder.productListView.setAdapter(adapter);
        // Any product tap opens this record's return detail, and the tapped position is ignored.
        holder.productListView.setOnItemClickListener(new ItemClickListener(item));

        // 合计
        String totalStr = String.format("申请退还金额: ￥%s", item.getReturnMoneyC());
        // String.valueOf gives the same text for the amount that %s produced in the line, so the
        // text handed to enlargeText matches the amount shown. For example, 30.5 appears as ￥30.5,
        // with no fixed decimals.
        holder.totalText.setText(SpannableUtils.enlargeText(totalStr, String.valueOf(item.getReturnMoneyC())));

        // 按钮
        if (item.getReturnsaleState() == 1) {
            holder.cancelText.setVisibility(View.VISIBLE);
            holder.cancelText.setOnClickListener(new ButtonClickListener(item));
        } else {
            holder.cancelText.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setListener(OnCancelListener listener) {
        this.listener = listener;
    }

    public interface OnCancelListener {
        void onCancelOrder(OrderReturnListBean.DataBean.RowsBean order);
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        OrderReturnListBean.DataBean.RowsBean returnItem;

        ItemClickListener(OrderReturnListBean.DataBean.RowsBean returnItem) {
            this.returnItem = returnItem;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            IntentUtils.startActivityWithStringId(activity, OrderReturnInfoActivity.class, returnItem.getReturnNumber());
        }
    }

    /**
     * Dispatches on the id of the clicked view. Only container, the record buttons and cancel get
     * this listener here, so the other cases are reached only if a listener is attached elsewhere.
     */
    class ButtonClickListener implements View.OnClickListener {

        OrderReturnListBean.DataBean.RowsBean returnItem;

        ButtonClickListener(OrderReturnListBean.DataBean.RowsBean returnItem) {
            this.returnItem = returnItem;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.container_id:
                    IntentUtils.startActivityWithStringId(activity, OrderReturnInfoActivity.class, returnItem.getReturnNumber());
                    break;
                case R.id.out_record_id:
                    // The output and payment record screens take an order object, so one is built
                    // from this record's order number.
                    IntentUtils.startActivityWithSerializable(activity, OrderOutputActivity.class, orderOf(returnItem));
                    break;
                case R.id.pay_record_id:
                    IntentUtils.startActivityWithSerializable(activity, OrderPayRecordActivity.class, orderOf(returnItem));
                    break;
                case R.id.apply_return_id:
                    ToastUtils.show("申请退单");
                    break;
                case R.id.cancel_id:
                    // The listener is called only after the user confirms, and only if one is set
                    // at that time.
                    ConfirmDialog.showConfirmWithCancel(activity, "提示", "是否取消订单?", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (listener != null) {
                                listener.onCancelOrder(returnItem);
                            }
                        }
                    });
                    break;
                case R.id.to_pay_id:
                    // A relative path carrying the record's order number is passed to
                    // startWebViewActivity.
                    String url = String.format("/Order/PayOrder?Order_Number=%s", returnItem.getOrderMNumber());
                    IntentUtils.startWebViewActivity(activity, url);
                    break;
                case R.id.confirm_btn_id:
                    ToastUtils.show("确认收货");
                    break;
            }
        }
    }


    /** The order row those two screens read: they use only its OrderMNumber. */
    private static OrderListBean.DataBean.RowsBean orderOf(OrderReturnListBean.DataBean.RowsBean returnItem) {
        OrderListBean.DataBean.RowsBean order = new OrderListBean.DataBean.RowsBean();
        order.setOrderMNumber(returnItem.getOrderMNumber());
        return order;
    }

    /**
     * Cached row views, one field for each view looked up at inflation.
     */
    static class ViewHolder {
        LinearLayout container;
        TextView returnNumText;
        TextView stateText;
        ListView productListView;
        TextView totalText;
        TextView outRecordText;
        TextView payRecordText;
        TextView cancelText;
        TextView applyReturnText;
        TextView confirmText;
        TextView toPayText;
    }

}
