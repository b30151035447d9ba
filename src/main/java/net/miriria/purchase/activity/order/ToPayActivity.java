/*
 * Shows an order's payment screen. setupEvents reads the order number from the launching intent
 * and requests the order's pay details, and the callback fills the number and total labels. Three
 * check boxes act as a single-choice group that onClick keeps exclusive. The confirm button either
 * opens a payment web page for aliPayCheck or posts a test payment whose callback opens
 * PaySuccessActivity. Both requests and the page URL use orderNumber, which setupEvents fills from
 * the intent during onCreate.
 */
package net.miriria.purchase.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.PayOrderBean;
import net.miriria.purchase.bean.result.TestPayBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

public class ToPayActivity extends BaseWithBackActivity {

    private TextView orderNumberText;
    private TextView totalMoneyText;

    private CheckBox weChatPayCheck;
    private CheckBox aliPayCheck;
    private CheckBox testWeChatPayCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_pay);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("在线支付");

        orderNumberText = (TextView) findViewById(R.id.order_id);
        totalMoneyText = (TextView) findViewById(R.id.total_money_id);
        aliPayCheck = (CheckBox) findViewById(R.id.ali_pay_id);
        aliPayCheck.setOnClickListener(this);
        weChatPayCheck = (CheckBox) findViewById(R.id.we_pay_id);
        weChatPayCheck.setOnClickListener(this);
        testWeChatPayCheck = (CheckBox) findViewById(R.id.test_we_pay_id);
        testWeChatPayCheck.setOnClickListener(this);

        Button confirmButton = (Button) findViewById(R.id.confirm_btn_id);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A CheckBox flips its own state before its click listener runs. Each case therefore sets
        // the tapped box back to checked and clears the other two, so tapping an already checked
        // box leaves it checked instead of emptying the choice.
        switch (v.getId()) {
            case R.id.ali_pay_id:
                weChatPayCheck.setChecked(false);
                aliPayCheck.setChecked(true);
                testWeChatPayCheck.setChecked(false);
                break;
            case R.id.we_pay_id:
                aliPayCheck.setChecked(false);
                weChatPayCheck.setChecked(true);
                testWeChatPayCheck.setChecked(false);
                break;
            case R.id.test_we_pay_id:
                aliPayCheck.setChecked(false);
                weChatPayCheck.setChecked(false);
                testWeChatPayCheck.setChecked(true);
                break;
            case R.id.confirm_btn_id:
                // Only aliPayCheck and testWeChatPayCheck lead to an action: the first opens the
                // web page, the second sends the test request. Any other state shows a short toast
                // and sends nothing.
                if (aliPayCheck.isChecked()) {
                    openAlipayPage();
                } else  if (testWeChatPayCheck.isChecked()) {
                    requestTestPay();
                } else {
                    ToastUtils.showShort("请选择测试支付");
                }
                break;
        }
    }

    private String orderNumber;
    @Override
    public void setupEvents() {
        super.setupEvents();
        // The order number arrives under the ParamKey.Id name; if the extra is absent, orderNumber
        // stays null.
        orderNumber = getIntent().getStringExtra(ParamKey.Id.name());
        requestPayOrder();
    }

    private void requestPayOrder() {
        // Every path through payOrderCallback, success or network failure, calls hideLoading, so
        // the indicator shown here is always cleared.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("order_number", orderNumber);
        retrofit.create(PurchaseApi.class)
                .showPayOrder(getAuthParams(), params)
                .enqueue(payOrderCallback);
    }

    /**
     * Field initializers run at construction, so this callback already exists when onCreate
     * enqueues the request. Retrofit on Android delivers it on the main thread, which lets it
     * update views directly.
     */
    Callback<PayOrderBean> payOrderCallback = new Callback<PayOrderBean>() {
        @Override
        public void onResponse(Call<PayOrderBean> call, Response<PayOrderBean> response) {
            hideLoading();
            PayOrderBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                return;
            }

            PayOrderBean.DataBean data = bean.getData();
            if (data == null) {
                return;
            }

            // The server's flag must equal 1 for the order to be payable. Any other value shows a
            // dialog and leaves both labels at their layout defaults.
            if (data.getFlag() != 1) {
                ConfirmDialog.showMessage(activity, "提示", "此订单不可支付");
                return;
            }

            orderNumberText.setText(data.getOrder_Number());
            // getOrderPrice is inserted with %s after the currency sign, so a value of 12.5 shows
            // as ￥12.5, with no padding to two decimals.
            totalMoneyText.setText(String.format("￥%s", data.getOrderPrice()));
        }

        @Override
        public void onFailure(Call<PayOrderBean> call, Throwable t) {
            // A network failure only clears the loading indicator; unlike testPayCallback, no
            // message is shown.
            hideLoading();
        }
    };

    private void openAlipayPage() {
        // The URL is App.payIp followed by a fixed path and query. For example, order number A100
        // gives <payIp>/Ysepay/Pay?OrderNumber=A100&OrderType=IWPF&PaySrc=WAP.
        IntentUtils.startWebViewActivity(
                this,
                String.format(
                        "%s/Ysepay/Pay?OrderNumber=%s&OrderType=IWPF&PaySrc=WAP",
                        App.payIp,
                        orderNumber));
    }

    private void requestTestPay() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("order_number", orderNumber);
        retrofit.create(PurchaseApi.class)
                .payOrder(getAuthParams(), params)
                .enqueue(testPayCallback);
    }

    Callback<TestPayBean> testPayCallback = new Callback<TestPayBean>() {
        @Override
        public void onResponse(Call<TestPayBean> call, Response<TestPayBean> response) {
            hideLoading();
            TestPayBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                TestPayBean.DataBean data = bean.getData();
                // An err of 0 passes data.getMsg() to IntentUtils.startActivityWithDataAndFinish
                // with PaySuccessActivity. Any other err value shows a failure dialog and stays on
                // this screen.
                if (data.getErr() == 0) {
                    IntentUtils.startActivityWithDataAndFinish(activity, PaySuccessActivity.class, data.getMsg());
                } else {
                    ConfirmDialog.showMessage(activity, "提示", "支付失败！");
                }
            }
        }

        @Override
        public void onFailure(Call<TestPayBean> call, Throwable t) {
            hideLoading();
            // Unlike the pay-details request, a failed test payment tells the user to retry later.
            ToastUtils.show("网络异常，请稍后重试");
        }
    };
}
