/*
 * Shows a paged list of orders, filtered by a type taken from the arguments when that type is
 * non-zero, and handles four row actions that come from OrderListAdapter: cancel, confirm receipt,
 * apply for return and buy again. initData loads page 1. Pull-down reloads page 1, pull-up asks
 * for the next page while pageIndex is below totalPages, and listCallback merges the rows and ends
 * the pull. Each action stores the tapped row in selectedRow before sending its request, and its
 * callback reads selectedRow when the answer arrives. After a successful cancel or receipt
 * confirmation, the list reloads from page 1 once the user confirms the success dialog.
 */
package net.miriria.purchase.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.miriria.purchase.activity.member.OrderReturnApplyActivity;
import net.miriria.purchase.activity.member.OrderReturnInfoActivity;
import net.miriria.purchase.adapter2.OrderListAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.result.OrderAgainBean;
import net.miriria.purchase.bean.result.OrderCancelBean;
import net.miriria.purchase.bean.result.OrderConfirmBean;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.bean.result.OrderReturnCheckBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.NumberUtils;
import net.miriria.purchase.util.ToastUtils;

public class OrderListFragment extends CartCountFragment implements PullToRefreshBase.OnRefreshListener2, OrderListAdapter.OnOrderActionListener {
    /**
     * True from initViews until onDestroyView. While it is false, a visibility hint does not load,
     * because rows, the adapter and listView may not exist yet.
     */
    private boolean initialized;
    /**
     * The empty-state indicator here is an image; it swaps visibility with listView in
     * listCallback.
     */
    private ImageView emptyTips;
    private PullToRefreshListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        initialized = true;

        emptyTips = (ImageView) getView().findViewById(R.id.tips_id);
        listView = (PullToRefreshListView) getView().findViewById(R.id.list_view_id);

        rows = new ArrayList<>();
        adapter = new OrderListAdapter(getActivity(), rows);
        // Registering this fragment as the adapter's listener routes row buttons to onCancelOrder,
        // onConfirmReceipt, onApplyReturn and onBuyAgain.
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void onCancelOrder(OrderListBean.DataBean.RowsBean row) {
        // selectedRow must be set before cancelOrder, which reads its order number. A second tap
        // before the answer arrives overwrites it.
        selectedRow = row;
        cancelOrder();
    }

