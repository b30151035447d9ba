/*
 * Shows one return request and lets the user cancel it or confirm that the goods are sent back.
 * The return number comes from the intent under ParamKey.Id and is the only key sent with each of
 * the three requests: detail, cancel and send. The detail answer sets the status label, fills the
 * product list and decides whether the send and cancel areas are visible, so their buttons can
 * only be reached in the states the loaded data allows. Cancel and send each ask for confirmation
 * first and, on success, show the server message with a dialog that also finishes the screen.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.adapter2.ReturnInfoAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.CancelOrderReturnBean;
import net.miriria.purchase.bean.result.OrderReturnInfoBean;
import net.miriria.purchase.bean.result.OrderReturnSendBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.ToastUtils;

/**
 * 退货详情
 */
public class OrderReturnInfoActivity extends BaseWithBackActivity {

    /**
     * Return number read in setupEvents; loadDetail, cancelReturn and sendGoods all send it as
     * returnnumber.
     */
    private String returnNumber;

    private TextView statusTv;
    /**
     * Area holding the send button; the detail answer makes it visible only when the loaded state
     * is 6.
     */
    private LinearLayout sendContainer;
    private TextView sendTv;
    /**
     * Backing list for productAdapter; the detail answer adds to it in place and then notifies the
     * adapter.
     */
    private List<OrderReturnInfoBean.DataBean.IWReturnsaleProductBean> products;
    private ReturnInfoAdapter productAdapter;
    private TextView returnMoneyTv;
    private TextView createTimeTv;
    private TextView orderNumTv;
    private TextView serviceNumTv;
    private TextView remarkTv;
    /**
     * Area holding the cancel button; the detail answer makes it visible only for states 1 and 3.
     */
    private LinearLayout cancelContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_info);
        // initViews runs first because the answer to loadDetail writes into the views and the
        // adapter created there.
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("退货详情");
        statusTv = findViewById(R.id.order_status_id);
        sendContainer = findViewById(R.id.send_container_id);
        sendTv = findViewById(R.id.send_tv_id);
        findViewById(R.id.send_btn_id).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.list_view_id);
        products = new ArrayList<>();
        productAdapter = new ReturnInfoAdapter(this, products);
        listView.setAdapter(productAdapter);

        returnMoneyTv = findViewById(R.id.return_money_id);
        createTimeTv = findViewById(R.id.date_id);
        orderNumTv = findViewById(R.id.order_num_id);
        serviceNumTv = findViewById(R.id.service_num_id);
        remarkTv = findViewById(R.id.remark_id);
        cancelContainer = findViewById(R.id.container_id);
        findViewById(R.id.cancel_btn_id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both actions go through a confirm dialog, and the request starts only from onConfirm, so
        // declining the dialog sends nothing.
        switch (v.getId()) {
            case R.id.cancel_btn_id:
                ConfirmDialog.showConfirmWithCancel(this, "提示", "是否取消退单?", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        cancelReturn();
                    }
                });
                break;
            case R.id.send_btn_id:
                ConfirmDialog.showConfirmWithCancel(this, "提示", "是否发货给卖家?", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        sendGoods();
                    }
                });
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = getIntent();
        returnNumber = intent.getStringExtra(ParamKey.Id.name());
        loadDetail();
    }

    private void loadDetail() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("returnnumber", returnNumber);
        Call<OrderReturnInfoBean> call = retrofit.create(PurchaseApi.class)
                .getOrderReturnDetail(getAuthParams(), params);
        call.enqueue(detailCallback);
    }

    /**
     * Cancel and send build the same token-plus-returnnumber parameters as loadDetail and differ
     * only in the endpoint and the callback; each shows the loading indicator, and its callback
     * hides it.
     */
    private void cancelReturn() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("returnnumber", returnNumber);
        Call<CancelOrderReturnBean> call = retrofit.create(PurchaseApi.class)
                .cancelOrderReturn(getAuthParams(), params);
        call.enqueue(cancelCallback);
    }

    private void sendGoods() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("returnnumber", returnNumber);
        Call<OrderReturnSendBean> call = retrofit.create(PurchaseApi.class)
                .sendOrderReturn(getAuthParams(), params);
        call.enqueue(sendCallback);
    }

    /**
     * Handles the detail answer; every path first hides the loading indicator that loadDetail
     * showed.
     */
    Callback<OrderReturnInfoBean> detailCallback = new Callback<OrderReturnInfoBean>() {
        @Override
        public void onResponse(Call<OrderReturnInfoBean> call, Response<OrderReturnInfoBean> response) {
            hideLoading();
            OrderReturnInfoBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                } else {
                    OrderReturnInfoBean.DataBean data = result.getData();
                    // The return record supplies both the state read here and the text fields
                    // filled below.
                    OrderReturnInfoBean.DataBean.IWReturnsaleVMBean returnInfo = data.getIWReturnsaleVM();
                    int returnState = returnInfo.getReturnsaleState();
                    String statusText = "";
                    // States map to labels: 1, 2, 4 and 5 all read as under review, 6 and 9 as
                    // awaiting shipment, 7, 8 and 10 as shipped, 0 as cancelled, 3 as rejected and
                    // 11 as completed; any other value leaves the label empty.
                    switch (returnState) {
                        case 0:
                            statusText = "已取消";
                            break;
                        case 1:
                            statusText = "审核中";
                            break;
                        case 2:
                            statusText = "审核中";
                            break;
                        case 3:
                            statusText = "拒绝";
                            break;
                        case 4:
                            statusText = "审核中";
                            break;
                        case 5:
                            statusText = "审核中";
                            break;
                        case 6:
                            statusText = "待发货";
                            // The send hint text is shown for both awaiting-shipment states, 6 and
                            // 9, while the send area further down is shown only for 6.
                            sendTv.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            statusText = "已发货";
                            break;
                        case 8:
                            statusText = "已发货";
                            break;
                        case 9:
                            statusText = "待发货";
                            sendTv.setVisibility(View.VISIBLE);
                            break;
                        case 10:
                            statusText = "已发货";
                            break;
                        case 11:
                            statusText = "已完成";
                            break;
                    }
                    statusTv.setText(statusText);

                    List<OrderReturnInfoBean.DataBean.IWReturnsaleProductBean> returnProducts = data.getIWReturnsaleProduct();
                    if (returnProducts != null) {
                        // Rows are appended without clearing first; loadDetail is called only from
                        // setupEvents, so the list starts empty.
                        products.addAll(returnProducts);
                    }
                    productAdapter.notifyDataSetChanged();

                    returnMoneyTv.setText(String.format("退款金额： ￥%s", returnInfo.getReturnMoneyC()));
                    // The T between the date and time parts of the timestamp is replaced with a
                    // space for display.
                    createTimeTv.setText(String.format("申请时间： %s", returnInfo.getCreateTime().replace("T", " ")));
                    orderNumTv.setText(String.format("订单编号： %s", returnInfo.getOrderMNumber()));
                    serviceNumTv.setText(String.format("服务编号： %s", returnInfo.getReturnNumber()));
                    remarkTv.setText(String.format("退款说明： %s", returnInfo.getReasonRemark()));

                    // Visibility is set on every successful load, so the send area is hidden in
                    // every state except 6.
                    if (returnInfo.getReturnsaleState() == 6) {
                        sendContainer.setVisibility(View.VISIBLE);
                    } else {
                        sendContainer.setVisibility(View.GONE);
                    }
                    if (returnInfo.getReturnsaleState() == 1 || returnInfo.getReturnsaleState() == 3) {//待审核和拒绝的情况下可以取消
                        cancelContainer.setVisibility(View.VISIBLE);
                    } else {
                        cancelContainer.setVisibility(View.GONE);
                    }
                }
            }

        }

        @Override
        public void onFailure(Call<OrderReturnInfoBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    /**
     * On success the message dialog also finishes the screen; a failure only hides the loading
     * indicator and, unlike the detail and send callbacks, shows no toast.
     */
    Callback<CancelOrderReturnBean> cancelCallback = new Callback<CancelOrderReturnBean>() {
        @Override
        public void onResponse(Call<CancelOrderReturnBean> call, Response<CancelOrderReturnBean> response) {
            hideLoading();
            CancelOrderReturnBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                } else {
                    ConfirmDialog.showMessageAndFinish(activity, "提示", result.getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<CancelOrderReturnBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * Handled like cancelCallback: an error shows the server message, and success shows it with
     * the dialog that finishes the screen; a network failure here also shows a toast.
     */
    Callback<OrderReturnSendBean> sendCallback = new Callback<OrderReturnSendBean>() {
        @Override
        public void onResponse(Call<OrderReturnSendBean> call, Response<OrderReturnSendBean> response) {
            hideLoading();
            OrderReturnSendBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                } else {
                    ConfirmDialog.showMessageAndFinish(activity, "提示", result.getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<OrderReturnSendBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

}
