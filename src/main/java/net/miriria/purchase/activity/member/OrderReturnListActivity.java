/*
 * Lists the user's return requests page by page, with pull-down refresh and pull-up load-more.
 * pageIndex is the page last asked for, and pageCount comes from the server's total. refresh goes
 * back to page 1 and clears the rows, while loadMore advances only while pages remain. Each list
 * answer appends rows, switches between the list and an empty-state image, and ends the pull
 * indicator; a failed or rejected page steps pageIndex back, so the next pull asks for it again.
 * Cancelling a row from the adapter sends a cancel request and, on success, reloads from page 1.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.pulltorefresh.PullToRefreshBase;
import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.adapter2.ReturnListAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.CancelOrderReturnBean;
import net.miriria.purchase.bean.result.OrderReturnListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.NumberUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 退货列表
 */
public class OrderReturnListActivity extends BaseWithBackActivity
        implements PullToRefreshBase.OnRefreshListener2, ReturnListAdapter.OnCancelListener {

    private ImageView emptyTipsIv;
    private PullToRefreshListView listView;
    /**
     * Backing list shared with listAdapter; answers append to it, so refresh must clear it before
     * asking for page 1.
     */
    private List<OrderReturnListBean.DataBean.RowsBean> returnRows;
    private ReturnListAdapter listAdapter;
    /**
     * One-based page last requested; the callbacks only step it back while it is above 1.
     */
    private int pageIndex;
    /**
     * Page total from the last good answer; it is 0 before any answer, so loadMore only ends the
     * indicator until the first page arrives.
     */
    private int pageCount;

    /**
     * Row whose cancel was requested, kept so that cancelReturn can read its return number.
     */
    private OrderReturnListBean.DataBean.RowsBean selectedRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("退货单");
        emptyTipsIv = (ImageView) findViewById(R.id.tips_id);
        this.listView = (PullToRefreshListView) findViewById(R.id.list_view_id);
        returnRows = new ArrayList<>();
        listAdapter = new ReturnListAdapter(this, returnRows);
        listAdapter.setListener(this);
        listView.setAdapter(listAdapter);
        // BOTH enables pulling down, which refreshes, and pulling up, which loads more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        refresh();
    }

    private void refresh() {
        // Clearing and notifying before the request empties the visible list at once, so page 1 is
        // never appended to old rows.
        pageIndex = 1;
        returnRows.clear();
        listAdapter.notifyDataSetChanged();

        requestPage();
    }

    private void loadMore() {
        // For example, with pageCount 3, pull-ups from page 1 request page 2 and then page 3; a
        // further pull-up requests nothing.
        if (pageIndex < pageCount) {
            pageIndex++;
            requestPage();
        } else {
            // With no page left the pull indicator is still ended, deferred by 300 ms instead of
            // being called directly inside the pull callback.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 300);
        }
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        refresh();
    }

    // 上拉加载更多
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        loadMore();
    }

    private void requestPage() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("pageindex", pageIndex);
        // Page size is fixed at 10, while pageCount is derived from the total alone in the call to
        // NumberUtils.pageCount.
        params.put("pagesize", 10);
        Call<OrderReturnListBean> call = retrofit.create(PurchaseApi.class)
                .listOrderReturns(getAuthParams(), params);
        call.enqueue(listCallback);
    }

    /**
     * Handles one page answer; the pull indicator is ended after every branch, as well as on
     * failure.
     */
    Callback<OrderReturnListBean> listCallback = new Callback<OrderReturnListBean>() {
        @Override
        public void onResponse(Call<OrderReturnListBean> call, Response<OrderReturnListBean> response) {
            hideLoading();
            OrderReturnListBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                // Stepping back means a failed page 3 leaves pageIndex at 2, so the next pull-up
                // requests page 3 again; page 1 is never stepped below.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                } else {
                    OrderReturnListBean.DataBean data = result.getData();
                    pageCount = NumberUtils.pageCount(data.getTotal());

                    if (data.getRows() != null) {
                        returnRows.addAll(data.getRows());
                    }
                    // The empty image shows only when no rows have been gathered across all the
                    // pages loaded so far.
                    if (returnRows.size() > 0) {
                        emptyTipsIv.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        emptyTipsIv.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    listAdapter.notifyDataSetChanged();
                }
            }
            // Ends the refresh or load-more indicator on every answer.
            listView.onRefreshComplete();
        }

        @Override
        public void onFailure(Call<OrderReturnListBean> call, Throwable t) {
            hideLoading();
            if (pageIndex > 1) {
                pageIndex--;
            }
            listView.onRefreshComplete();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    /**
     * Called by the adapter for a row's cancel action; the request is sent right away, with no
     * confirmation asked here.
     */
    @Override
    public void onCancelOrder(OrderReturnListBean.DataBean.RowsBean dataBean) {
        selectedRow = dataBean;
        cancelReturn();
    }

    private void cancelReturn() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("returnnumber", selectedRow.getReturnNumber());
        Call<CancelOrderReturnBean> call = retrofit.create(PurchaseApi.class)
                .cancelOrderReturn(getAuthParams(), params);
        call.enqueue(cancelCallback);
    }

    Callback<CancelOrderReturnBean> cancelCallback = new Callback<CancelOrderReturnBean>() {
        @Override
        public void onResponse(Call<CancelOrderReturnBean> call, Response<CancelOrderReturnBean> response) {
            hideLoading();
            CancelOrderReturnBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (result.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                } else {
                    // After a successful cancel the list reloads from page 1, so the row's new
                    // state is shown.
                    ConfirmDialog.showMessage(activity, "提示", result.getMessage());
                    refresh();
                }
            }
        }

        // A cancel failure only hides the loading indicator; the list is left as it was.
        @Override
        public void onFailure(Call<CancelOrderReturnBean> call, Throwable t) {
            hideLoading();
        }
    };

}
