/*
 * Lets the buyer choose no invoice, a normal invoice for a person or a unit, or a special invoice,
 * and returns the choice and its details to the caller as a result bundle. On each resume,
 * setupEvents reads the amount, name, type, sub-kind and remark from the launching intent.
 * restoreSelection then redraws the buttons and sections for that type, and requestInvoiceInfo
 * loads the stored unit and qualification details into the fields. invoiceType (0 none, 1 normal,
 * 2 special) and invoiceSubType (1 person, 2 unit) come first from the extras and then from the
 * select methods. submit branches on both to decide which fields to check and which keys to put
 * before setResultAndFinish closes the screen.
 */
package net.miriria.purchase.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.activity.member.InvoiceAptitudeActivity;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.InvoiceInfoBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 发票信息
 */

public class InvoiceActivity extends BaseWithBackActivity {
    /**
     * Text color of the chosen option; each select method paints its chosen button with this and
     * the invoice_btn_sha background, and the others with normalColor and shop_btn_sha.
     */
    private int selectedColor = Color.parseColor("#3795f7");
    private int normalColor = Color.parseColor("#333333");

    /**
     * The three type buttons; selectNoInvoice, selectNormal and selectSpecial each paint one of
     * them selected and the other two normal.
     */
    private TextView notInvoiceBtn;
    private TextView normalBtn;
    private TextView specialBtn;

    /**
     * Shown one at a time: the normal-invoice fields for type 1 and the qualification view for
     * type 2; both are hidden for type 0.
     */
    private LinearLayout normalInvoiceLayout;
    private LinearLayout specialInvoiceLayout;

    /**
     * Person or unit choice for a normal invoice; selecting one also swaps whether nameEt or
     * unitEt with unitCodeEt is visible.
     */
    private TextView personBtn;
    private TextView unitBtn;

    private EditText nameEt;
    private EditText unitEt;
    private EditText unitCodeEt;

    private EditText invoiceMoneyEt;
    private EditText remarkEt;

    /**
     * Read-only view of the stored qualification, filled by invoiceCallback; submit treats an
     * empty companyUnit as no qualification on file for a special invoice.
     */
    private TextView companyUnit;
    private TextView companyCode;
    private TextView companyAddress;
    private TextView companyPhone;
    private TextView companyBank;
    private TextView companyAccount;

    /**
     * Content, amount and remark sections, hidden only when type 0 is selected.
     */
    private LinearLayout invoiceContentContainer;
    private LinearLayout invoiceMoneyContainer;
    private LinearLayout invoiceRemarkContainer;

    /**
     * Copied from the launching extras in setupEvents each time the screen resumes.
     */
    private String goodsTotal;
    private String userName;
    private String remark;
    /**
     * 0 no invoice, 1 normal, 2 special; submit and restoreSelection both switch on exactly these
     * values.
     */
    private int invoiceType = 0;
    /**
     * 1 person, 2 unit; only checked for a normal invoice, though a special-invoice result bundle
     * also carries it.
     */
    private int invoiceSubType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        // Only views are bound here; data loading waits for onResume, which follows onCreate and
        // runs again on every return to this screen.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("发票信息");

        notInvoiceBtn = (TextView) findViewById(R.id.not_btn_id);
        notInvoiceBtn.setOnClickListener(this);
        normalBtn = (TextView) findViewById(R.id.normal_btn_id);
        normalBtn.setOnClickListener(this);
        specialBtn = (TextView) findViewById(R.id.special_btn_id);
        specialBtn.setOnClickListener(this);

        normalInvoiceLayout = (LinearLayout) findViewById(R.id.normal_invoice_ll_id);
        personBtn = (TextView) findViewById(R.id.person_btn_id);
        personBtn.setOnClickListener(this);
        unitBtn = (TextView) findViewById(R.id.unit_btn_id);
        unitBtn.setOnClickListener(this);
        nameEt = (EditText) findViewById(R.id.name_et_id);
        unitEt = (EditText) findViewById(R.id.unit_et_id);
        unitCodeEt = (EditText) findViewById(R.id.unit_code_id);

        companyUnit = (TextView) findViewById(R.id.company_unit_id);
        companyCode = (TextView) findViewById(R.id.company_code_id);
        companyAddress = (TextView) findViewById(R.id.company_address_id);
        companyPhone = (TextView) findViewById(R.id.company_phone_id);
        companyBank = (TextView) findViewById(R.id.company_bank_id);
        companyAccount = (TextView) findViewById(R.id.company_account_id);

