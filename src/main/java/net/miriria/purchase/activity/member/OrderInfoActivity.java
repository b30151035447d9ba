/*
 * Loads and displays one order's detail, keyed by an order-number string passed under the Data
 * extra, and lets the user copy that number, go to payment or confirm receipt. setupEvents stores
 * the number and requests the detail, and orderInfoCallback fills the header, address, product
 * list and cost rows. That callback also stores the first returned order in the order field, which
 * confirmReceipt reads, so confirmation depends on a detail load having succeeded. Only an order
 * in state 6 makes the confirm button visible. A successful confirmation shows a dialog that
 * finishes the activity.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.purchase.activity.order.ToPayActivity;
import net.miriria.purchase.adapter2.OrderProductAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.OrderConfirmBean;
import net.miriria.purchase.bean.result.OrderInfoBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.ClipboardUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;

public class OrderInfoActivity extends BaseWithBackActivity {

    private TextView orderStatusView;
    private TextView nameView;
    private TextView mobileView;
    private TextView addressView;
    /**
     * Shared with OrderProductAdapter; the detail callback clears and refills it in place before
     * notifyDataSetChanged.
     */
    private List<OrderInfoBean.DataBean.OrderProductBean> products;
    private OrderProductAdapter productAdapter;
    private TextView remarkView;
    private TextView orderNumView;
    private TextView dateView;
    private TextView expressView;
    private TextView discountsTypeView;
    private TextView totalMoneyView;
    private TextView usePointView;
    private TextView freightView;
    private TextView discountsView;
    private TextView payTotalView;
    private Button confirmButton;
    /**
     * Order number read from the launching intent; used for the detail request and for the pay
     * button.
     */
    private String orderNumber;
    /**
     * First entry of the detail response's order list; null until a detail load succeeds.
     */
    private OrderInfoBean.DataBean.OrderBean order;
    private Button toPayButton;
    private TextView invoiceMoneyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        this.initViews();
        this.setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        this.setTitleText("订单详情");

        this.orderStatusView = (TextView) this.findViewById(R.id.order_status_id);
        //收货信息
        this.nameView = (TextView) this.findViewById(R.id.name_id);
        this.mobileView = (TextView) this.findViewById(R.id.mobile_id);
        this.addressView = (TextView) this.findViewById(R.id.address_id);
        //商品信息
        ListView listView = (ListView) this.findViewById(R.id.list_view_id);
        this.products = new ArrayList<>();
        this.productAdapter = new OrderProductAdapter(this, this.products);
        listView.setAdapter(this.productAdapter);

        //订单信息
        this.remarkView = (TextView) this.findViewById(R.id.remark_id);
        this.orderNumView = (TextView) this.findViewById(R.id.order_num_id);
        TextView copyButton = (TextView) this.findViewById(R.id.copy_btn_id);
        // The activity is the click listener; clicks are dispatched by view id in onClick.
        copyButton.setOnClickListener(this);
        this.dateView = (TextView) this.findViewById(R.id.date_id);
        this.expressView = (TextView) this.findViewById(R.id.express_id);

        this.discountsTypeView = (TextView) this.findViewById(R.id.discounts_type_id);
        //费用明细
        this.totalMoneyView = (TextView) this.findViewById(R.id.total_money_id);
        this.usePointView = (TextView) this.findViewById(R.id.use_point_id);
        this.freightView = (TextView) this.findViewById(R.id.freight_id);
        this.discountsView = (TextView) this.findViewById(R.id.discounts_id);
        this.invoiceMoneyView = (TextView) this.findViewById(R.id.invoice_money_tv_id);
        //实付
        this.payTotalView = (TextView) this.findViewById(R.id.pay_total_id);

        //确认收货、去付款按钮
        this.confirmButton = (Button) this.findViewById(R.id.confirm_btn_id);
        this.confirmButton.setOnClickListener(this);
        this.toPayButton = (Button) this.findViewById(R.id.to_pay_btn_id);
        this.toPayButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below, including any passed to super.onClick, get no action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.copy_btn_id:
                // Copies whatever the order-number view shows, which the detail callback sets from
                // getOrderMNumber.
                ClipboardUtils.copyToClipboard(this, this.orderNumView.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.confirm_btn_id:
                this.confirmReceipt();
                break;
            case R.id.to_pay_btn_id:
                // Pays the order number this screen was opened with, so it needs no loaded detail.
                IntentUtils.startActivityWithStringId(this.activity, ToPayActivity.class, this.orderNumber);
                break;
        }
    }

    /**
     * This needs order from a loaded detail, which shows the confirm button; on success the dialog
     * closes the activity.
     */
    private void confirmReceipt() {
        this.showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("token", this.getToken());
        // Sends the number from the loaded order rather than the intent extra, under the same
        // ordermnumber key as the detail request.
        data.put("ordermnumber", this.order.getOrderMNumber());
        retrofit.create(PurchaseApi.class).confirmOrder(this.getAuthParams(), data).enqueue(this.confirmCallback);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = this.getIntent();
        // Must be read before loadOrderInfo, which sends this value as ordermnumber.
        this.orderNumber = intent.getStringExtra(ParamKey.Data.name());

        this.loadOrderInfo();
    }

    private void loadOrderInfo() {
        this.showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("token", this.getToken());
        data.put("ordermnumber", this.orderNumber);
        retrofit.create(PurchaseApi.class).getOrderDetail(this.getAuthParams(), data).enqueue(this.orderInfoCallback);
    }

    Callback<OrderInfoBean> orderInfoCallback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            OrderInfoActivity.this.hideLoading();
            OrderInfoBean orderInfo = response.body();
            // A null body shows a generic server-error dialog and leaves all views and the order
            // field untouched.
            if (orderInfo == null) {
                ConfirmDialog.showMessage(OrderInfoActivity.this.activity, "提示", "服务器异常！");
                return;
            }
            if (orderInfo.isIsError()) {
                ConfirmDialog.showMessage(OrderInfoActivity.this.activity, "提示", orderInfo.getMessage());
            } else {
                OrderInfoBean.DataBean data = orderInfo.getData();
                // Only the first order in the response is shown; an empty order list would make
                // get(0) throw IndexOutOfBoundsException.
                OrderInfoBean.DataBean.OrderBean orderBean = data.getOrder().get(0);
                OrderInfoActivity.this.order = orderBean;
                OrderInfoActivity.this.orderStatusView.setText(orderBean.getUserOrderStateStr());
                //收货信息
                OrderInfoActivity.this.nameView.setText(orderBean.getShPeopleName());
                OrderInfoActivity.this.mobileView.setText(orderBean.getShTel());
                // Province, city, county and address are joined with no separator; String.format
                // renders a null part as the text null.
                OrderInfoActivity.this.addressView.setText(String.format("%s%s%s%s", orderBean.getShProvince(), orderBean.getShCity(), orderBean.getShCounty(), orderBean.getShAddress()));

                //商品信息
                OrderInfoActivity.this.products.clear();
                // Null products leave the list empty after the clear above.
                if (data.getOrderProduct() != null) {
                    OrderInfoActivity.this.products.addAll(data.getOrderProduct());
                }
                OrderInfoActivity.this.productAdapter.notifyDataSetChanged();

                //订单信息
                OrderInfoActivity.this.remarkView.setText(orderBean.getOrderRemark());
                OrderInfoActivity.this.orderNumView.setText(orderBean.getOrderMNumber());
                // Replacing T with a space turns a value shaped like yyyy-MM-ddTHH:mm:ss into
                // yyyy-MM-dd HH:mm:ss.
                OrderInfoActivity.this.dateView.setText(orderBean.getCreateTime().replace("T", " "));
                OrderInfoActivity.this.expressView.setText(orderBean.getOrderCourierCom());

                //费用明细
                OrderInfoActivity.this.totalMoneyView.setText(String.format(Locale.CHINA, "￥%.2f", orderBean.getProductTotalPrice()));
                // Shows points used and their money value, e.g. 100 points worth 1 give (100点)-￥1.
                OrderInfoActivity.this.usePointView.setText(String.format("(%s点)-￥%s", orderBean.getPoint(), orderBean.getPointMoney()));
                OrderInfoActivity.this.freightView.setText(String.format("￥%s", orderBean.getCourierPrice()));
                OrderInfoActivity.this.discountsView.setText(String.format("-￥%s", orderBean.getYhMoney()));
                OrderInfoActivity.this.invoiceMoneyView.setText(String.format("￥%s", orderBean.getInvoicePrice()));

                //实付
                if (orderBean.getOrderState() == 6) {
                    String payText = String.format(Locale.CHINA, "￥%.2f", orderBean.getOrderPrice());
                    String text = String.format("实付：%s", payText);
                    // SpannableUtils gets the full line, the formatted price within it and the raw
                    // price text, e.g. 实付：￥12.50, ￥12.50 and 12.5.
                    OrderInfoActivity.this.payTotalView.setText(SpannableUtils.styleRedPriceInteger(text, payText, String.valueOf(orderBean.getOrderPrice())));
                    OrderInfoActivity.this.payTotalView.setVisibility(View.VISIBLE);

                    OrderInfoActivity.this.confirmButton.setVisibility(View.VISIBLE);
                } else {
                    OrderInfoActivity.this.payTotalView.setVisibility(View.GONE);

                    OrderInfoActivity.this.confirmButton.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            OrderInfoActivity.this.hideLoading();
            // Unlike the confirm callback, a failed detail request tells the user with a toast.
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    Callback<OrderConfirmBean> confirmCallback = new Callback<OrderConfirmBean>() {
        @Override
        public void onResponse(Call<OrderConfirmBean> call, Response<OrderConfirmBean> response) {
            OrderInfoActivity.this.hideLoading();
            OrderConfirmBean confirm = response.body();
            if (confirm == null) {
                ConfirmDialog.showMessage(OrderInfoActivity.this.activity, "提示", "服务器异常！");
                return;
            }
            if (confirm.isIsError()) {
                ConfirmDialog.showMessage(OrderInfoActivity.this.activity, "提示", confirm.getMessage());
            } else {
                // On success the dialog ends this screen, so the detail is not reloaded here to
                // show the new state.
                ConfirmDialog.showMessageAndFinish(OrderInfoActivity.this.activity, "提示", "确认收货成功");
            }
        }

        @Override
        public void onFailure(Call<OrderConfirmBean> call, Throwable t) {
            // A failed confirmation only hides the loading indicator; the order state and buttons
            // stay as they were.
            OrderInfoActivity.this.hideLoading();
        }
    };
}