    private void cancelOrder() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        // The order is identified to the server only by this order number, together with the
        // token.
        map.put("ordermnumber", selectedRow.getOrderMNumber());
        retrofit.create(PurchaseApi.class).cancelOrder(getAuthParams(), map).enqueue(cancelCallback);
    }

    /**
     * On a null body or an error flag, a message is shown and the list is not reloaded. onFailure
     * only hides the loading indicator and shows no message.
     */
    Callback<OrderCancelBean> cancelCallback = new Callback<OrderCancelBean>() {
        @Override
        public void onResponse(Call<OrderCancelBean> call, Response<OrderCancelBean> apiResponse) {
            hideLoading();
            OrderCancelBean bean = apiResponse.body();
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", "\u670d\u52a1\u5668\u5f02\u5e38\uff01");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", bean.getMessage());
            } else {
                // refreshData runs only when the user confirms this dialog, and it reloads from
                // page 1 so the cancelled order shows its new state.
                ConfirmDialog.showConfirm(getActivity(), "\u63d0\u793a", "\u8ba2\u5355\u53d6\u6d88\u6210\u529f", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        refreshData();
                    }
                });
            }
        }

        @Override
        public void onFailure(Call<OrderCancelBean> call, Throwable t) {
            hideLoading();
        }
    };

    @Override
    public void onConfirmReceipt(OrderListBean.DataBean.RowsBean row) {
        // Same pattern as cancel: the row is stored first, because confirmReceipt reads its order
        // number from selectedRow.
        selectedRow = row;
        confirmReceipt();
    }

    private void confirmReceipt() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("ordermnumber", selectedRow.getOrderMNumber());
        retrofit.create(PurchaseApi.class).confirmOrder(getAuthParams(), map).enqueue(confirmCallback);
    }

    /**
     * Handles the receipt-confirmation answer the same way cancelCallback handles cancellation:
     * reload from page 1 after the success dialog is confirmed, and only hide loading on failure.
     */
    Callback<OrderConfirmBean> confirmCallback = new Callback<OrderConfirmBean>() {
        @Override
        public void onResponse(Call<OrderConfirmBean> call, Response<OrderConfirmBean> apiResponse) {
            hideLoading();
            OrderConfirmBean bean = apiResponse.body();
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", "\u670d\u52a1\u5668\u5f02\u5e38\uff01");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", bean.getMessage());
            } else {
                ConfirmDialog.showConfirm(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u6536\u8d27\u6210\u529f", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        refreshData();
                    }
                });
            }
        }

        @Override
        public void onFailure(Call<OrderConfirmBean> call, Throwable t) {
            hideLoading();
        }
    };

    @Override
    public void onApplyReturn(OrderListBean.DataBean.RowsBean row) {
        selectedRow = row;
        checkReturn();
    }

    /**
     * Unlike the other actions, no loading indicator is shown here, and returnCheckCallback does
     * not hide one.
     */
    private void checkReturn() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("ordermnumber", selectedRow.getOrderMNumber());
        retrofit.create(PurchaseApi.class).checkOrderReturn(getAuthParams(), map).enqueue(returnCheckCallback);
    }

    /**
     * The error flag chooses between two screens rather than reporting a failure. onFailure does
     * nothing at all, so a failed check gives no feedback.
     */
    Callback<OrderReturnCheckBean> returnCheckCallback = new Callback<OrderReturnCheckBean>() {
        @Override
        public void onResponse(Call<OrderReturnCheckBean> call, Response<OrderReturnCheckBean> apiResponse) {
            OrderReturnCheckBean bean = apiResponse.body();
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", "\u670d\u52a1\u5668\u5f02\u5e38\uff01");
                return;
            }

            if (bean.isIsError()) {
                // With the error flag set, the server's message is passed as the id string to the
                // return-info screen.
                IntentUtils.startActivityWithStringId(getActivity(),
                        OrderReturnInfoActivity.class, bean.getMessage());
            } else {
                // Otherwise the row stored when the button was tapped is passed as a Serializable
                // to the return-apply screen.
                IntentUtils.startActivityWithSerializable(getActivity(),
                        OrderReturnApplyActivity.class, selectedRow);
            }
        }

        @Override
        public void onFailure(Call<OrderReturnCheckBean> call, Throwable t) {
        }
    };

    @Override
    public void onBuyAgain(OrderListBean.DataBean.RowsBean row) {
        selectedRow = row;
        buyAgain();
    }

    private void buyAgain() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("ordermnumber", selectedRow.getOrderMNumber());
        retrofit.create(PurchaseApi.class).makeAgainOrder(getAuthParams(), map).enqueue(buyAgainCallback);
    }

    /**
     * On success the answer's data is a string handed to the order-confirmation screen; when that
     * string is null, nothing follows after the loading indicator is hidden.
     */
    Callback<OrderAgainBean> buyAgainCallback = new Callback<OrderAgainBean>() {
        @Override
        public void onResponse(Call<OrderAgainBean> call, Response<OrderAgainBean> apiResponse) {
            hideLoading();
            OrderAgainBean bean = apiResponse.body();
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", "\u670d\u52a1\u5668\u5f02\u5e38\uff01");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", bean.getMessage());
            } else {
                String guid = bean.getData();
                if (guid != null) {
                    IntentUtils.startConfirmOrderActivity(getActivity(), guid);
                }
            }
        }

        @Override
        public void onFailure(Call<OrderAgainBean> call, Throwable t) {
            hideLoading();
        }
    };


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
        // Example: with totalPages 2, a pull-up on page 1 requests page 2; a further pull-up sends
        // nothing and only ends the animation after 300 ms.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab reloads when it is shown, so it shows the orders' current state.
        if (initialized && isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so a tab can be loaded twice in a row, once when shown
        // and once when resumed.
        initData();
    }

    /**
     * pageIndex is the 1-based page last requested; totalPages comes from the last successful list
     * answer and is 0 before one arrives.
     */
    private int pageIndex, totalPages;

    private List<OrderListBean.DataBean.RowsBean> rows;
    private OrderListAdapter adapter;
    /**
     * The last row whose action button was tapped; it is null until the first action and is read
     * by every action's request and by returnCheckCallback.
     */
    private OrderListBean.DataBean.RowsBean selectedRow;

    private int orderType;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, which makes requestPage leave out
            // the type filter.
            orderType = bundle.getInt(ParamKey.Type.name());
        }
        refreshData();
    }

    private void requestPage() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("pageindex", pageIndex);
        map.put("pagesize", 10);
        // With orderType 0 the "type" key is omitted, so the request carries no filter; any other
        // value is sent as it is.
        if (orderType != 0) {
            map.put("type", orderType);
        }

        retrofit.create(PurchaseApi.class).listOrders(getAuthParams(), map).enqueue(listCallback);
    }

    Callback<OrderListBean> listCallback = new Callback<OrderListBean>() {
        @Override
        public void onResponse(Call<OrderListBean> call, Response<OrderListBean> apiResponse) {
            hideLoading();
            OrderListBean bean = apiResponse.body();

            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", "\u670d\u52a1\u5668\u5f02\u5e38\uff01");
                listView.onRefreshComplete();
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "\u63d0\u793a", bean.getMessage());
                listView.onRefreshComplete();
            } else {
                OrderListBean.DataBean data = bean.getData();
                // totalPages is recomputed on every successful answer and limits how far loadMore
                // advances.
                totalPages = NumberUtils.pageCount(data.getTotal());
                // The answer to page 1 replaces the rows, so a tab reloaded twice (shown, then
                // resumed) shows each order once.
                if (pageIndex == 1) {
                    rows.clear();
                }
                // A null row list adds nothing. On page 1 this leaves the list empty; on later
                // pages the list is unchanged.
                if (data.getRows() != null) {
                    rows.addAll(data.getRows());
                }

                // Visibility depends on all accumulated rows. For example, an empty page 2 after
                // 10 rows keeps the list visible.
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
        public void onFailure(Call<OrderListBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
            listView.onRefreshComplete();
            // A next page that failed is asked for again by the next pull.
            if (pageIndex > 1) {
                // Example: a failed request for page 3 sets pageIndex back to 2, so the next
                // pull-up asks for page 3 again.
                pageIndex--;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that is created again runs initViews, which sets initialized back to true.
        initialized = false;
    }
}
