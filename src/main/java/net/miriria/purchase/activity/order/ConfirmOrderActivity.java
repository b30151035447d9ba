/*
 * Builds and submits an order for the cart ids passed in the launching intent. setupEvents reads
 * those ids and calls loadConfirmOrder, and confirmOrderCallback then fills the product list, pay
 * type, delivery option, default address, points and invoice settings from the server summary.
 * Each later choice updates shared fields: delivery or address changes call loadCourierPrice,
 * point entry calls loadUsePoint, and the invoice screen result sets taxAmount. Each of these
 * recomputes the displayed payable amount through refreshTotal. commitOrder posts all of these
 * fields, and it only runs once the summary response has set payType.
 */
package net.miriria.purchase.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.purchase.activity.member.AddAddressActivity;
import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.adapter.order.ConfirmProductAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.bean.result.CommitOrderBean;
import net.miriria.purchase.bean.result.ConfirmOrderBean;
import net.miriria.purchase.bean.result.OrderCourierBean;
import net.miriria.purchase.bean.result.OrderUsePointBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.pay.dialog.DeliveryPopup;
import net.miriria.purchase.pay.dialog.PayPasswordDialog;
import net.miriria.purchase.pay.dialog.SelectPopup;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.util.ValidateUtils;

/**
 * 功能：填写订单
 */
