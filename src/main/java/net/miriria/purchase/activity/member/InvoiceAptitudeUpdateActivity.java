/*
 * Edits the invoice qualification record: it prefills six input fields from the server, checks
 * them, and submits them through addInvoice. onCreate runs initViews and then setupEvents, so
 * loadInvoice fires once per creation, and queryCallback copies the fetched values and record id
 * into the form. saveInvoice validates every field in screen order, then the agreement checkbox,
 * before building the request; saveCallback reports the result. The agreement text opens
 * InvoiceAgreementDialog so the terms can be read before the box is ticked.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.InvoiceAddBean;
import net.miriria.purchase.bean.result.InvoiceInfoBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.address.InvoiceAgreementDialog;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 更新发票资质
 */

public class InvoiceAptitudeUpdateActivity extends BaseWithBackActivity {

    /**
     * Inputs in the order saveInvoice checks them; each one's hint is reused as its empty-field
     * message.
     */
    private EditText unitEdit, codeEdit, addressEdit, phoneEdit, bankEdit, accountEdit;

    /**
     * Must be checked before saveInvoice will submit anything.
     */
    private CheckBox agreeCheckBox;

    /**
     * Id of the record being edited, copied from the query; it is 0 until the query returns data,
     * and it is sent as the id of the save.
     */
    private int invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_aptitude_update);
        initViews();
        // The fetch runs once from onCreate, not from onResume as on the view-only screen, so
        // edits in progress are not overwritten when the activity resumes.
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("发票资质");
        unitEdit = (EditText) findViewById(R.id.company_unit_id);
        codeEdit = (EditText) findViewById(R.id.company_code_id);
        addressEdit = (EditText) findViewById(R.id.company_address_id);
        phoneEdit = (EditText) findViewById(R.id.company_phone_id);
        bankEdit = (EditText) findViewById(R.id.company_bank_id);
        accountEdit = (EditText) findViewById(R.id.company_account_id);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_cb_id);
        TextView agreeText = (TextView) findViewById(R.id.agreement_tv_id);
        // The click listener sits on the whole TextView, not only on the bracketed title passed as
        // the second argument, so a tap anywhere on the sentence opens the agreement.
        agreeText.setText(SpannableUtils.colorLinkText("我已阅读并同意《开票资质确认书》",
                "《开票资质确认书》"));
        agreeText.setOnClickListener(this);
        ((TextView) findViewById(R.id.confirm_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.agreement_tv_id:
                new InvoiceAgreementDialog(this).show();
                break;
            case R.id.confirm_btn_id:
                saveInvoice();
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        loadInvoice();
    }


    /**
     * Same handling as the view-only screen's query, but it fills editable fields so the user
     * starts from the stored values.
     */
    Callback<InvoiceInfoBean> queryCallback = new Callback<InvoiceInfoBean>() {
        @Override
        public void onResponse(Call<InvoiceInfoBean> call, Response<InvoiceInfoBean> response) {
            hideLoading();
            InvoiceInfoBean invoiceInfo = response.body();
            if (invoiceInfo == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (invoiceInfo.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", invoiceInfo.getMessage());
                } else {
                    InvoiceInfoBean.DataBean dataBean = invoiceInfo.getData();
                    // With no data the fields stay empty and invoiceId stays 0.
                    if (dataBean != null) {
                        invoiceId = dataBean.getId();

                        unitEdit.setText(dataBean.getFaPiaoEntity2DWName());

                        codeEdit.setText(dataBean.getFaPiaoEntity2DWSbh());
                        addressEdit.setText(dataBean.getFaPiaoEntity2DWAddress());
                        phoneEdit.setText(dataBean.getFaPiaoEntity2DWTel());
                        bankEdit.setText(dataBean.getFaPiaoEntity2DWBank());
                        accountEdit.setText(dataBean.getFaPiaoEntity2DWBankNumber());
                    }

                }
            }
        }

        @Override
        public void onFailure(Call<InvoiceInfoBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * 加载发票信息
     */
    private void loadInvoice() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        retrofit.create(PurchaseApi.class).getInvoiceDetail(getAuthParams(), map)
                .enqueue(queryCallback);
    }

    /**
     * Success reports 保存成功 through showMessageAndFinish. A null or isError body shows a dialog and
     * leaves the form filled so the user can retry.
     */
    Callback<InvoiceAddBean> saveCallback = new Callback<InvoiceAddBean>() {
        @Override
        public void onResponse(Call<InvoiceAddBean> call, Response<InvoiceAddBean> response) {
            hideLoading();
            InvoiceAddBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                } else {
                    ConfirmDialog.showMessageAndFinish(activity, "提示", "保存成功");
                }
            }
        }

        @Override
        public void onFailure(Call<InvoiceAddBean> call, Throwable t) {
            hideLoading();
            // Unlike queryCallback, a network failure here is reported to the user.
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    /**
     * 保存
     */
    private void saveInvoice() {
        // All six values are read before any check so the request below can use them.
        String name = unitEdit.getText().toString();
        String code = codeEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String bank = bankEdit.getText().toString();
        String account = accountEdit.getText().toString();
        // Checks stop at the first empty field, toast its hint and move focus there. For example,
        // with name filled but code empty, only the code hint shows and focus lands on codeEdit.
        // TextUtils.isEmpty does not trim, so a field of spaces passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(unitEdit.getHint().toString());
            unitEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(codeEdit.getHint().toString());
            codeEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(addressEdit.getHint().toString());
            addressEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(phoneEdit.getHint().toString());
            phoneEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.showShort(bankEdit.getHint().toString());
            bankEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(accountEdit.getHint().toString());
            accountEdit.requestFocus();
            return;
        }
        // The agreement check comes last, so field errors are reported first.
        if (!agreeCheckBox.isChecked()) {
            ToastUtils.showShort("同意协议才有修改");
            return;
        }

        // The indicator is shown only after validation passes, so an early return never leaves it
        // visible.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        // The fetched id with the filled fields updates that record through addInvoice; the
        // view-only screen deletes through the same call with blank fields.
        map.put("id", invoiceId);
        map.put("fapiaoentity2dwname", name);//单位名称
        map.put("fapiaoentity2dwsbh", code);//纳税识别码
        map.put("fapiaoentity2dwaddress", address);//注册地址
        map.put("fapiaoentity2dwtel", phone);//电话
        map.put("fapiaoentity2dwbank", bank);//开户行
        map.put("fapiaoentity2dwbanknumber", account);//银行账号
        retrofit.create(PurchaseApi.class).addInvoice(getAuthParams(), map)
                .enqueue(saveCallback);

    }

}
