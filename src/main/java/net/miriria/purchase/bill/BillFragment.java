/*
 * Shows a paged list of bills for one bill state and fills three quota labels: total, used and
 * usable. initData reads the state from the arguments and loads page 1. Pull-down reloads page 1,
 * and pull-up asks for the next page while pageIndex is below totalPages. Every page request goes
 * out through requestPage and is answered in billCallback, which updates the labels, the page
 * count, the rows and the empty-tip visibility, then ends the pull. pageIndex and totalPages are
 * shared by the request side and the callback, so the callback acts on pageIndex as it stands when
 * the answer arrives.
 */
package net.miriria.purchase.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import net.miriria.purchase.adapter2.BillListAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.result.BillListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.NumberUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * Rows are appended page by page; the answer to page 1 clears them first, so the list only ever
 * holds pages 1..pageIndex of the latest reload.
 */
public class BillFragment extends CartCountFragment implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Set by initViews. setUserVisibleHint only loads once this is true, because the hint can
     * arrive before initViews has created rows, the adapter and listView, which the load and its
     * callback use.
     */
    private boolean initialized;
    /**
     * These three are looked up in the activity's view tree, not the fragment's, so the host
     * activity's layout must contain those ids; emptyTips and listView come from the fragment's
     * own layout.
     */
    private TextView total, used, usable;
    private TextView emptyTips;
    private PullToRefreshListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here because it needs both getView() and getActivity() views, and both
        // exist by the time onActivityCreated is called.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        initialized = true;

        total = (TextView) getActivity().findViewById(R.id.bill_total_id);
        used = (TextView) getActivity().findViewById(R.id.bill_used_id);
        usable = (TextView) getActivity().findViewById(R.id.bill_usable_id);
        emptyTips = (TextView) getView().findViewById(R.id.tips_id);
        listView = (PullToRefreshListView) getView().findViewById(R.id.list_view_id);

        // The callback clears and refills this same list object in place and never replaces it,
        // then calls notifyDataSetChanged on the adapter built from it.
        rows = new ArrayList<>();
        adapter = new BillListAdapter(getActivity(), rows);
        listView.setAdapter(adapter);
        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which asks for the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (initialized && isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    private void refreshData() {
        pageIndex = 1;
        requestPage();
    }

    private void loadMore() {
        // Example: with totalPages 3, pull-ups from page 1 request pages 2 and 3; at page 3 no
        // request is sent. totalPages is 0 until the first successful answer, so a pull-up before
        // then only ends the animation.
        if (pageIndex < totalPages) {
            pageIndex++;
            requestPage();
        } else {
            // Nothing more to load: just end the refresh animation
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, in addition to the reload when the tab becomes visible.
        initData();
    }

    /**
     * pageIndex is the 1-based page last requested; totalPages comes from the last successful
     * answer and is 0 before one arrives.
     */
    private int pageIndex, totalPages;

    private List<BillListBean.DataBean.RowsBean> rows;
    private BillListAdapter adapter;

    private int billState;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so billState stays 0 when there are
            // no arguments or no State entry.
            billState = bundle.getInt(ParamKey.State.name());
        }
        refreshData();
    }

    private void requestPage() {
        // The loading indicator shown here is hidden in both onResponse and onFailure of
        // billCallback.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("pageindex", pageIndex);
        map.put("pagesize", 10);
        map.put("state", billState);

        // Every page request, whether a reload or a next page, is answered by the single
        // billCallback field.
        retrofit.create(PurchaseApi.class).getBillForPage(getAuthParams(), map).enqueue(billCallback);
    }

    Callback<BillListBean> billCallback = new Callback<BillListBean>() {
        @Override
        public void onResponse(Call<BillListBean> call, Response<BillListBean> apiResponse) {
            hideLoading();
            BillListBean bean = apiResponse.body();

            // On a null body or an error flag the rows, page counters and labels are left as they
            // were; only the pull is ended.
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", "\u670d\u52a1\u5668\u5f02\u5e38\uff01");
                listView.onRefreshComplete();
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", bean.getMessage());
                listView.onRefreshComplete();
            } else {
                BillListBean.DataBean data = bean.getData();
                // data is used without a null check. When the quota is null, the three labels keep
                // their previous text.
                BillListBean.DataBean.QuotaBean quotaBean = data.getQuota();

                if (quotaBean != null) {
                    // Each label is the amount, two line breaks and a caption. The amount string
                    // is also passed separately to stylePriceDecimal alongside the full text.
                    total.setText(SpannableUtils.stylePriceDecimal(String.format("%s\n\n\u603b\u91d1\u989d",
                            quotaBean.getTotalQuota()), String.valueOf(quotaBean.getTotalQuota())));
                    used.setText(SpannableUtils.stylePriceDecimal(String.format("%s\n\n\u5df2\u7528\u91d1\u989d",
                            quotaBean.getUsedQuota()), String.valueOf(quotaBean.getUsedQuota())));
                    usable.setText(SpannableUtils.stylePriceDecimal(String.format("%s\n\n\u53ef\u7528\u91d1\u989d",
                            quotaBean.getUsableQuota()), String.valueOf(quotaBean.getUsableQuota())));
                }

                // totalPages is recomputed from the server total on every successful answer, so a
                // change in that total affects the next pull-up.
                totalPages = NumberUtils.pageCount(data.getTotal());
                if (pageIndex == 1) {
                    rows.clear();
                }
                // A null row list adds nothing. On page 1 this leaves the list cleared; on later
                // pages the list is unchanged.
                if (data.getRows() != null) {
                    rows.addAll(data.getRows());
                }

                // Visibility depends on all accumulated rows, not only this page. For example, an
                // empty page 3 after 20 rows keeps the list visible.
                if (rows.size() > 0) {
                    emptyTips.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyTips.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
            }
        }

        @Override
        public void onFailure(Call<BillListBean> call, Throwable t) {
            // The pull is ended, and a next page that failed is asked for again by the next pull.
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
            listView.onRefreshComplete();
            // Example: a pull-up raised pageIndex from 2 to 3 and the request failed, so it drops
            // back to 2 and the next pull-up asks for page 3 again. A failed page 1 leaves
            // pageIndex at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    };
}