        invoiceMoneyEt = (EditText) findViewById(R.id.invoice_money_id);
        remarkEt = (EditText) findViewById(R.id.remark_et_id);

        specialInvoiceLayout = (LinearLayout) findViewById(R.id.special_invoice_ll_id);

        invoiceContentContainer = (LinearLayout) findViewById(R.id.invoice_content_container_ll_id);
        invoiceMoneyContainer = (LinearLayout) findViewById(R.id.invoice_money_container_id);
        invoiceRemarkContainer = (LinearLayout) findViewById(R.id.invoice_remark_container_id);

        // Kept local because only its click matters; onClick routes it to submit.
        Button confirmBtn = (Button) findViewById(R.id.confirm_btn_id);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.person_btn_id:
                selectPerson();
                break;
            case R.id.unit_btn_id:
                selectUnit();
                break;
            case R.id.normal_btn_id:
                selectNormal();
                // selectSpecial set the sub-kind to unit; the person or unit fields that show
                // decide it again.
                invoiceSubType = nameEt.getVisibility() == View.VISIBLE ? 1 : 2;
                break;
            case R.id.special_btn_id:
                selectSpecial();
                break;
            case R.id.not_btn_id:
                selectNoInvoice();
                break;
            case R.id.confirm_btn_id:
                submit();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume also refreshes the qualification after InvoiceAptitudeActivity,
        // opened from submit, returns, and it also writes the extras' values back over the edited
        // fields.
        setupEvents();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras, the fields keep their text and the type fields keep their values, which
        // are 0 and 1 on first show, so the screen opens on no invoice.
        if (extras != null) {
            // goodsTotal is the upper limit for the invoice amount checked in submit. If the
            // extras lack it, it stays null and submit refuses every amount.
            goodsTotal = extras.getString(ParamKey.Data.name());
            invoiceMoneyEt.setText(goodsTotal);

            userName = extras.getString(ParamKey.Name.name());
            nameEt.setText(userName);

            // getInt yields 0 for an absent key, so a missing type restores no invoice. A missing
            // sub-kind with type 1 selects neither person nor unit, and submit then finishes with
            // a null bundle until the user taps one.
            invoiceType = extras.getInt(ParamKey.Type.name());
            invoiceSubType = extras.getInt(ParamKey.SubType.name());
            remark = extras.getString(InvoiceExtraKey.Remark.name());
            remarkEt.setText(remark);
        }

        // Must follow the reads above, since it branches on the type and sub-kind just loaded.
        restoreSelection();

