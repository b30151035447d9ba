/*
 * Lets the user pick which products of one order to return and submits a return request for them.
 * setupEvents reads the chosen order from the intent and asks the server for its return data. The
 * answer fills the product list, shows the order amount and tax rate, and keeps the first order
 * record in orderInfo. Each checkbox change from ReturnApplyAdapter rebuilds the selection total,
 * the comma-joined id strings and the upper bound maxReturnMoney from the whole selection.
 * submitApply checks the form against that state, asks for confirmation and posts the request; a
 * successful answer hands the returned data to IntentUtils together with OrderReturnInfoActivity.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.miriria.purchase.adapter2.ReturnApplyAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.bean.result.OrderReturnAddBean;
import net.miriria.purchase.bean.result.OrderReturnApplyBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 申请退货
 */
public class OrderReturnApplyActivity extends BaseWithBackActivity implements ReturnApplyAdapter.OnItemCheckedListener {

    /**
     * Order passed in through the intent under ParamKey.Data; only its order number is used, as
     * the key of the load request.
     */
    private OrderListBean.DataBean.RowsBean selectedOrder;
    /**
     * First order record from the load response; its invoice ratio drives the tax shown when
     * products are checked, so it stays null until that response arrives.
     */
    private OrderReturnApplyBean.DataBean.OrderTotalBean.OrderBean orderInfo;

    /**
     * Backing list shared with orderProductAdapter: it is cleared and refilled in place, then
     * notifyDataSetChanged is called, so the adapter keeps reading the same list object.
     */
    private List<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean> orderProducts;
    /**
     * Products currently checked; its size decides both whether onItemChecked computes totals and
     * whether submitApply goes ahead.
     */
    private Set<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean> selectedProducts;
    private ReturnApplyAdapter orderProductAdapter;
    private Button commitBtn;

    private TextView orderMoneyTv;//订单金额
    private TextView taxRateTv;//税率
    private TextView taxMoneyTv;//税金
    private EditText returnMoneyEt;//申请退款金额
    private EditText remarkEt;
    private String productIds;//商品ids
    private String productStyleIds;//商品规格ids
    private String reason;
    /**
     * Highest amount submitApply accepts. It is set to the order's product total when the data
     * loads, replaced by the sum of checked prices on every checkbox change, and set to 0 when
     * nothing is checked.
     */
    private float maxReturnMoney;
    /**
     * Order number taken from the loaded order record; the submit request sends this one, not the
     * number of selectedOrder.
     */
    private String orderMNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before setupEvents, because the load started there answers into the
        // adapter and text views that initViews creates.
        setContentView(R.layout.activity_order_return_apply);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("退货");
        ListView listView = (ListView) findViewById(R.id.list_view_id);
        orderProducts = new ArrayList<>();
        orderProductAdapter = new ReturnApplyAdapter(this, orderProducts);
        orderProductAdapter.setListener(this);
        listView.setAdapter(orderProductAdapter);