public class ConfirmOrderActivity extends BaseWithBackActivity implements TextWatcher,
        DeliveryPopup.OnDeliverySelectedListener,
        PayPasswordDialog.OnPasswordInputListener,
        SelectPopup.OnStringSelectedListener {

    private EditText remarkEdit;
    private TextView payTypeText;
    private TextView freightTypeText;

    private EditText pointEdit;
    private TextView moneyText;
    private TextView discountsText;
    private TextView memberPointText;
    private TextView usablePointText;
    private TextView pointText;

    private RelativeLayout invoiceContainer;
    private TextView invoiceTypeText;
    private TextView freightText;
    private TableRow taxContainer;
    private TextView invoiceMoneyText;
    private TableRow taxRateContainer;
    private TextView taxRateText;
    private TextView dealWithText;

    private TextView defaultAddressText;
    private TextView nameText;
    private TextView mobileText;
    private TextView addressText;

    private TextView payTotalText;

    /**
     * Built only inside confirmOrderCallback, so it stays null until the first summary arrives.
     */
    private List<String> payTypes;
    private PayPasswordDialog payPasswordDialog;
    /**
     * Empty until the password dialog reports an entry; the stored value is posted with every
     * commit, whatever the pay type.
     */
    private String payPassword = "";
    /**
     * Null until the summary arrives; the commit button checks it before sending anything.
     */
    private String payType;

    /**
     * Upper bound for the points field; afterTextChanged clamps any larger entry to this value.
     */
    private int canUsePoint;//可用积分
    private int usePoint;//使用积分
    private List<ConfirmOrderBean.DataBean.PeiSongBean> peiSongList;
    /**
     * Starts as the first delivery option from the summary and is replaced when the delivery popup
     * reports a choice.
     */
    private int courierId;//配送方式ID
    /**
     * Stays 0 until a default address arrives in the summary or the user picks one on the address
     * screen.
     */
    private int addressId;//地址ID

    private int totalCount;//商品数量
    private float totalWeight;//产品重量
    private double totalPrice;//产品价格
    /**
     * Set first from the summary, then replaced by each successful courier price lookup.
     */
    private float courierPrice;//运费
    /**
     * Money value of the used points as returned by the server; it stays 0 until a point lookup
     * succeeds.
     */
    private float pointMoney;//实际积分金额
    /**
     * Multiplied by totalPrice to give taxAmount whenever an invoice type other than 0 is chosen.
     */
    private float taxRate;//税点

    /**
     * 0 means no invoice, 1 an ordinary invoice and 2 a special invoice, as the cases in
     * onActivityResult and refreshInvoice show.
     */
    private int invoiceType = 0;
    /**
     * Used with invoiceType 1: 1 means a personal invoice and 2 a unit invoice; type 2 always sets
     * it to 2.
     */
    private int invoiceSubType = 1;
    private String invoiceName = "";
    private String invoiceUnitName = "";
    private String invoiceUnitCode = "";
    private String invoiceRegAddress = "";
    private String invoiceRegMobile = "";
    private String invoiceBank = "";
    private String invoiceBankAccount = "";
    /**
     * Defaults to the product total once the summary loads, then takes whatever amount the invoice
     * screen returns.
     */
    private String invoiceMoney = "";
    private String invoiceRemark = "";
    /**
     * Added to the payable total in refreshTotal; it is reset to 0 whenever invoiceType is 0.
     */
    private double taxAmount = 0.0d;//发票金额

    private List<ConfirmOrderBean.DataBean.LsProductBean> productList;
    private ConfirmProductAdapter productAdapter;
    /**
     * Read from the launching intent in setupEvents and sent with the summary, freight and commit
     * requests.
     */
    private String cartIds;

    /**
     * Handles the order summary: copies counts, prices, points, delivery and address data into
     * fields and views, then decides which dialog, if any, to show.
     */
    Callback<ConfirmOrderBean> confirmOrderCallback = new Callback<ConfirmOrderBean>() {
        @Override
        public void onResponse(Call<ConfirmOrderBean> call, Response<ConfirmOrderBean> response) {
            // Runs first so the loading indicator clears on every path below, including an empty
            // body.
            hideLoading();
            ConfirmOrderBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (!bean.isIsError()) {
                ConfirmOrderBean.DataBean data = bean.getData();
                totalCount = data.getTotalCount();
                totalWeight = data.getTotalWeight();

                // Clearing before adding lets a reload, such as the one after adding an address,
                // replace the rows instead of appending to them.
                productList.clear();
                if (data.getLsProduct() != null) {
                    productList.addAll(data.getLsProduct());
                }
                productAdapter.notifyDataSetChanged();

                // The pay type list is fixed on the client, and its first entry, online payment,
                // is selected by default.
                payTypes = new ArrayList<>();
                payTypes.add("在线支付");
                payTypes.add("账期支付");
                payTypes.add("线下支付");
                payTypeText.setText(payTypes.get(0));
                payType = payTypes.get(0);

                peiSongList = data.getPeiSong();
                // Only the first delivery option is taken, through the immediate break; an empty
                // list leaves courierId unchanged.
                for (ConfirmOrderBean.DataBean.PeiSongBean peiSongBean : data.getPeiSong()) {
                    freightTypeText.setText(peiSongBean.getName());
                    courierId = peiSongBean.getId();
                    break;
                }

                totalPrice = data.getTotalPrice();
                // The invoice amount starts as the full product total, which is passed to the
                // invoice screen when it opens.
                invoiceMoney = String.valueOf(totalPrice);
                moneyText.setText(String.format(Locale.CHINA, "￥%.2f", data.getTotalPrice()));
                discountsText.setText(String.format("-￥%s", data.getYhMoney()));
                memberPointText.setText(String.valueOf(data.getUserPoint()));
                usablePointText.setText(String.valueOf(data.getCanUsePoint()));
                canUsePoint = data.getCanUsePoint();
                // The points line starts at zero points and zero money until the user types a
                // value.
                pointText.setText(String.format("(%s点)-￥%s", 0, 0));
                courierPrice = data.getCourierPrice();
                freightText.setText(String.format("￥%s", data.getCourierPrice()));

                // Only an address with stat 1 counts as the default. If none has stat 1 (or there
                // is no address list), addressId keeps its previous value and the address labels
                // stay empty.
                if (data.getAllAddress() != null) {
                    for (ConfirmOrderBean.DataBean.AllAddressBean addressBean : data.getAllAddress()) {
                        if (addressBean.getStat() != 1) continue;

                        // The default address name doubles as the preset name for a personal
                        // invoice.
                        invoiceName = addressBean.getName();

                        nameText.setText(addressBean.getName());
                        mobileText.setText(addressBean.getMobile());
                        addressText.setText(formatAddress(addressBean));
                        addressId = addressBean.getId();
                        defaultAddressText.setVisibility(View.VISIBLE);
                        break;
                    }
                }

                taxRate = data.getTaxRate();
                taxRateText.setText(String.valueOf(taxRate));
                // Uses %s, so the raw double is shown, for example "￥0.0", until an invoice choice
                // reformats it to two decimals.
                invoiceMoneyText.setText(String.format("￥%s", taxAmount));
                // Values other than 0 and 1 leave the invoice container's visibility unchanged.
                switch (data.getIsInvoice()) {
                    case 0://不支持发售发票
                        invoiceContainer.setVisibility(View.GONE);
                        break;
                    case 1://支持发售发票
                        invoiceContainer.setVisibility(View.VISIBLE);
                        break;
                }

                // Computed after courierPrice and totalPrice are set, so the first total shown
                // includes freight.
                refreshTotal();

                // A flag other than "0" shows the server's message. Only when the flag is "0" and
                // no address exists is the user asked to add one; confirming opens
                // AddAddressActivity with request code 1, and a successful return reloads the
                // summary.
                if (!data.getFlag().equals("0")) {
                    ConfirmDialog.showMessage(activity, "提示", data.getFlagMsg());
                } else if (data.getAllAddress() == null || data.getAllAddress().size() == 0) {
                    ConfirmDialog.showConfirm(activity, "提示", "请添加收货地址", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            IntentUtils.startActivityForResult(activity, AddAddressActivity.class, 1);
                        }
                    });
                }
            } else {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            }

        }

        @Override
        public void onFailure(Call<ConfirmOrderBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    /**
     * Handles the submit result. It separates request-level errors from order errors (err 1), then
     * routes by pay type.
     */
    Callback<CommitOrderBean> commitOrderCallback = new Callback<CommitOrderBean>() {
        @Override
        public void onResponse(Call<CommitOrderBean> call, Response<CommitOrderBean> response) {
            hideLoading();
            CommitOrderBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                CommitOrderBean.DataBean data = bean.getData();
                if (data != null) {
                    // When err is 1 and the message contains the wrong-password text, confirming
                    // reopens the password dialog so a new password can replace the stored one.
                    if (data.getErr() == 1) {
                        if (data.getMsg().contains("密码不正确")) {
                            ConfirmDialog.showConfirm(activity, "提示", data.getMsg(), new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    payPasswordDialog.show();
                                }
                            });
                        } else {
                            ConfirmDialog.showMessage(activity, "提示", data.getMsg());
                        }
                    } else {
                        // Credit-term and offline payments go straight to the order list with id
                        // 0. An online payment with err 0 treats msg as the order number and opens
                        // the web payment page built from it.
                        if (payType.equals("账期支付") || payType.equals("线下支付")) {
                            IntentUtils.startActivityWithId(activity, OrderListActivity.class, 0);
                        } else {
                            if (data.getErr() == 0) {
                                String payUrl = String.format("/Order/PayOrder?Order_Number=%s", data.getMsg());
                                IntentUtils.startWebViewActivity(activity, payUrl);
                            } else {
                                ConfirmDialog.showMessage(activity, "提示", data.getMsg());
                            }
                        }
                    }
                }
            }

        }

        @Override
        public void onFailure(Call<CommitOrderBean> call, Throwable t) {
            // A failed submit only clears the loading indicator; no message is shown.
            hideLoading();
        }
    };

    /**
     * Loads freight for the current delivery option and address. There is no hideLoading call here
     * because loadCourierPrice never shows the indicator.
     */
    Callback<OrderCourierBean> courierCallback = new Callback<OrderCourierBean>() {
        @Override
        public void onResponse(Call<OrderCourierBean> call, Response<OrderCourierBean> response) {
            OrderCourierBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                OrderCourierBean.DataBean data = bean.getData();
                if (data != null) {
                    // The new freight replaces the old value and is folded straight into the
                    // total.
                    courierPrice = data.getFeePrice();
                    freightText.setText(String.format("￥%s", courierPrice));
                    refreshTotal();
                }
            }

        }

        // On network failure the previous courierPrice and freight label are kept.
        @Override
        public void onFailure(Call<OrderCourierBean> call, Throwable t) {

        }
    };

    /**
     * Converts the chosen points into money on the server; on success the returned msg is the
     * deduction amount.
     */
    Callback<OrderUsePointBean> usePointCallback = new Callback<OrderUsePointBean>() {
        @Override
        public void onResponse(Call<OrderUsePointBean> call, Response<OrderUsePointBean> response) {
            OrderUsePointBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                OrderUsePointBean.DataBean data = bean.getData();
                if (data.getErr() == 0) {
                    // msg is parsed as the money value of the points and subtracted in
                    // refreshTotal.
                    pointMoney = Float.parseFloat(data.getMsg());
                    pointText.setText(String.format("(%s点)-￥%s", usePoint, data.getMsg()));
                    refreshTotal();
                } else {
                    // On err other than 0, pointMoney keeps its previous value and only the
                    // message is shown.
                    ConfirmDialog.showMessage(activity, "提示", data.getMsg());
                }
            }

        }

        @Override
        public void onFailure(Call<OrderUsePointBean> call, Throwable t) {

        }
    };

    /**
     * initViews has to run before setupEvents, because setupEvents starts the summary request
     * whose callback writes into the views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("填写订单");

        ListView listView = (ListView) findViewById(R.id.list_view_id);
        // The adapter holds this same list instance, so confirmOrderCallback refreshes it by
        // clearing and refilling rather than replacing it.
        productList = new ArrayList<>();
        productAdapter = new ConfirmProductAdapter(this, productList);
        listView.setAdapter(productAdapter);

        remarkEdit = (EditText) findViewById(R.id.remark_id);
        payTypeText = (TextView) findViewById(R.id.pay_type_id);
        payTypeText.setOnClickListener(this);
        freightTypeText = (TextView) findViewById(R.id.freight_type_id);
        freightTypeText.setOnClickListener(this);

        pointEdit = (EditText) findViewById(R.id.edit_point_id);
        // The activity itself is the watcher, so every edit reaches afterTextChanged and triggers
        // a point lookup.
        pointEdit.addTextChangedListener(this);
        moneyText = (TextView) findViewById(R.id.money_id);
        discountsText = (TextView) findViewById(R.id.discounts_id);
        memberPointText = (TextView) findViewById(R.id.member_point_id);
        usablePointText = (TextView) findViewById(R.id.usable_point_id);
        pointText = (TextView) findViewById(R.id.point_id);

        invoiceContainer = (RelativeLayout) findViewById(R.id.invoice_container_id);
        invoiceTypeText = (TextView) findViewById(R.id.fill_invoice_id);
        invoiceTypeText.setOnClickListener(this);
        freightText = (TextView) findViewById(R.id.freight_id);
        taxContainer = (TableRow) findViewById(R.id.tax_container_id);
        invoiceMoneyText = (TextView) findViewById(R.id.invoice_id);
        taxRateContainer = (TableRow) findViewById(R.id.tax_rate_container_id);
        taxRateText = (TextView) findViewById(R.id.tax_rate_id);
        dealWithText = (TextView) findViewById(R.id.deal_with_id);

        RelativeLayout selectAddContainer = (RelativeLayout) findViewById(R.id.select_add_id);
        selectAddContainer.setOnClickListener(this);
        defaultAddressText = (TextView) findViewById(R.id.default_id);
        nameText = (TextView) findViewById(R.id.name_id);
        mobileText = (TextView) findViewById(R.id.mobile_id);
        addressText = (TextView) findViewById(R.id.address_id);

        payTotalText = (TextView) findViewById(R.id.pay_total_id);

        Button commitOrderButton = (Button) findViewById(R.id.commit_order_id);
        commitOrderButton.setOnClickListener(this);

        // A single dialog is created here and reused by the commit button, the pay type popup and
        // the wrong-password retry.
        payPasswordDialog = new PayPasswordDialog(this);
        payPasswordDialog.setListener(this);
    }

    /**
     * Dispatches taps to the invoice, address, delivery, pay type and submit actions; each screen
     * it opens returns through onActivityResult using its request code.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fill_invoice_id:
                Bundle bundle = new Bundle();
                // The invoice screen receives the current amount, name, type, subtype and remark
                // so it can prefill them; its result comes back under request code 2.
                bundle.putString(ParamKey.Data.name(), invoiceMoney);
                bundle.putString(ParamKey.Name.name(), nameText.getText().toString());
                bundle.putInt(ParamKey.Type.name(), invoiceType);
                bundle.putInt(ParamKey.SubType.name(), invoiceSubType);
                bundle.putString(InvoiceActivity.InvoiceExtraKey.Remark.name(), invoiceRemark);
                IntentUtils.startForResultWithBundle(this, InvoiceActivity.class, bundle, 2);
                break;
            case R.id.select_add_id:
                // Address selection returns under request code 0, which updates the address and
                // re-prices freight.
                IntentUtils.startActivityForResult(this, SelectAddressActivity.class, 0);
                break;
            case R.id.freight_type_id:
                // A new popup is built on each tap and fed the delivery list saved from the
                // summary.
                DeliveryPopup deliveryPopup = new DeliveryPopup(this);
                deliveryPopup.updateItems(peiSongList);
                deliveryPopup.setListener(this);
                deliveryPopup.showAt(freightTypeText, 0, 0);
                break;
            case R.id.pay_type_id:
                SelectPopup selectPopup = new SelectPopup(this);
                selectPopup.updateItems(payTypes);
                selectPopup.setListener(this);
                selectPopup.showAt(payTypeText, 0, 0);
                break;
            // Credit-term payment needs a pay password; if none has been entered yet, the dialog
            // opens instead of submitting. Once one is stored, it is reused for later submits.
            // Without an order summary there is no pay type, and nothing is sent.
            case R.id.commit_order_id:
                if ("账期支付".equals(payType) && TextUtils.isEmpty(payPassword)) {
                    payPasswordDialog.show();
                } else if (payType != null) {
                    commitOrder();
                }
                break;
        }
    }

    /**
     * Records the chosen delivery option and asks the server for its freight, since the price
     * depends on the courier id.
     */
    @Override
    public void onDeliverySelected(ConfirmOrderBean.DataBean.PeiSongBean bean) {
        freightTypeText.setText(bean.getName());
        courierId = bean.getId();
        loadCourierPrice();
    }

    /**
     * Choosing credit-term payment opens the password dialog at once. Other choices keep any
     * password already stored.
     */
    @Override
    public void onStringSelected(String value) {
        payTypeText.setText(value);
        payType = value;
        if (payType.equals("账期支付")) {
            payPasswordDialog.show();
        }
    }

    /**
     * Only stores the password; the order is sent on the next tap of the submit button, not here.
     */
    @Override
    public void onPasswordEntered(String password) {
        payPassword = password;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Validates the entered points and then requests their money value. For example, with
     * canUsePoint 500, typing 800 resets the text to "500", shows a toast and sets usePoint to
     * 500. An empty or non-numeric entry sets usePoint to 0. The label shows the point count in
     * both slots until usePointCallback writes the server amount.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String point = s.toString();
        if (ValidateUtils.isNumeric(point)) {
            if (Integer.parseInt(point) <= canUsePoint) {
                pointText.setText(String.format("(%s点)-￥%s", point, point));
                usePoint = Integer.parseInt(point);
            } else {
                // The watcher is detached around setText so that the programmatic change does not
                // call this method again.
                pointEdit.removeTextChangedListener(this);
                pointEdit.setText(String.valueOf(canUsePoint));
                pointEdit.addTextChangedListener(this);
                pointText.setText(String.format("(%s点)-￥%s", canUsePoint, canUsePoint));
                ToastUtils.show(String.format("最大可用积分：%s", canUsePoint));

                usePoint = canUsePoint;
            }
        } else {
            pointText.setText(String.format("(%s点)-￥%s", 0, 0));
            usePoint = 0;
        }
        // Runs after every edit, including the clamped and zero cases, so the server amount
        // follows the field.
        loadUsePoint();
    }

    /**
     * Reads the cart ids and loads the summary. It is also called again after an address is added
     * (request code 1) to reload everything.
     */
    @Override
    public void setupEvents() {
        super.setupEvents();
        cartIds = getIntent().getStringExtra(ParamKey.Id.name());
        loadConfirmOrder();
    }

    /**
     * Runs on the first start and after each return from another screen, so invoice labels, tax
     * rows and the total are redrawn from the stored invoice fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshInvoice();
    }

    /**
     * Shows the loading indicator, which confirmOrderCallback clears on both response and failure.
     */
    private void loadConfirmOrder() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cartids", cartIds);

        PurchaseApi purchaseApi = retrofit.create(PurchaseApi.class);
        purchaseApi.makeOrder(getAuthParams(), params).enqueue(confirmOrderCallback);
    }

    /**
     * Joins province, city, district and street with no separators, matching the text built in
     * onActivityResult.
     */
    private String formatAddress(ConfirmOrderBean.DataBean.AllAddressBean addressBean) {
        return "" +
                addressBean.getProvinceName() +
                addressBean.getCityName() +
                addressBean.getBoroughName() +
                addressBean.getAddress();
    }

    /**
     * Posts every order field as currently stored: pay type, courier, address, points, password
     * and all invoice fields, whatever invoice type is set.
     */
    private void commitOrder() {
        showLoading();

        String remark = remarkEdit.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cartids", cartIds);
        params.put("orderremark", remark);
        params.put("paytype", payType);
        params.put("ordercourierid", courierId);
        params.put("addressid", addressId);
        params.put("usepoint", usePoint);
        params.put("paypassword", payPassword);

        params.put("fapiaotype", invoiceType);
        params.put("fapiaoentitytype", invoiceSubType);
        params.put("fapiaoentity1username", invoiceName);
        params.put("fapiaoentity2dwname", invoiceUnitName);
        params.put("fapiaoentity2dwsbh", invoiceUnitCode);
        params.put("fapiaoentity2dwaddress", invoiceRegAddress);
        params.put("fapiaoentity2dwtel", invoiceRegMobile);
        params.put("fapiaoentity2dwbank", invoiceBank);
        params.put("fapiaoentity2dwbanknumber", invoiceBankAccount);
        params.put("fapiaoentitymoney", invoiceMoney);
        params.put("fapiaoinfo", invoiceRemark);

        PurchaseApi purchaseApi = retrofit.create(PurchaseApi.class);
        purchaseApi.commitOrder(getAuthParams(), params).enqueue(commitOrderCallback);
    }

    /**
     * Freight depends on the courier, the address, and the item count and weight from the summary,
     * so this is called again whenever the courier or address changes.
     */
    private void loadCourierPrice() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("peisongid", courierId);
        params.put("shid", addressId);
        params.put("procount", totalCount);
        params.put("proweight", totalWeight);
        params.put("cartids", cartIds);

        PurchaseApi purchaseApi = retrofit.create(PurchaseApi.class);
        purchaseApi.getOrderCourier(getAuthParams(), params).enqueue(courierCallback);
    }

    /**
     * Sends the points with the product total and freight so the server can compute the deduction.
     */
    private void loadUsePoint() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("point", usePoint);
        params.put("producttotalprice", totalPrice);
        params.put("courierprice", courierPrice);

        PurchaseApi purchaseApi = retrofit.create(PurchaseApi.class);
        purchaseApi.getOrderUsePoint(getAuthParams(), params).enqueue(usePointCallback);
    }

    /**
     * Payable amount = products + freight − points money + tax. For example, 100 + 10 − 5 + 6
     * gives 111, shown as "￥111.00". Locale.CHINA keeps the decimal point a dot.
     */
    private void refreshTotal() {
        double totalMoney = totalPrice + courierPrice - pointMoney + taxAmount;
        String money = String.format(Locale.CHINA, "￥%.2f", totalMoney);
        dealWithText.setText(String.format("%s", money));

        String payMoney = String.format("应付总额：%s", money);
        // The same amount is passed both with and without the ￥ sign, so SpannableUtils.styleBlackPriceWithUnit
        // can pick out the figure inside the label text.
        payTotalText.setText(SpannableUtils.styleBlackPriceWithUnit(payMoney, money, String.format(Locale.CHINA, "%.2f", totalMoney)));
    }

    /**
     * Request code 0 is address selection, 1 is adding an address and 2 is the invoice screen.
     * Android delivers this result before onResume, so refreshInvoice runs right after it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // The chosen address comes back as a serializable extra under ParamKey.Data.
                    AddressListBean.DataBean bean = (AddressListBean.DataBean) data.getSerializableExtra(ParamKey.Data.name());
                    invoiceName = bean.getName();
                    nameText.setText(bean.getName());
                    mobileText.setText(bean.getMobile());

                    String province = bean.getProvinceName();
                    String city = bean.getCityName();
                    String borough = bean.getBoroughName();
                    String address = bean.getAddress();
                    addressText.setText(province + city + borough + address);
                    addressId = bean.getId();

                    // The default-address badge is shown only for an address with stat 1.
                    defaultAddressText.setVisibility(bean.getStat() == 1 ? View.VISIBLE : View.GONE);
                    // Freight is looked up again because it depends on addressId.
                    loadCourierPrice();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    setupEvents();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // Type and subtype choose which extras are read and which invoice fields are
                    // cleared for the chosen kind.
                    int type = bundle.getInt(InvoiceActivity.InvoiceExtraKey.Type.name());
                    int subType = bundle.getInt(InvoiceActivity.InvoiceExtraKey.SubType.name());
                    switch (type) {
                        case 0://不开发票
                            invoiceTypeText.setText("不开发票");
                            invoiceType = 0;
                            invoiceSubType = 1;
                            invoiceName = "";
                            invoiceUnitName = "";
                            invoiceUnitCode = "";
                            invoiceRegAddress = "";
                            invoiceRegMobile = "";
                            invoiceBank = "";
                            invoiceBankAccount = "";
                            taxAmount = 0;
                            break;
                        case 1://普票
                            switch (subType) {
                                case 1://个人普票
                                    invoiceName = bundle.getString(InvoiceActivity.InvoiceExtraKey.Name.name());
                                    invoiceMoney = bundle.getString(InvoiceActivity.InvoiceExtraKey.InvoiceMoney.name());
                                    invoiceRemark = bundle.getString(InvoiceActivity.InvoiceExtraKey.Remark.name());

                                    invoiceTypeText.setText(String.format("普票-%s", invoiceName));
                                    invoiceType = 1;
                                    invoiceSubType = 1;
                                    invoiceUnitName = "";
                                    invoiceUnitCode = "";
                                    invoiceRegAddress = "";
                                    invoiceRegMobile = "";
                                    invoiceBank = "";
                                    invoiceBankAccount = "";
                                    // Tax is the rate times the product total; for example, 0.06 ×
                                    // 200 gives 12.
                                    taxAmount = taxRate * totalPrice;
                                    break;
                                case 2://单位普票
                                    invoiceUnitName = bundle.getString(InvoiceActivity.InvoiceExtraKey.UnitName.name());
                                    invoiceUnitCode = bundle.getString(InvoiceActivity.InvoiceExtraKey.UnitCode.name());
                                    invoiceMoney = bundle.getString(InvoiceActivity.InvoiceExtraKey.InvoiceMoney.name());
                                    invoiceRemark = bundle.getString(InvoiceActivity.InvoiceExtraKey.Remark.name());

                                    invoiceTypeText.setText(String.format("普票-%s", invoiceUnitName));
                                    invoiceType = 1;
                                    invoiceSubType = 2;
                                    invoiceName = "";
                                    invoiceRegAddress = "";
                                    invoiceRegMobile = "";
                                    invoiceBank = "";
                                    invoiceBankAccount = "";
                                    taxAmount = taxRate * totalPrice;
                                    break;
                            }
                            break;
                        case 2://专票
                            invoiceUnitName = bundle.getString(InvoiceActivity.InvoiceExtraKey.SpeUnitName.name());
                            invoiceUnitCode = bundle.getString(InvoiceActivity.InvoiceExtraKey.SpeUnitCode.name());
                            invoiceRegAddress = bundle.getString(InvoiceActivity.InvoiceExtraKey.RegAddress.name());
                            invoiceRegMobile = bundle.getString(InvoiceActivity.InvoiceExtraKey.RegMobile.name());
                            invoiceBank = bundle.getString(InvoiceActivity.InvoiceExtraKey.Bank.name());
                            invoiceBankAccount = bundle.getString(InvoiceActivity.InvoiceExtraKey.BankAccount.name());
                            invoiceMoney = bundle.getString(InvoiceActivity.InvoiceExtraKey.InvoiceMoney.name());
                            invoiceRemark = bundle.getString(InvoiceActivity.InvoiceExtraKey.Remark.name());
                            invoiceTypeText.setText(String.format("专票-%s", invoiceUnitName));
                            invoiceType = 2;
                            invoiceSubType = 2;
                            invoiceName = "";
                            taxAmount = taxRate * totalPrice;
                            break;
                    }
                }
                // These two lines also run when the invoice screen returns without RESULT_OK,
                // which redisplays the current taxAmount and total.
                invoiceMoneyText.setText(String.format(Locale.CHINA, "￥%.2f", taxAmount));
                refreshTotal();
                break;
        }
    }

    /**
     * Rebuilds the invoice label and taxAmount from invoiceType and invoiceSubType, and shows the
     * tax rows only for types 1 and 2. A subtype other than 1 or 2 keeps the previous label and
     * taxAmount.
     */
    private void refreshInvoice() {
        switch (invoiceType) {
            case 0:
                invoiceTypeText.setText("不开发票");
                taxAmount = 0.;
                taxContainer.setVisibility(View.GONE);
                taxRateContainer.setVisibility(View.GONE);
                break;
            case 1:
                switch (invoiceSubType) {
                    case 1:
                        invoiceTypeText.setText(String.format("普票-%s", invoiceName));
                        taxAmount = taxRate * totalPrice;
                        break;
                    case 2:
                        invoiceTypeText.setText(String.format("普票-%s", invoiceUnitName));
                        taxAmount = taxRate * totalPrice;
                        break;
                }

                taxContainer.setVisibility(View.VISIBLE);
                taxRateContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                invoiceTypeText.setText(String.format("专票-%s", invoiceUnitName));
                taxAmount = taxRate * totalPrice;

                taxContainer.setVisibility(View.VISIBLE);
                taxRateContainer.setVisibility(View.VISIBLE);
                break;
        }
        // Always formats to two decimals and then refreshes the total, so any change to taxAmount
        // above shows up in the payable amount.
        invoiceMoneyText.setText(String.format(Locale.CHINA, "￥%.2f", taxAmount));
        refreshTotal();
    }

}
