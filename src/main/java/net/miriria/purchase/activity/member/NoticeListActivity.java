/*
 * Shows a list of notices for one category passed in the launching intent, and opens a detail
 * screen for a tapped row. onCreate runs initViews, which binds the list view to an adapter over
 * the notices list, then setupEvents, which starts the request. The Retrofit callback clears and
 * refills that same list in place and calls notifyDataSetChanged, so the adapter and callback must
 * keep sharing one list instance. After a successful load, the tips view and the list are toggled
 * so only one of them is visible.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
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

import net.miriria.purchase.adapter2.NoticeAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.NoticeListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;

public class NoticeListActivity extends BaseWithBackActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Handed to NoticeAdapter in initViews, then cleared and refilled in place by the callback
     * before notifyDataSetChanged.
     */
    private List<NoticeListBean.DataBean.RowsBean> notices;
    private NoticeAdapter adapter;
    private TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        this.initViews();
        this.setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        this.tipsView = (TextView) this.findViewById(R.id.tips_id);

        this.listView = (ListView) this.findViewById(R.id.list_view_id);
        this.notices = new ArrayList<>();
        this.adapter = new NoticeAdapter(this, this.notices);
        this.listView.setAdapter(this.adapter);

        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter at that position and is forwarded to NoticeInfoActivity
        // through IntentUtils.
        NoticeListBean.DataBean.RowsBean item = (NoticeListBean.DataBean.RowsBean) parent.getItemAtPosition(position);
        IntentUtils.startActivityWithSerializable(this.activity, NoticeInfoActivity.class, item);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        this.loadNotices();
    }

    private void loadNotices() {
        Intent intent = this.getIntent();
        // A missing extra gives -1, which matches neither case below, so the title is left
        // unchanged and -1 is still sent as the type.
        int type = intent.getIntExtra(ParamKey.Type.name(), -1);
        switch (type) {
            case 0://营销活动
                this.setTitleText("营销活动");
                break;
            case 1://平台公告
                this.setTitleText("平台公告");
                break;
        }

        this.showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("token", this.getToken());
        // Requests page 1 with a page size of 10; nothing here asks for later pages.
        data.put("pageindex", 1);
        data.put("pagesize", 10);
        data.put("type", type);
        retrofit.create(PurchaseApi.class).getNotices(this.getAuthParams(), data).enqueue(this.noticeCallback);
    }

    Callback<NoticeListBean> noticeCallback = new Callback<NoticeListBean>() {
        @Override
        public void onResponse(Call<NoticeListBean> call, Response<NoticeListBean> response) {
            NoticeListActivity.this.hideLoading();
            NoticeListBean result = response.body();
            // A null body, as Retrofit returns for a non-2xx response, shows a generic
            // server-error dialog.
            if (result == null) {
                ConfirmDialog.showMessage(NoticeListActivity.this.activity, "提示", "服务器异常！");
                return;
            }
            if (result.isIsError()) {
                ConfirmDialog.showMessage(NoticeListActivity.this.activity, "提示", result.getMessage());
            } else {
                NoticeListBean.DataBean data = result.getData();

                NoticeListActivity.this.notices.clear();
                // Null rows are treated as an empty list, which then takes the branch that shows
                // the tips view.
                if (data.getRows() != null) {
                    NoticeListActivity.this.notices.addAll(data.getRows());
                }
                if (NoticeListActivity.this.notices.size() > 0) {
                    NoticeListActivity.this.tipsView.setVisibility(View.GONE);
                    NoticeListActivity.this.listView.setVisibility(View.VISIBLE);
                } else {
                    NoticeListActivity.this.tipsView.setVisibility(View.VISIBLE);
                    NoticeListActivity.this.listView.setVisibility(View.GONE);
                }
                NoticeListActivity.this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<NoticeListBean> call, Throwable t) {
            // Network failure only dismisses the loading indicator; no message is shown and the
            // list keeps its previous content.
            NoticeListActivity.this.hideLoading();
        }
    };
}