        orderMoneyTv = findViewById(R.id.order_money_tv_id);
        taxRateTv = findViewById(R.id.tax_rate_tv_id);
        taxMoneyTv = findViewById(R.id.tax_money_tv_id);
        returnMoneyEt = findViewById(R.id.return_money_id);
        remarkEt = findViewById(R.id.remark_id);
        commitBtn = findViewById(R.id.commit_apply_id);
        commitBtn.setOnClickListener(this);
    }

    /**
     * Called by the adapter on each checkbox change; after updating the set it recomputes every
     * derived value from the whole selection rather than adjusting by the one changed item.
     */
    @Override
    public void onItemChecked(int position, boolean isChecked, OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean dataBean) {
        //处理选择退货的商品 如果点击的为选中的项，则添加到集合保存，否则删除
        if (isChecked) {
            selectedProducts.add(dataBean);
        } else {
            selectedProducts.remove(dataBean);
        }
        if (selectedProducts.size() > 0) {
            float needReturnMoney = 0;
            StringBuilder ids = new StringBuilder();
            StringBuilder styleIds = new StringBuilder();
            for (OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean productBean : selectedProducts) {
                // Prices are summed over the selected products; for example, checked prices 20.5
                // and 30 give needReturnMoney 50.5.
                needReturnMoney += productBean.getPrice();
                ids.append(productBean.getId()).append(",");
                styleIds.append(productBean.getProductStyleId()).append(",");
            }
            // Each id was followed by a comma, so the last character is dropped: ids 12 and 15
            // build "12,15," and become "12,15". The set is non-empty here, so the length is at
            // least 1.
            productIds = ids.substring(0, ids.length() - 1);
            productStyleIds = styleIds.substring(0, styleIds.length() - 1);
            //显示数据
            float taxMoney = needReturnMoney * orderInfo.getInvoiceBiLi();
            taxMoneyTv.setText(String.format("￥%.2f", taxMoney));
            maxReturnMoney = needReturnMoney;
            // The refund field is pre-filled with the maximum; the user may lower it, and
            // submitApply refuses anything above it.
            returnMoneyEt.setText(String.valueOf(needReturnMoney));
        } else {
            // With nothing checked the id string and the maximum are cleared; submitApply then
            // stops at its first check.
            productIds = "";
            maxReturnMoney = 0;
            returnMoneyEt.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.commit_apply_id:
                submitApply();
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // The set is created before loadOrderData runs, and rows that can be checked only arrive
        // from that load's answer.
        selectedProducts = new HashSet<>();
        selectedOrder = (OrderListBean.DataBean.RowsBean) getIntent().getSerializableExtra(ParamKey.Data.name());
        loadOrderData();
    }

    private void loadOrderData() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // The return data is requested by the order number of the order passed in.
        params.put("ordermnumber", selectedOrder.getOrderMNumber());
        Call<OrderReturnApplyBean> call = retrofit.create(PurchaseApi.class)
                .applyOrderReturn(getAuthParams(), params);
        call.enqueue(orderCallback);
    }

    /**
     * Handles the load answer: a null body shows a server-error dialog, an error flag shows the
     * server's message, and otherwise the products and the first order are displayed.
     */
    Callback<OrderReturnApplyBean> orderCallback = new Callback<OrderReturnApplyBean>() {
        @Override
        public void onResponse(Call<OrderReturnApplyBean> call, Response<OrderReturnApplyBean> response) {
            hideLoading();
            OrderReturnApplyBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    // An error whose message contains this phrase about a return already being
                    // processed uses the dialog variant that also finishes the screen; other
                    // errors leave it open.
                    if (result.getMessage().contains("退单正在处理中")) {
                        ConfirmDialog.showMessageAndFinish(activity, "提示", result.getMessage());
                    } else {
                        ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                    }
                } else {
                    OrderReturnApplyBean.DataBean data = result.getData();
                    // Missing data or order totals end the handler without any message, leaving
                    // the list empty.
                    if (data == null) return;
                    OrderReturnApplyBean.DataBean.OrderTotalBean orderTotal = data.getOrderTotal();
                    if (orderTotal == null) return;

                    List<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean> products =
                            orderTotal.getOrderProduct();
                    orderProducts.clear();
                    orderProducts.addAll(products);
                    orderProductAdapter.notifyDataSetChanged();

                    // The submit button is made visible as soon as one product has a DB state
                    // other than -2; if every product has -2, the loop never changes it.
                    for (OrderReturnApplyBean.DataBean.OrderTotalBean.OrderProductBean orderProductBean : products) {
                        if (orderProductBean.getDBState() != -2) {
                            commitBtn.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    List<OrderReturnApplyBean.DataBean.OrderTotalBean.OrderBean> orders = orderTotal.getOrder();
                    // Only the first order record is used; the break ends the loop after it.
                    for (OrderReturnApplyBean.DataBean.OrderTotalBean.OrderBean orderBean : orders) {
                        orderInfo = orderBean;

                        orderMoneyTv.setText(String.format("￥%s", orderBean.getOrderPrice()));
                        // The rate is the invoice ratio times 100, followed by a literal percent
                        // sign, which %% produces.
                        taxRateTv.setText(String.format("%s%%", orderBean.getInvoiceBiLi() * 100));

                        orderMNumber = orderBean.getOrderMNumber();
                        // Until any product is checked, the upper bound is the order's product
                        // total.
                        maxReturnMoney = orderBean.getProductTotalPrice();
                        break;
                    }
                }
            }
        }

        // A load failure only hides the loading indicator; the list stays empty and no message is
        // shown.
        @Override
        public void onFailure(Call<OrderReturnApplyBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * Checks, in order: at least one product checked, a non-empty amount that is a number, and an
     * amount no greater than maxReturnMoney. Only then does it ask for confirmation.
     */
    private void submitApply() {
        // Read once and kept final, so the confirm callback sends exactly the text that passed the
        // checks, not the parsed float.
        final String returnMoney = returnMoneyEt.getText().toString();
        if (selectedProducts.size() <= 0) {
            ToastUtils.showShort("请选择要退货的商品");
        } else if (TextUtils.isEmpty(returnMoney)) {
            ToastUtils.showShort("请输入退款金额");
            returnMoneyEt.requestFocus();
        } else {
            // Text that is not a number, such as a lone ".", is refused like an empty amount.
            float money;
            try {
                money = Float.parseFloat(returnMoney);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入退款金额");
                returnMoneyEt.requestFocus();
                return;
            }
            // For example, with maxReturnMoney 50.5, typing 60 is refused here, while 50.5 or 40
            // passes.
            if (money > maxReturnMoney) {
                ToastUtils.showShort("退款金额不能商品金额");
                returnMoneyEt.requestFocus();
            } else {
                // The remark is read before the dialog opens, while the ids and the order number
                // are read from fields only when the user confirms.
                reason = remarkEt.getText().toString();
                ConfirmDialog.showConfirmWithCancel(this, "提示", "是否提交申请?", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        Map<String, Object> params = new HashMap<>();
                        params.put("token", getToken());
                        params.put("ordermnumber", orderMNumber);
                        params.put("returnmoneyc", returnMoney);
                        params.put("productids", productIds);
                        params.put("productstyleids", productStyleIds);
                        params.put("reasonremark", reason);
                        Call<OrderReturnAddBean> call = retrofit.create(PurchaseApi.class)
                                .addOrderReturn(getAuthParams(), params);
                        call.enqueue(submitCallback);
                    }
                });
            }
        }
    }

    /**
     * Handles the submit answer: on success result.getData() is passed as the string id for
     * OrderReturnInfoActivity; a null body or an error flag shows a dialog instead.
     */
    Callback<OrderReturnAddBean> submitCallback = new Callback<OrderReturnAddBean>() {
        @Override
        public void onResponse(Call<OrderReturnAddBean> call, Response<OrderReturnAddBean> response) {
            hideLoading();
            OrderReturnAddBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                } else {
                    IntentUtils.startActivityWithStringIdAndFinish(activity, OrderReturnInfoActivity.class, result.getData());
                }
            }
        }

        // A network failure hides the loading indicator and shows a toast; the form keeps its
        // values, so the user can submit again.
        @Override
        public void onFailure(Call<OrderReturnAddBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

}