        requestInvoiceInfo();
    }

    /**
     * 完成
     */
    private void submit() {
        // Every field is read up front, hidden ones included. Type 0 passes the text through
        // unchecked. Types 1 and 2 check their fields in order and stop at the first failure,
        // naming it and, where there is a field, focusing it.
        String name = nameEt.getText().toString();
        String unit = unitEt.getText().toString();
        String unitCode = unitCodeEt.getText().toString();

        String company = companyUnit.getText().toString();
        String code = companyCode.getText().toString();
        String address = companyAddress.getText().toString();
        String phone = companyPhone.getText().toString();
        String bank = companyBank.getText().toString();
        String account = companyAccount.getText().toString();

        String invoiceMoney = invoiceMoneyEt.getText().toString();
        String remark = remarkEt.getText().toString();

        // Stays null for an invoiceType other than 0, 1 or 2, and that null is what reaches
        // setResultAndFinish at the end.
        Bundle bundle = null;
        switch (invoiceType) {
            case 0:
                // No invoice: nothing is checked, yet the bundle still carries the qualification,
                // amount and remark text currently shown.
                bundle = new Bundle();
                bundle.putInt(InvoiceExtraKey.Type.name(), invoiceType);
                bundle.putInt(InvoiceExtraKey.SubType.name(), invoiceSubType);
                bundle.putString(InvoiceExtraKey.SpeUnitName.name(), company);
                bundle.putString(InvoiceExtraKey.SpeUnitCode.name(), code);
                bundle.putString(InvoiceExtraKey.RegAddress.name(), address);
                bundle.putString(InvoiceExtraKey.RegMobile.name(), phone);
                bundle.putString(InvoiceExtraKey.Bank.name(), bank);
                bundle.putString(InvoiceExtraKey.BankAccount.name(), account);
                bundle.putString(InvoiceExtraKey.InvoiceMoney.name(), invoiceMoney);
                bundle.putString(InvoiceExtraKey.Remark.name(), remark);
                break;
            case 1:
                // Every branch of this switch returns, so control never falls through into case 2.
                switch (invoiceSubType) {
                    case 1:
                        // Person: the name must be non-empty, then the amount must parse and stay
                        // within the goods total.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShort(nameEt.getHint().toString());
                            nameEt.requestFocus();
                            return;
                        }

                        if (!isMoney(invoiceMoney)) {
                            ToastUtils.showShort(invoiceMoneyEt.getHint().toString());
                            invoiceMoneyEt.requestFocus();
                            return;
                        }

                        // The amount may equal the goods total but not exceed it. For example, 100
                        // against a total of 99.5 is refused, and so is any amount when no goods
                        // total was passed.
                        if (isOverGoodsTotal(invoiceMoney)) {
                            ToastUtils.showShort("发票金额不能大于商品总金额");
                            invoiceMoneyEt.requestFocus();
                            return;
                        }

                        bundle = new Bundle();
                        bundle.putInt(InvoiceExtraKey.Type.name(), invoiceType);
                        bundle.putInt(InvoiceExtraKey.SubType.name(), invoiceSubType);
                        bundle.putString(InvoiceExtraKey.Name.name(), name);
                        bundle.putString(InvoiceExtraKey.InvoiceMoney.name(), invoiceMoney);
                        bundle.putString(InvoiceExtraKey.Remark.name(), remark);
                        IntentUtils.setResultAndFinish(this, bundle);
                        return;
                    case 2:
                        // Unit: the unit name and unit code must both be non-empty before the same
                        // two amount checks.
                        if (TextUtils.isEmpty(unit)) {
                            ToastUtils.showShort(unitEt.getHint().toString());
                            unitEt.requestFocus();
                            return;
                        }

                        if (TextUtils.isEmpty(unitCode)) {
                            ToastUtils.showShort(unitCodeEt.getHint().toString());
                            unitCodeEt.requestFocus();
                            return;
                        }

                        if (!isMoney(invoiceMoney)) {
                            ToastUtils.showShort(invoiceMoneyEt.getHint().toString());
                            invoiceMoneyEt.requestFocus();
                            return;
                        }
                        if (isOverGoodsTotal(invoiceMoney)) {
                            ToastUtils.showShort("发票金额不能大于商品总金额");
                            invoiceMoneyEt.requestFocus();
                            return;
                        }

                        bundle = new Bundle();
                        bundle.putInt(InvoiceExtraKey.Type.name(), invoiceType);
                        bundle.putInt(InvoiceExtraKey.SubType.name(), invoiceSubType);
                        bundle.putString(InvoiceExtraKey.UnitName.name(), unit);
                        bundle.putString(InvoiceExtraKey.UnitCode.name(), unitCode);
                        bundle.putString(InvoiceExtraKey.InvoiceMoney.name(), invoiceMoney);
                        bundle.putString(InvoiceExtraKey.Remark.name(), remark);
                        IntentUtils.setResultAndFinish(this, bundle);
                        return;
                    default:
                        // A sub-kind of 0 or any other value, for example from an absent extra,
                        // finishes with a null bundle.
                        IntentUtils.setResultAndFinish(this, null);
                        return;
                }
            case 2:
                // A special invoice needs a stored qualification; with none, the dialog offers to
                // add one and this screen stays open.
                if (TextUtils.isEmpty(company)) {
                    ConfirmDialog.showConfirmWithCancel(this, "提示", "请添加发票资质", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // The new qualification reaches the fields through requestInvoiceInfo
                            // when onResume runs on return.
                            IntentUtils.startActivityForResult(activity, InvoiceAptitudeActivity.class, 1);
                        }
                    });
                    return;
                }
                if (!isMoney(invoiceMoney)) {
                    ToastUtils.showShort(invoiceMoneyEt.getHint().toString());
                    invoiceMoneyEt.requestFocus();
                    return;
                }
                if (isOverGoodsTotal(invoiceMoney)) {
                    ToastUtils.showShort("发票金额不能大于商品总金额");
                    invoiceMoneyEt.requestFocus();
                    return;
                }
                // Whenever invoiceType is 2, invoiceSubType is also 2, because every path to type
                // 2 passes through selectSpecial.
                bundle = new Bundle();
                bundle.putInt(InvoiceExtraKey.Type.name(), invoiceType);
                bundle.putInt(InvoiceExtraKey.SubType.name(), invoiceSubType);
                bundle.putString(InvoiceExtraKey.SpeUnitName.name(), company);
                bundle.putString(InvoiceExtraKey.SpeUnitCode.name(), code);
                bundle.putString(InvoiceExtraKey.RegAddress.name(), address);
                bundle.putString(InvoiceExtraKey.RegMobile.name(), phone);
                bundle.putString(InvoiceExtraKey.Bank.name(), bank);
                bundle.putString(InvoiceExtraKey.BankAccount.name(), account);
                bundle.putString(InvoiceExtraKey.InvoiceMoney.name(), invoiceMoney);
                bundle.putString(InvoiceExtraKey.Remark.name(), remark);
                break;
        }
        // Reached only from case 0, case 2, or a type that matched no case.
        IntentUtils.setResultAndFinish(this, bundle);
    }

    /**
     * Whether the text is an amount; no text, empty text, or "." typed alone, is none.
     */
    private static boolean isMoney(String text) {
        // Float.parseFloat throws NullPointerException for null and NumberFormatException for
        // non-numeric text. It also accepts forms such as " 12.5 " with surrounding spaces or
        // "1e2", and those count as amounts here.
        try {
            Float.parseFloat(text);
            return true;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Whether the amount is over the goods total; with no goods total to compare, it counts as
     * over.
     */
    private boolean isOverGoodsTotal(String invoiceMoney) {
        // Callers run isMoney on invoiceMoney first, so its parse cannot throw here. Example:
        // amount "50" against total "50" gives 50 > 50, false, so it is allowed. A null total
        // returns true before any parse.
        return !isMoney(goodsTotal) || Float.parseFloat(invoiceMoney) > Float.parseFloat(goodsTotal);
    }

    /**
     * 加载发票信息
     */
    Callback<InvoiceInfoBean> invoiceCallback = new Callback<InvoiceInfoBean>() {
        @Override
        public void onResponse(Call<InvoiceInfoBean> call, Response<InvoiceInfoBean> response) {
            // hideLoading comes first in both callbacks, so the indicator from requestInvoiceInfo
            // is cleared on every outcome.
            hideLoading();
            // body() is null when the HTTP status is not a success; that case is reported as a
            // server error.
            InvoiceInfoBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                InvoiceInfoBean.DataBean data = bean.getData();
                if (data != null) {
                    // The same stored unit name and code prefill both the editable unit fields of
                    // a normal invoice and the read-only qualification view used for a special
                    // one.
                    unitEt.setText(data.getFaPiaoEntity2DWName());
                    unitCodeEt.setText(data.getFaPiaoEntity2DWSbh());

                    companyUnit.setText(data.getFaPiaoEntity2DWName());
                    companyCode.setText(data.getFaPiaoEntity2DWSbh());
                    companyAddress.setText(data.getFaPiaoEntity2DWAddress());
                    companyPhone.setText(data.getFaPiaoEntity2DWTel());
                    companyBank.setText(data.getFaPiaoEntity2DWBank());
                    companyAccount.setText(data.getFaPiaoEntity2DWBankNumber());
                }
            }
        }

        @Override
        public void onFailure(Call<InvoiceInfoBean> call, Throwable t) {
            // A network failure only clears the loading indicator; the fields keep whatever they
            // held.
            hideLoading();
        }
    };

    /**
     * 请求发票信息
     */
    private void requestInvoiceInfo() {
        // Each call enqueues a new request sharing invoiceCallback, and onResume calls this every
        // time, so each return to the screen fetches again.
        showLoading();
        Map<String, Object> formData = new HashMap<>();
        formData.put("token", getToken());
        retrofit.create(PurchaseApi.class)
                .getInvoiceDetail(getAuthParams(), formData)
                .enqueue(invoiceCallback);
    }

    /**
     * 还原选择
     */
    private void restoreSelection() {
        // A type outside 0 to 2 leaves the buttons and sections as they are.
        switch (invoiceType) {
            case 0:
                selectNoInvoice();
                break;
            case 1:
                // selectNormal leaves invoiceSubType untouched, so the inner switch still sees the
                // sub-kind read from the extras.
                selectNormal();

                switch (invoiceSubType) {
                    case 1:
                        selectPerson();
                        break;
                    case 2:
                        selectUnit();
                        break;
                }
                break;
            case 2:
                selectSpecial();
                break;
        }
    }

    /**
     * 不开发票
     */
    private void selectNoInvoice() {
        notInvoiceBtn.setTextColor(selectedColor);
        notInvoiceBtn.setBackgroundResource(R.drawable.invoice_btn_sha);
        normalBtn.setTextColor(normalColor);
        normalBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        specialBtn.setTextColor(normalColor);
        specialBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        normalInvoiceLayout.setVisibility(View.GONE);
        specialInvoiceLayout.setVisibility(View.GONE);
        invoiceContentContainer.setVisibility(View.GONE);
        invoiceMoneyContainer.setVisibility(View.GONE);
        invoiceRemarkContainer.setVisibility(View.GONE);
        // invoiceSubType is kept; for type 0, submit only copies it into the bundle.
        invoiceType = 0;
    }

    /**
     * 普通发票
     */
    private void selectNormal() {
        notInvoiceBtn.setTextColor(normalColor);
        notInvoiceBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        normalBtn.setTextColor(selectedColor);
        normalBtn.setBackgroundResource(R.drawable.invoice_btn_sha);
        specialBtn.setTextColor(normalColor);
        specialBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        normalInvoiceLayout.setVisibility(View.VISIBLE);
        specialInvoiceLayout.setVisibility(View.GONE);
        invoiceContentContainer.setVisibility(View.VISIBLE);
        invoiceMoneyContainer.setVisibility(View.VISIBLE);
        invoiceRemarkContainer.setVisibility(View.VISIBLE);
        invoiceType = 1;
    }

    /**
     * 个人
     */
    private void selectPerson() {
        personBtn.setTextColor(selectedColor);
        personBtn.setBackgroundResource(R.drawable.invoice_btn_sha);
        unitBtn.setTextColor(normalColor);
        unitBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        nameEt.setVisibility(View.VISIBLE);
        unitEt.setVisibility(View.GONE);
        unitCodeEt.setVisibility(View.GONE);
        // Also sets the type to normal, since a person or unit choice applies only to a normal
        // invoice.
        invoiceType = 1;
        invoiceSubType = 1;
    }

    /**
     * 单位
     */
    private void selectUnit() {
        personBtn.setTextColor(normalColor);
        personBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        unitBtn.setTextColor(selectedColor);
        unitBtn.setBackgroundResource(R.drawable.invoice_btn_sha);
        nameEt.setVisibility(View.GONE);
        unitEt.setVisibility(View.VISIBLE);
        unitCodeEt.setVisibility(View.VISIBLE);
        invoiceType = 1;
        invoiceSubType = 2;
    }

    /**
     * 专用发票
     */
    private void selectSpecial() {
        notInvoiceBtn.setTextColor(normalColor);
        notInvoiceBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        normalBtn.setTextColor(normalColor);
        normalBtn.setBackgroundResource(R.drawable.shop_btn_sha);
        specialBtn.setTextColor(selectedColor);
        specialBtn.setBackgroundResource(R.drawable.invoice_btn_sha);
        normalInvoiceLayout.setVisibility(View.GONE);
        specialInvoiceLayout.setVisibility(View.VISIBLE);
        invoiceContentContainer.setVisibility(View.VISIBLE);
        invoiceMoneyContainer.setVisibility(View.VISIBLE);
        invoiceRemarkContainer.setVisibility(View.VISIBLE);
        invoiceType = 2;
        invoiceSubType = 2;
    }

    /**
     * Keys of the result bundle, each used through name(); which ones are present depends on the
     * type and sub-kind handled in submit. Remark is also the key read from the launching extras
     * in setupEvents.
     */
    public enum InvoiceExtraKey {
        Type,
        SubType,
        Name,
        InvoiceMoney,
        Remark,
        UnitName,
        UnitCode,
        SpeUnitName,
        SpeUnitCode,
        RegAddress,
        RegMobile,
        Bank,
        BankAccount
    }
}
