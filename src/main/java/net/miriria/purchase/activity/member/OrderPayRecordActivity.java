/*
 * Lists the payment records of one order. A serialized order row arrives under the Data extra, and
 * setupEvents keeps it and calls loadPayRecords, which requests the full order detail by the row's
 * order number. The callback copies only getOrderPayment into the list shared with OrderPayAdapter
 * and notifies the adapter. This mirrors OrderOutputActivity, which reads a different part of the
 * same response.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.adapter2.OrderPayAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.OrderInfoBean;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.dialog.ConfirmDialog;

public class OrderPayRecordActivity extends BaseWithBackActivity {

    /**
     * Handed to OrderPayAdapter in initViews; the callback clears and refills it in place.
     */
    private List<OrderInfoBean.DataBean.OrderPaymentBean> payments;
    private OrderPayAdapter adapter;
    private OrderListBean.DataBean.RowsBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_record);
        this.initViews();
        this.setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        this.setTitleText("付款记录");

        ListView listView = (ListView) this.findViewById(R.id.list_view_id);
        this.payments = new ArrayList<>();
        this.adapter = new OrderPayAdapter(this, this.payments);
        listView.setAdapter(adapter);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = this.getIntent();
        // The extra must be a Serializable order row, not the order-number string
        // OrderInfoActivity takes under the same key.
        this.order = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra(ParamKey.Data.name());

        this.loadPayRecords();
    }

    private void loadPayRecords() {
        this.showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("token", this.getToken());
        // Sends the row's order number under the ordermnumber key, the same request body shape
        // OrderInfoActivity uses.
        data.put("ordermnumber", this.order.getOrderMNumber());
        retrofit.create(PurchaseApi.class).getOrderDetail(this.getAuthParams(), data).enqueue(this.callback);
    }

    Callback<OrderInfoBean> callback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            OrderPayRecordActivity.this.hideLoading();
            OrderInfoBean orderInfo = response.body();
            // A null body shows a generic server-error dialog; an error flag shows the server's
            // message instead.
            if (orderInfo == null) {
                ConfirmDialog.showMessage(OrderPayRecordActivity.this.activity, "提示", "服务器异常！");
                return;
            }
            if (orderInfo.isIsError()) {
                ConfirmDialog.showMessage(OrderPayRecordActivity.this.activity, "提示", orderInfo.getMessage());
            } else {
                OrderInfoBean.DataBean data = orderInfo.getData();
                OrderPayRecordActivity.this.payments.clear();
                // Null payments leave the list empty, so the list shows no rows.
                if (data.getOrderPayment() != null) {
                    OrderPayRecordActivity.this.payments.addAll(data.getOrderPayment());
                }
                OrderPayRecordActivity.this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            // Network failure only dismisses the loading indicator, with no retry or message.
            OrderPayRecordActivity.this.hideLoading();
        }
    };
}
