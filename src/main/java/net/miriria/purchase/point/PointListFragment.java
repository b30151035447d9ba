/*
 * Loads a points tab's records from the server page by page and shows them in a pull-to-refresh
 * list, with a centred label in place of the list when there are none. Resuming, becoming visible,
 * pulling down and reload all go through refreshData, which resets pageIndex to 1. Pulling up goes
 * through loadMore. requestPage sends the page with type and pointType. pointCallback fills the
 * shared rows list that the adapter reads, updates totalPages, and ends the pull state.
 */
package net.miriria.purchase.point;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.pulltorefresh.PullToRefreshBase;
import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.adapter2.PointRecordAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.result.PointListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.NumberUtils;

/**
 * One tab of the points screen: the points records of the tab's type (its index, the ParamKey.Type
 * argument), page by page, optionally narrowed to one point type chosen in PointLookupDialog
 * (0 = every type). Pull down reloads page 1, pull up loads the next page.
 */
public class PointListFragment extends CartCountFragment implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * setUserVisibleHint can run before the views exist, so this flag stops initData from touching
     * unset fields.
     */
    private boolean initialized;
    private TextView emptyTips;
    private PullToRefreshListView listView;

    /**
     * pageIndex is the page last asked for, starting at 1. totalPages comes from the last answer's
     * total and stays 0 until one arrives, so a pull up before that only ends the pull.
     */
    private int pageIndex, totalPages;
    /**
     * type is the tab type from the arguments or from reload. pointType stays 0, every type, until
     * reload sets it.
     */
    private int type, pointType;

    /**
     * The adapter holds this same list and the callback changes it in place, so it must not be
     * replaced after initViews.
     */
    private List<PointListBean.DataBean.RowsBean> rows;
    private PointRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both children fill the frame, and after each answer the callback makes exactly one of
        // them visible.
        FrameLayout root = new FrameLayout(getActivity());
        listView = new PullToRefreshListView(getActivity());
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyTips = new TextView(getActivity());
        emptyTips.setText("暂无积分记录");
        emptyTips.setTextColor(Color.parseColor("#999999"));
        emptyTips.setGravity(Gravity.CENTER);
        emptyTips.setVisibility(View.GONE);
        root.addView(emptyTips, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // From here on, setUserVisibleHint and reload may send requests.
        initialized = true;

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(ParamKey.Type.name());
        }

        rows = new ArrayList<>();
        adapter = new PointRecordAdapter(getActivity(), rows);
        listView.setAdapter(adapter);
        // BOTH allows pulling down and pulling up, which reach onPullDownToRefresh and
        // onPullUpToRefresh through the listener set next.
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
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, so records changed meanwhile show up.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Shows page 1 of the records of tab type tabType narrowed to pointType (PointLookupBean's
     * type; 0 = every type).
     */
    public void reload(int tabType, int pointType) {
        this.type = tabType;
        this.pointType = pointType;
        if (initialized) {
            refreshData();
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
        // Example: a total of 25 gives totalPages 3, and once page 3 is shown pageIndex 3 is not
        // below 3, so no request is sent.
        if (pageIndex < totalPages) {
            pageIndex++;
            requestPage();
        } else {
            // 没有更多数据，只结束上拉状态
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 300);
        }
    }

    private void requestPage() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("pageindex", pageIndex);
        // This matches NumberUtils.pageCount, which turns the total into totalPages at 10 rows a
        // page.
        map.put("pagesize", 10);
        map.put("type", type);
        map.put("pointtype", pointType);
        retrofit.create(PurchaseApi.class).getPointsForPage(getAuthParams(), map).enqueue(pointCallback);
    }

    Callback<PointListBean> pointCallback = new Callback<PointListBean>() {
        @Override
        public void onResponse(Call<PointListBean> call, Response<PointListBean> response) {
            hideLoading();
            PointListBean bean = response.body();
            // A missing body, for example from an error status or an answer Gson could not read,
            // shows a generic server error.
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }

            // An error answer leaves the shown rows as they are and only shows the server's
            // message.
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", bean.getMessage());
            } else {
                PointListBean.DataBean data = bean.getData();
                // Example: a total of 11 gives 2 pages.
                totalPages = NumberUtils.pageCount(data.getTotal());
                // The answer to page 1 replaces the rows, so a reload asked for twice shows them once.
                if (pageIndex == 1) {
                    rows.clear();
                }
                if (data.getRows() != null) {
                    // Any page after the first is appended below the rows already shown.
                    rows.addAll(data.getRows());
                }

                // The check covers the whole list, so an empty later page keeps the earlier rows
                // visible.
                if (rows.size() > 0) {
                    emptyTips.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyTips.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
            // Ends the pull indicator after both a normal answer and an error answer.
            listView.onRefreshComplete();
        }

        @Override
        public void onFailure(Call<PointListBean> call, Throwable t) {
            hideLoading();
            // A network failure keeps the shown rows and shows no message.
            listView.onRefreshComplete();
        }
    };
}
