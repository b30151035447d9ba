/*
 * Shows the user's favourite products as a paged pull-to-refresh list and lets them select rows
 * and remove them with one request. Pulling down goes to reloadFirstPage, which resets to page 1
 * and clears the list and the selection. Pulling up goes to loadNextPage. Both paths end in
 * requestCollectList, whose listCallback appends the returned rows and updates the count label and
 * the empty tip. The delete toggle switches edit mode, which shows checkboxes and the select bar;
 * checked rows collect in selectedRows. deleteSelected sends their ids, and on success
 * deleteCallback removes those rows locally and leaves edit mode.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.miriria.pulltorefresh.PullToRefreshBase;
import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.adapter2.ProductCollectAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.DelProductCollectBean;
import net.miriria.purchase.bean.result.ProductCollectListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.NumberUtils;
import net.miriria.purchase.util.ToastUtils;

//商品收藏
public class ProductCollectActivity extends BaseWithBackActivity implements PullToRefreshBase.OnRefreshListener2, ProductCollectAdapter.SelectionListener {


    /**
     * pageIndex is the 1-based page last requested. pageCount is derived from the server total and
     * is the limit loadNextPage checks against.
     */
    private int pageIndex, pageCount;//页码和页数
    /**
     * Taken from the server total, then lowered locally after a delete so the label stays right
     * without a reload.
     */
    private int totalCount;//商品收藏的数量

    private boolean editMode;//是否编辑状态
    private TextView productCountView;//商品收藏的数量
    private TextView deleteToggleView;//进入编辑状态的按钮
    private TextView emptyTipsView;//没有数据的提示
    private PullToRefreshListView listView;//列表
    private LinearLayout selectBarLayout;//全选的条

    /**
     * The adapter reads this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private List<ProductCollectListBean.DataBean.RowsBean> collectList;
    private ProductCollectAdapter collectAdapter;
    /**
     * Holds the row objects themselves, so set membership follows RowsBean's equals and hashCode.
     * It is created in setupEvents, not in initViews.
     */
    private Set<ProductCollectListBean.DataBean.RowsBean> selectedRows;//选中的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_collect);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("我的收藏");

        productCountView = (TextView) findViewById(R.id.product_num_id);
        deleteToggleView = (TextView) findViewById(R.id.del_id);

        deleteToggleView.setOnClickListener(this);
        emptyTipsView = (TextView) findViewById(R.id.tips_id);
        listView = (PullToRefreshListView) findViewById(R.id.list_view_id);

        collectList = new ArrayList<>();
        collectAdapter = new ProductCollectAdapter(this, collectList);
        collectAdapter.setSelectionListener(this);
        listView.setAdapter(collectAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);

        selectBarLayout = (LinearLayout) findViewById(R.id.container_id);
        TextView selectBtn = (TextView) findViewById(R.id.all_select_id);
        selectBtn.setOnClickListener(this);
        TextView deleteBtn = (TextView) findViewById(R.id.del_btn_id);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_select_id://全选
                // Marks only the rows loaded so far; pages loaded later are not added to the
                // selection.
                for (ProductCollectListBean.DataBean.RowsBean item : collectList) {
                    selectedRows.add(item);
                    item.setCheck(true);
                }
                collectAdapter.notifyDataSetChanged();

                break;
            case R.id.del_btn_id://删除
                // The confirm dialog stands between the tap and the request, and nothing is sent
                // while the selection is empty.
                if (selectedRows != null && selectedRows.size() > 0) {
                    //询问用户
                    ConfirmDialog.showConfirm(this, "提示", "是否要删除商品？", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            deleteSelected();//删除
                        }
                    });
                } else {
                    ToastUtils.show("请选择要删除的商品");
                }
                break;

            case R.id.del_id://删除按钮
                toggleEditMode();
                break;
        }
    }

    /**
     * Called by the adapter on each checkbox change. Set add and remove are idempotent, so a
     * repeated event leaves the set unchanged.
     */
    @Override
    public void onItemChecked(int position, boolean isChecked, ProductCollectListBean.DataBean.RowsBean bean) {
        if (isChecked)
            selectedRows.add(bean);
        else selectedRows.remove(bean);
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        reloadFirstPage();
    }

    //上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadNextPage();
    }

    //回到首页
    private void reloadFirstPage() {
        // The list is cleared before the request, so until the reply lands the adapter shows
        // nothing; the rows chosen from it go with it.
        pageIndex = 1;
        collectList.clear();
        selectedRows.clear();
        collectAdapter.notifyDataSetChanged();
        requestCollectList();
    }

    //加载下一页
    private void loadNextPage() {
        // For example, with pageIndex 2 and pageCount 3, page 3 is requested. At pageIndex 3
        // nothing is requested, and the pull-up indicator is closed after a 300 ms post.
        if (pageIndex < pageCount) {
            pageIndex++;
            requestCollectList();
        } else {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 300);
        }
    }

    //商品的收藏列表
    Callback<ProductCollectListBean> listCallback = new Callback<ProductCollectListBean>() {
        @Override
        public void onResponse(Call<ProductCollectListBean> call, Response<ProductCollectListBean> response) {
            // Pairs with the showLoading in requestCollectList and runs before any early return.
            hideLoading();

            ProductCollectListBean model = response.body();
            if (model == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                // Rolls back the page that failed so the next pull-up asks for it again; for
                // example, a failed page 3 leaves pageIndex at 2. Page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                listView.onRefreshComplete();
                return;
            }


            if (model.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", model.getMessage());
                if (pageIndex > 1) {
                    pageIndex--;
                }
                listView.onRefreshComplete();
            } else {
                ProductCollectListBean.DataBean data = model.getData();
                // Recomputed from every reply, so a change in the server total moves the limit for
                // further pull-ups.
                pageCount = NumberUtils.pageCount(data.getTotal());
                totalCount = data.getTotal();

                productCountView.setText(String.format("商品收藏(%s)", data.getTotal()));

                if (data.getRows() != null) {
                    // Rows are appended, not replaced; reloadFirstPage empties the list beforehand
                    // so that page 1 starts fresh.
                    collectList.addAll(data.getRows());
                }

                // Either the list or the empty tip is visible, decided by the rows accumulated so
                // far, not by this page alone.
                if (collectList.size() > 0) {
                    emptyTipsView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyTipsView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }


                collectAdapter.notifyDataSetChanged();

                listView.onRefreshComplete();

            }
        }

        @Override
        public void onFailure(Call<ProductCollectListBean> call, Throwable t) {
            hideLoading();

            // Same rollback as the error branch, so the failed page is retried on the next
            // pull-up.
            if (pageIndex > 1) {
                pageIndex--;
            }
            listView.onRefreshComplete();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    //删除收藏
    Callback<DelProductCollectBean> deleteCallback = new Callback<DelProductCollectBean>() {
        @Override
        public void onResponse(Call<DelProductCollectBean> call, Response<DelProductCollectBean> response) {
            hideLoading();

            DelProductCollectBean model = response.body();
            if (model == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }


            if (model.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", model.getMessage());
            } else {
                ConfirmDialog.showMessage(activity, "提示", "删除成功");
                //把选中的删除掉
                for (ProductCollectListBean.DataBean.RowsBean row : selectedRows) {
                    collectList.remove(row);
                }
                totalCount -= selectedRows.size();

                //更新商品收藏数量
                productCountView.setText(String.format("商品收藏(%s)", totalCount));
                //清除选择
                selectedRows.clear();
                //刷新界面
                if (collectList.size() > 0) {
                    emptyTipsView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyTipsView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                collectAdapter.notifyDataSetChanged();
                // The delete button sits in the select bar, which is shown only in edit mode, so
                // this toggle always returns to normal mode.
                toggleEditMode();

            }
        }

        @Override
        public void onFailure(Call<DelProductCollectBean> call, Throwable t) {
            hideLoading();

        }
    };

    //切换编辑模式
    private void toggleEditMode() {
        // The mode is kept as a showCheckbox flag on each loaded row, which the adapter reads when
        // it redraws.
        if (editMode) {
            deleteToggleView.setText("删除");
            editMode = false;
            selectBarLayout.setVisibility(View.GONE);
            for (ProductCollectListBean.DataBean.RowsBean item : collectList) {
                item.setShowCheckbox(false);
            }
            collectAdapter.notifyDataSetChanged();
        } else {
            deleteToggleView.setText("完成");
            editMode = true;
            selectBarLayout.setVisibility(View.VISIBLE);
            for (ProductCollectListBean.DataBean.RowsBean item : collectList) {
                item.setShowCheckbox(true);
            }
            collectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // Created before reloadFirstPage, which clears the set and would otherwise find it null.
        selectedRows = new HashSet<>();

        reloadFirstPage();
    }

    //请求商品的收藏列表
    private void requestCollectList() {
        // The matching hideLoading runs in both branches of listCallback.
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        // Uses the current pageIndex, which callers set before calling and the callback rolls back
        // on failure.
        map.put("pageindex", pageIndex);
        map.put("pagesize", 10);

        retrofit.create(PurchaseApi.class)
                .getCollectForPage(getAuthParams(), map)
                .enqueue(listCallback);
    }

    //删除商品的收藏
    private void deleteSelected() {
        showLoading();
        // Only ids are sent. The rows stay in selectedRows so that deleteCallback can remove them
        // locally.
        List<Integer> ids = new ArrayList<>();
        for (ProductCollectListBean.DataBean.RowsBean item : selectedRows) {
            ids.add(item.getId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());

        retrofit.create(PurchaseApi.class)
                .deleteProductCollects(getAuthParams(), map, ids.toArray())
                .enqueue(deleteCallback);
    }
}
