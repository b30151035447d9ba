/*
 * Shows the user's saved invoice qualification details read-only and lets the user edit or delete
 * them. Each onResume runs setupEvents, which calls loadInvoice to fetch the record; queryCallback
 * then fills six text views and keeps the record id in invoiceId. The update button opens
 * InvoiceAptitudeUpdateActivity, and because the fetch repeats on resume, returning from it shows
 * the new values. Delete asks for confirmation, then sends the record id with every field blank
 * through the same addInvoice call the update screen uses; deleteCallback reports the outcome.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.view.View;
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
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 发票资质
 */

public class InvoiceAptitudeActivity extends BaseWithBackActivity {

    /**
     * Display-only views for the six invoice fields the server returns.
     */
    private TextView unitText, codeText, addressText, phoneText, bankText, accountText;

    /**
     * Record id from the last query that returned data; it stays at the int default 0 until data
     * arrives, and deleteInvoice sends whatever value it holds.
     */
    private int invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_aptitude);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("发票资质");
        unitText = (TextView) findViewById(R.id.company_unit_id);
        codeText = (TextView) findViewById(R.id.company_code_id);
        addressText = (TextView) findViewById(R.id.company_address_id);
        phoneText = (TextView) findViewById(R.id.company_phone_id);
        bankText = (TextView) findViewById(R.id.company_bank_id);
        accountText = (TextView) findViewById(R.id.company_account_id);
        ((TextView) findViewById(R.id.update_btn_id)).setOnClickListener(this);
        ((TextView) findViewById(R.id.del_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.update_btn_id:
                IntentUtils.startActivity(this, InvoiceAptitudeUpdateActivity.class);
                break;
            case R.id.del_btn_id:
                ConfirmDialog.showConfirmWithCancel(this, "提示", "是否要删除？",
                        new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                deleteInvoice();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupEvents();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        loadInvoice();
    }

    /**
     * Every branch first hides the indicator shown by loadInvoice. Retrofit gives a null body for
     * an unsuccessful or unparsed response, which shows a generic server error. A body flagged
     * isError shows the server's message; otherwise the data fills the views.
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
                    // Missing data leaves the views and invoiceId as they were.
                    if (dataBean != null) {
                        invoiceId = dataBean.getId();

                        unitText.setText(dataBean.getFaPiaoEntity2DWName());

                        codeText.setText(dataBean.getFaPiaoEntity2DWSbh());
                        addressText.setText(dataBean.getFaPiaoEntity2DWAddress());
                        phoneText.setText(dataBean.getFaPiaoEntity2DWTel());
                        bankText.setText(dataBean.getFaPiaoEntity2DWBank());
                        accountText.setText(dataBean.getFaPiaoEntity2DWBankNumber());
                    }

                }
            }
        }

        @Override
        public void onFailure(Call<InvoiceInfoBean> call, Throwable t) {
            // A network failure here only hides the indicator and shows no message, unlike
            // deleteCallback.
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
        // Auth values go alongside the token map; the call runs asynchronously and its result
        // arrives in queryCallback.
        retrofit.create(PurchaseApi.class).getInvoiceDetail(getAuthParams(), map)
                .enqueue(queryCallback);
    }

    /**
     * Same null, isError and success ladder as queryCallback; success reports 删除成功 through
     * showMessageAndFinish.
     */
    Callback<InvoiceAddBean> deleteCallback = new Callback<InvoiceAddBean>() {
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
                    ConfirmDialog.showMessageAndFinish(activity, "提示", "删除成功");
                }
            }
        }

        @Override
        public void onFailure(Call<InvoiceAddBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    /**
     * 删除发票信息
     */
    private void deleteInvoice() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("id", invoiceId);
        // Blanking all six fields for the current id through addInvoice is what performs the
        // deletion here.
        map.put("fapiaoentity2dwname", "");//单位名称
        map.put("fapiaoentity2dwsbh", "");//纳税识别码
        map.put("fapiaoentity2dwaddress", "");//注册地址
        map.put("fapiaoentity2dwtel", "");//电话
        map.put("fapiaoentity2dwbank", "");//开户行
        map.put("fapiaoentity2dwbanknumber", "");//银行账号
        retrofit.create(PurchaseApi.class).addInvoice(getAuthParams(), map)
                .enqueue(deleteCallback);
    }

}
