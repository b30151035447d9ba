/*
 * Shows the account security screen. It builds a list of rows from two string arrays, then fills
 * in their values after one token-authenticated request to PurchaseApi. onCreate runs initViews
 * before setupEvents, because setupEvents adds rows to the list and adapter that initViews
 * creates. The response callback stores the returned data in accountData, sets the overall level
 * label and the values of the first three rows, and refreshes the adapter. Taps on rows 0 and 2
 * pass the stored check phone to the next screen, so they do nothing until a successful response
 * with data has arrived.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import net.miriria.purchase.adapter2.SecurityAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.KeyValueBean;
import net.miriria.purchase.bean.result.AccountSecurityBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;

/**
 * 描述:  账户安全
 */
public class AccountSecurityActivity extends BaseWithBackActivity implements AdapterView.OnItemClickListener {
    private TextView levelText;
    private List<KeyValueBean> items;
    private SecurityAdapter adapter;
    /**
     * Response data kept for row clicks; null until the security request succeeds with data.
     */
    private AccountSecurityBean.DataBean accountData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);

        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("账户安全");

        levelText = (TextView) findViewById(R.id.level_id);

        items = new ArrayList<>();
        // The adapter shares this list, so rows added or changed later appear after
        // notifyDataSetChanged.
        adapter = new SecurityAdapter(this, items);
        ListView listView = (ListView) findViewById(R.id.list_view_id);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of the account_title array: 0 opens password change, 1 opens
        // mobile verification, 2 opens pay-password change; any other position is ignored.
        switch (position) {
            case 0:
                if (accountData != null)
                    IntentUtils.startActivityWithStringId(this, ModifyPassActivity.class, accountData.getCheckPhone());
                break;
            case 1:
                IntentUtils.startActivity(this, MobileVerifyActivity.class);
                break;
            case 2:
                if (accountData != null)
                    IntentUtils.startActivityWithStringId(this, ModifyPayPassActivity.class, accountData.getCheckPhone());
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();

        String[] titles = getResources().getStringArray(R.array.account_title);
        String[] subTitles = getResources().getStringArray(R.array.account_subtitle);
        // Each row takes its title and subtitle from the same index, so account_subtitle needs at
        // least as many entries as account_title.
        for (int i = 0; i < titles.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(titles[i]);
            bean.setSubTitle(subTitles[i]);
            items.add(bean);
        }
        // Sent only after the rows exist, since the callback writes into items.get(0) to
        // items.get(2).
        requestAccountSecurity();
    }

    Callback<AccountSecurityBean> securityCallback = new Callback<AccountSecurityBean>() {
        @Override
        public void onResponse(Call<AccountSecurityBean> call, Response<AccountSecurityBean> response) {
            hideLoading();

            AccountSecurityBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {//有错
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {//没有错
                    AccountSecurityBean.DataBean data = bean.getData();
                    // accountData is stored even when data is null; rows 0 and 2 open nothing
                    // while it is null, as before the response arrives.
                    accountData = data;
                    if (data != null) {
                        String level = "";
                        // Maps 0, 1 and 2 to low, medium and high; any other value leaves the
                        // label empty.
                        switch (data.getSecurityLevel()) {
                            case 0:
                                level = "低";
                                break;
                            case 1:
                                level = "中";
                                break;
                            case 2:
                                level = "高";
                                break;
                        }
                        levelText.setText(level);

                        String passwordLevel = "";
                        switch (data.getPassWordSLv()) {
                            case 0:
                                passwordLevel = "弱";
                                break;
                            case 1:
                                passwordLevel = "中";
                                break;
                            case 2:
                                passwordLevel = "高";
                                break;
                        }
                        // Fixed row positions: 0 is password strength and 1 is the bound phone.
                        // Row 2 is the pay password, shown as set only when the server sends "1"
                        // and left blank otherwise.
                        items.get(0).setValue(passwordLevel);
                        items.get(1).setValue(data.getCheckPhone());
                        items.get(2).setValue(data.getPayPassWord().equals("1") ? "已设置" : "");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AccountSecurityBean> call, Throwable t) {
            // A network failure only closes the loading indicator; the rows keep their subtitles
            // and get no values.
            hideLoading();
        }
    };

    private void requestAccountSecurity() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        retrofit.create(PurchaseApi.class).getAccountSecurity(getAuthParams(), params).enqueue(securityCallback);
    }
}
