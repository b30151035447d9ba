/*
 * Shows the outcome of a paid order. The order number comes from the launching intent, the order
 * is fetched from the server, and the total and the receiver's name, phone and address are filled
 * in. The number is kept in a field so the view-order button can pass it to OrderInfoActivity; the
 * other button opens MainActivity with id 1 and closes this screen.
 */
package net.miriria.purchase.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.member.OrderInfoActivity;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.PaySuccessBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;

/**
 * 支付成功
 */

public class PaySuccessActivity extends BaseWithBackActivity {
    /**
     * Set in setupEvents from the ParamKey.Data extra, and null if the intent lacks it; used by
     * both the request and the view-order button.
     */
    private String orderNumber;

    private TextView payStatus;
    private TextView payTotal;
    private TextView receiverName;
    private TextView receiverAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        initViews();
        // Called once here rather than in onResume, so the order is fetched only when the activity
        // is created.
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("支付成功");

        payStatus = (TextView) findViewById(R.id.pay_status_id);
        payTotal = (TextView) findViewById(R.id.pay_total_id);
        receiverName = (TextView) findViewById(R.id.name_id);
        receiverAddress = (TextView) findViewById(R.id.address_id);

        Button viewOrderBtn = (Button) findViewById(R.id.view_order_id);
        viewOrderBtn.setOnClickListener(this);
        Button shopHomeBtn = (Button) findViewById(R.id.shop_list_id);
        shopHomeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_order_id:
                IntentUtils.startActivityWithData(this, OrderInfoActivity.class, orderNumber);
                break;
            case R.id.shop_list_id:
                IntentUtils.startActivityWithIdAndFinish(this, MainActivity.class, 1);
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra(ParamKey.Data.name());
        requestOrderInfo();
    }

    /**
     * 加载订单信息
     */
    Callback<PaySuccessBean> orderCallback = new Callback<PaySuccessBean>() {
        @Override
        public void onResponse(Call<PaySuccessBean> call, Response<PaySuccessBean> response) {
            // Runs first on every outcome so the loading indicator from requestOrderInfo is
            // cleared.
            hideLoading();
            PaySuccessBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                PaySuccessBean.DataBean data = bean.getData();
                if (data != null) {
                    data.getFlag();
                    float orderPrice = data.getOrderPrice();
                    // %s prints a float in its Float.toString form, so 12 shows as 12.0 and 12.5
                    // as 12.5.
                    payTotal.setText(String.format("总额：￥%s",orderPrice));

                    receiverName.setText(String.format("%s    %s", data.getName(), data.getTel()));
                    // Province, city, county and street are joined with no separator; a null part
                    // prints as the text null.
                    receiverAddress.setText(
                            String.format("%s%s%s%s", data.getShProvince(), data.getShCity(), data.getShCounty(), data.getShAddress()));
                }
            }
        }

        @Override
        public void onFailure(Call<PaySuccessBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * 请求订单信息
     */
    private void requestOrderInfo() {
        // orderNumber must already be set by setupEvents, since it goes into the form together
        // with the token.
        showLoading();
        Map<String, Object> formData = new HashMap<>();
        formData.put("token", getToken());
        formData.put("order_number", orderNumber);
        retrofit.create(PurchaseApi.class)
                .showPaySuccess(getAuthParams(), formData)
                .enqueue(orderCallback);
    }
}
