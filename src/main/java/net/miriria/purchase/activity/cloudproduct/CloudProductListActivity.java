/*
 * Shows a paged, filterable product list and lets the user add a product to the cart. The filters
 * are held in fields: class id, brand id, keyword, and checked attributes in param. Every change
 * from the search box, brand popup, attribute popups, filter dialog or a pull-down goes through
 * resetAndReload, while a pull-up asks for the next page until totalPages is reached. A separate
 * filter request, sent at start and after a class change, fills the class, brand and attribute
 * lists, marks the current choices as checked and sets up the two attribute slots on the bar. Each
 * request is asynchronous and answers into one of three callback fields, which hide the loading
 * indicator and show a message dialog when the body is null or flagged as an error.
 */
package net.miriria.purchase.activity.cloudproduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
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
import net.miriria.purchase.adapter3.ProductListAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddCartBean;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.bean.result.CloudProductListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.filter.BrandFilterPopup;
import net.miriria.purchase.dialog.filter.FiltrateDialog;
import net.miriria.purchase.dialog.filter.ProductFilterPopup;
import net.miriria.purchase.dialog.filter.ProductStyleDialog;
import net.miriria.purchase.util.DisplayUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.NumberUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 云商品列表页
 */

public class CloudProductListActivity extends BaseWithBackActivity implements TextView.OnEditorActionListener,
        PullToRefreshBase.OnRefreshListener2, ProductListAdapter.OnItemActionListener, BrandFilterPopup.BrandFilterListener,
        ProductFilterPopup.OnFilterConfirmListener, FiltrateDialog.OnFilterFinishListener, FiltrateDialog.OnSelectClassListener,
        ProductStyleDialog.OnAddToCartListener {

    /**
     * tipsView is shown in place of the list whenever the list holds no rows after an answer.
     */
    private TextView searchView, brandText, attributeText1, attributeText2, tipsView;
    private LinearLayout attributeContainer1, attributeContainer2;

    private PullToRefreshListView listView;

    private ProductListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and every clear or append here is followed
     * by notifyDataSetChanged so the adapter sees it.
     */
    private List<CloudProductListBean.DataBean.RowsBean> productRows;

    /**
     * pageIndex counts from 1, and totalPages comes from the last list answer. A classId or
     * brandId of 0 means no filter, so that key is left out of the list request.
     */
    private int pageIndex, totalPages, classId, brandId;
    /**
     * param holds the checked attributes as parentId_id pairs joined by "|", for example
     * "3_12|5_40". When it is null or empty no attribute filter is sent.
     */
    private String param, keyWord, brandName;

    /**
     * brandList is null until the first filter answer arrives. After that it is handed to the
     * brand popup and the filter dialog.
     */
    private List<CloudProductFilterBean.DataBean.BrandListBean> brandList;
    // 一级属性集合
    private List<CloudProductFilterBean.DataBean.FilterListBean> filterList;
    private List<CloudProductFilterBean.DataBean.ClassListBean> classList;

    /**
     * The dialog is kept in a field because onAddToCart dismisses it once the stock check passes.
     */
    private ProductStyleDialog numberPickerPopup;
    /**
     * selectClass is only replaced by a filter answer that names a class, so it carries over
     * answers that do not.
     */
    private CloudProductFilterBean.DataBean.SelectClassBean selectClass;
    /**
     * The dialog is kept after it is shown so that filterCallback can push new brand and attribute
     * lists into it.
     */
    private FiltrateDialog filtrateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews, because initViews looks up views in it. setupEvents
        // then reads the intent and sends the first requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);

        initViews();

        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("商品列表");

        TextView classView = (TextView) findViewById(R.id.class_tv_id);
        classView.setOnClickListener(this);

        // 搜索框
        searchView = (TextView) findViewById(R.id.search_id);
        searchView.setOnEditorActionListener(this);

        // 品牌
        LinearLayout brandContainer = (LinearLayout) findViewById(R.id.brand_container_id);
        brandContainer.setOnClickListener(this);
        brandText = (TextView) findViewById(R.id.band_id);

        // 属性一
        attributeContainer1 = (LinearLayout) findViewById(R.id.container_id1);
        attributeContainer1.setOnClickListener(this);
        attributeText1 = (TextView) findViewById(R.id.attribute_id1);

        // 属性二
        attributeContainer2 = (LinearLayout) findViewById(R.id.container_id2);
        attributeContainer2.setOnClickListener(this);
        attributeText2 = (TextView) findViewById(R.id.attribute_id2);

        // 筛选按钮
        TextView filterView = (TextView) findViewById(R.id.filter_id);
        filterView.setOnClickListener(this);

        // 提示信息
        tipsView = (TextView) findViewById(R.id.tips_id);

        // 商品列表
        listView = (PullToRefreshListView) findViewById(R.id.list_view_id);
        productRows = new ArrayList<>();
        adapter = new ProductListAdapter(this, productRows);
        adapter.setOnItemActionListener(this);
        listView.setAdapter(adapter);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled, and it is consumed even when the box is empty. An empty
        // box only shows a toast, so the previous keyword stays in effect.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String search = searchView.getText().toString();
            if (TextUtils.isEmpty(search)) {
                ToastUtils.showShort("请输入关键字");
            } else {
                keyWord = search;
                resetAndReload();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.class_tv_id:// 分类
                // Tapping the class label closes this page.
                finish();
                break;
            case R.id.brand_container_id:// 品牌
                // 更改背景
                LinearLayout brandContainer = (LinearLayout) v;
                brandContainer.setBackgroundResource(R.drawable.test);

                BrandFilterPopup brandFilterPopup = new BrandFilterPopup(this);
                brandFilterPopup.setBrands(brandList);
                brandFilterPopup.setListener(this);
                // A new popup is built on each tap from the current brandList and anchored to the
                // tapped container, 8 dp down, with the dp value converted to pixels.
                brandFilterPopup.showAt(v, 0, (int) DisplayUtils.dpToPx(this, 8));
                break;
            case R.id.container_id1:// 属性一
                // 更改背景
                LinearLayout attribute1Container = (LinearLayout) v;
                attribute1Container.setBackgroundResource(R.drawable.test);

                // 展开属性筛选
                ProductFilterPopup filterPopup1 = new ProductFilterPopup(this);
                // The filter callback makes this container visible only when filterList has at
                // least one group.
                filterPopup1.setFilterItems(filterList.get(0).getProductFilterList());
                // The offset names the group being edited. It comes back to onFilterConfirmed,
                // which uses it to put the group's own name back when the choice is cleared.
                filterPopup1.setOffset(0);
                filterPopup1.setListener(this);
                filterPopup1.showAt(v, 0, (int) DisplayUtils.dpToPx(this, 8));

                break;
            case R.id.container_id2:// 属性二
                // 更改背景
                LinearLayout attribute2Container = (LinearLayout) v;
                attribute2Container.setBackgroundResource(R.drawable.test);

                // 展开属性筛选
                ProductFilterPopup filterPopup2 = new ProductFilterPopup(this);
                filterPopup2.setFilterItems(filterList.get(1).getProductFilterList());
                filterPopup2.setOffset(1);
                filterPopup2.setListener(this);
                filterPopup2.showAt(v, 0, (int) DisplayUtils.dpToPx(this, 8));

                break;
            case R.id.filter_id:// 筛选
                // With no class chosen, the filter button closes the page just as the class button
                // does. Otherwise the dialog gets the current class, class tree, brands and
                // attribute groups, and reports back through onFinish and onSelectClass.
                if (classId == 0) {
                    finish();
                } else {
                    filtrateDialog = new FiltrateDialog(this);
                    filtrateDialog.setSelectedClass(selectClass);
                    filtrateDialog.setClassList(classList);
                    filtrateDialog.setBrandList(brandList);
                    filtrateDialog.setFilterList(filterList);
                    filtrateDialog.setFinishListener(this);
                    filtrateDialog.setClassListener(this);
                    filtrateDialog.show();
                }
                break;
        }
    }

    /**
     * 商品列表页-加入购物车
     * 展示数量选择弹窗
     *
     * @param position 角标
     * @param rowsBean product
     */
    @Override
    public void onAddClick(int position, CloudProductListBean.DataBean.RowsBean rowsBean) {
        // A new quantity dialog is bound to the tapped row on each add tap. Its add button comes
        // back to onAddToCart.
        numberPickerPopup = new ProductStyleDialog(this);
        numberPickerPopup.bindProduct(rowsBean);
        numberPickerPopup.setOnAddToCartListener(this);
        numberPickerPopup.show();
    }

    @Override
    public void onAddToCart(CloudProductListBean.DataBean.RowsBean rowsBean, int count) {
        // A stock of 0, or a count above stock (for example stock 5 and count 6), shows a toast
        // and leaves the dialog open so the count can be changed.
        if (rowsBean.getStockNum() == 0 || count > rowsBean.getStockNum()) {
            ToastUtils.showShort("库存不足了！");
        } else {
            numberPickerPopup.dismiss();

            showLoading();
            // The cart request sends the row id as cloudstyleid along with the chosen count.
            Map<String, Object> map = new HashMap<>();
            map.put("token", getToken());
            map.put("cloudstyleid", rowsBean.getId());
            map.put("num", count);
            retrofit.create(PurchaseApi.class)
                    .addToCart(getAuthParams(), map)
                    .enqueue(addCartCallback);
        }
    }

    /**
     * 品牌筛选确定按钮
     */
    @Override
    public void onBrandConfirmed(CloudProductFilterBean.DataBean.BrandListBean brand) {
        // A null brand means the choice was cleared. The label goes back to the default text and
        // brandId goes to 0, so brandid is dropped from the next request.
        if (brand != null) {
            brandId = brand.getId();
            brandText.setText(brand.getName());
        } else {
            brandText.setText("品牌");
            brandId = 0;
        }
        resetAndReload();
    }

    /**
     * 属性筛选确定按钮
     *
     * @param offset      角标
     * @param container   容器
     * @param productItem 选择的属性
     */
    @Override
    public void onFilterConfirmed(int offset, View container, CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean productItem) {
        // The container tells which bar label to update. A null item means the group was cleared,
        // so the label shows the group's name, taken by offset.
        switch (container.getId()) {
            case R.id.container_id1:
                TextView text1 = (TextView) container.findViewById(R.id.attribute_id1);
                if (productItem != null) {
                    text1.setText(productItem.getName());
                } else {
                    text1.setText(filterList.get(offset).getName());
                }
                break;
            case R.id.container_id2:
                TextView text2 = (TextView) container.findViewById(R.id.attribute_id2);
                if (productItem != null) {
                    text2.setText(productItem.getName());
                } else {
                    text2.setText(filterList.get(offset).getName());
                }
                break;
        }
        // param is rebuilt from the isCheck flags of every group, not just the one just edited.
        // Checked items 12 under parent 3 and 40 under parent 5 give "3_12|5_40|", and the
        // trailing bar is then cut off.
        StringBuilder builder = new StringBuilder();
        for (CloudProductFilterBean.DataBean.FilterListBean filterItem : filterList) {
            for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterItem.getProductFilterList()) {
                if (item.isCheck()) {
                    builder.append(item.getParentId()).append("_").append(item.getId()).append("|");
                }
            }
        }
        if (builder.length() > 0) {
            param = builder.substring(0, builder.length() - 1);
        } else {
            param = "";
        }
        resetAndReload();
    }

    // 筛选弹窗确定按钮
    @Override
    public void onFinish(
            CloudProductFilterBean.DataBean.SelectClassBean selectClass,
            CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean classItem,
            CloudProductFilterBean.DataBean.BrandListBean brandItem,
            List<CloudProductFilterBean.DataBean.FilterListBean> filterList
    ) {
        // A sub-class picked in the dialog becomes the class. requestFilterList is asynchronous,
        // so the product reload at the end of this method is sent before the new class's groups
        // arrive.
        if (classItem != null) {
            classId = classItem.getId();
            // 获取属性列表
            requestFilterList();
        } else if (selectClass != null) {
            // With no sub-class chosen, the class from the dialog's selected class is used; with
            // none (no filter answer named one) the class stays.
            classId = selectClass.getId();
        }
        // The same rule as onBrandConfirmed applies: a null brand resets the label and sends no
        // brand filter.
        if (brandItem != null) {
            brandId = brandItem.getId();
            brandText.setText(brandItem.getName());
        } else {
            brandText.setText("品牌");
            brandId = 0;
        }
        StringBuilder builder = new StringBuilder();
        // Only the first two groups have labels on the bar. Each checked item overwrites its
        // group's label, so when several items are checked the last one shows. Every checked item
        // in every group is added to param.
        for (int i = 0; i < filterList.size(); i++) {
            for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterList.get(i).getProductFilterList()) {
                if (i == 0 && item.isCheck()) {
                    attributeText1.setText(item.getName());
                }
                if (i == 1 && item.isCheck()) {
                    attributeText2.setText(item.getName());
                }
                if (item.isCheck()) {
                    builder.append(item.getParentId()).append("_").append(item.getId()).append("|");
                }
            }
        }
        // When nothing is checked anywhere, both bar labels go back to their group names, as far
        // as the groups exist.
        if (builder.length() > 0) {
            param = builder.substring(0, builder.length() - 1);
        } else {
            param = "";
            if (filterList.size() > 0) {
                CloudProductFilterBean.DataBean.FilterListBean filterBean = filterList.get(0);
                attributeText1.setText(filterBean.getName());
            }
            if (filterList.size() > 1) {
                CloudProductFilterBean.DataBean.FilterListBean filterBean = filterList.get(1);
                attributeText2.setText(filterBean.getName());
            }
        }
        resetAndReload();
    }

    /**
     * 分类筛选弹窗-选择某一级分类
     */
    @Override
    public void onSelectClass(CloudProductFilterBean.DataBean.SelectClassBean selectClass) {
        // Only the class and its filter lists change here, and the product list is not reloaded.
        // filterCallback pushes the new lists into the open dialog.
        classId = selectClass.getId();

        requestFilterList();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        resetAndReload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up pages forward and appends to the rows, while pull-down, above, starts again from
        // page 1.
        loadNextPage();
    }

    /**
     * Every filter, search and pull-down change comes through here. It goes back to page 1 and
     * empties the rows before requesting, because the list callback only appends. Without the
     * clear, new results would be added after the old ones. The list is told of the clear, as it
     * may lay out again before the answer comes.
     */
    private void resetAndReload() {
        pageIndex = 1;
        productRows.clear();
        adapter.notifyDataSetChanged();
        requestProductList();
    }

    private void loadNextPage() {
        // At or past the last page no request is sent, for example pageIndex 3 with totalPages 3,
        // or totalPages still 0 before any answer. The pull-up indicator is still stopped 300 ms
        // later, posted on the list.
        if (pageIndex >= totalPages) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 300);
            return;
        }

        // The page number is raised before the request, and the callback appends that page's rows
        // after the ones already shown.
        pageIndex++;
        requestProductList();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // Missing extras fall back to 0 or null. The brand label is only changed when a name is
        // given, and the keyword is copied into the search box.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = bundle.getInt(ParamKey.Id.name(), 0);
            keyWord = bundle.getString(StorageKey.KeyWord.name());
            searchView.setText(keyWord);
            brandId = bundle.getInt(IntentUtils.ExtraKey.BrandId.name(), 0);
            brandName = bundle.getString(IntentUtils.ExtraKey.BrandName.name());
            if (!TextUtils.isEmpty(brandName)) {
                brandText.setText(brandName);
            }
            param = bundle.getString(IntentUtils.ExtraKey.Param.name());
        }
        // Both requests go out together, and their answers can arrive in either order.
        requestFilterList();
        resetAndReload();
    }

    /**
     * Every response shows a message dialog: a server error text for a null body, the server
     * message when isIsError is set, or a success text. A network failure only hides the loading
     * indicator.
     */
    Callback<AddCartBean> addCartCallback = new Callback<AddCartBean>() {
        @Override
        public void onResponse(Call<AddCartBean> call, Response<AddCartBean> response) {
            hideLoading();

            AddCartBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else if (result.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", result.getMessage());
            } else {
                ConfirmDialog.showMessage(activity, "提示", "添加成功");
            }
        }

        @Override
        public void onFailure(Call<AddCartBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * 请求商品列表
     */
    private void requestProductList() {
        // Filters equal to 0 or empty are left out of the request, while token, page index and the
        // page size of 10 are always sent.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        if (classId != 0)
            map.put("classid", classId);
        if (brandId != 0)
            map.put("brandid", brandId);
        if (!TextUtils.isEmpty(keyWord))
            map.put("keywords", keyWord);
        if (!TextUtils.isEmpty(param))
            map.put("parastr", param);
        map.put("pageindex", pageIndex);
        map.put("pagesize", 10);
        retrofit.create(PurchaseApi.class)
                .getCloudProductList(getAuthParams(), map)
                .enqueue(productListCallback);
    }

    /**
     * 商品列表回调
     */
    Callback<CloudProductListBean> productListCallback = new Callback<CloudProductListBean>() {
        @Override
        public void onResponse(Call<CloudProductListBean> call, Response<CloudProductListBean> response) {
            hideLoading();

            // The answer is appended to productRows and never replaces it. resetAndReload is what
            // empties the list for a new query.
            CloudProductListBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else if (result.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", result.getMessage());
            } else {
                CloudProductListBean.DataBean data = result.getData();
                if (data == null)
                    return;
                // totalPages is recomputed from the total count in each answer, so loadNextPage
                // always compares against the latest total.
                totalPages = NumberUtils.pageCount(data.getTotal());
                if (data.getRows() != null) {
                    productRows.addAll(data.getRows());
                }
                // With no rows, the tips view takes the list's place.
                if (productRows.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // 注意 ： 刷新结束必须调用刷新完成
                listView.onRefreshComplete();
            }
        }

        @Override
        public void onFailure(Call<CloudProductListBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * 请求属性列表
     */
    private void requestFilterList() {
        // Unlike the list request, classid is always sent here, even when it is 0.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("classid", classId);
        retrofit.create(PurchaseApi.class)
                .getCloudProductFilter(getAuthParams(), map)
                .enqueue(filterCallback);
    }

    Callback<CloudProductFilterBean> filterCallback = new Callback<CloudProductFilterBean>() {
        @Override
        public void onResponse(Call<CloudProductFilterBean> call, Response<CloudProductFilterBean> response) {
            hideLoading();

            CloudProductFilterBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else if (result.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", result.getMessage());
            } else {
                CloudProductFilterBean.DataBean data = result.getData();
                // The class tree is walked through three nested levels of children. A leaf whose
                // id equals selectClass's id is marked checked, and the break only ends the
                // innermost loop.
                if (data.getSelectClass() != null) {
                    selectClass = data.getSelectClass();
                }
                if (data.getClassList() != null) {
                    classList = data.getClassList();
                    for (CloudProductFilterBean.DataBean.ClassListBean secondClass : classList) {
                        for (CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX thirdClass : secondClass.getChildren()) {
                            for (CloudProductFilterBean.DataBean.ClassListBean.ChildrenBeanX.ChildrenBean fourthClass : thirdClass.getChildren()) {
                                if (selectClass != null && fourthClass.getId() == selectClass.getId()) {
                                    fourthClass.setCheck(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (data.getBrandList() != null) {
                    // The brand that is currently in effect is marked checked in the new brand
                    // list, so the popup and dialog show it as chosen.
                    brandList = data.getBrandList();
                    if (brandId != 0) {
                        for (CloudProductFilterBean.DataBean.BrandListBean item : brandList) {
                            if (item.getId() == brandId) {
                                item.setCheck(true);
                                break;
                            }
                        }
                    }
                }

                // filterList is replaced with each answer and may be null. Checked flags from the
                // old list are not carried over except through param.
                filterList = data.getFilterList();
                // The attributes in param (from the intent extras or the last choice, e.g.
                // "3_12|5_40") are pre-checked in the new list.
                if (filterList != null && !TextUtils.isEmpty(param)) {
                    // Each pair is split on "_", and only the item id, split[1], is compared.
                    // "3_12" checks item 12 in every group that holds an item with that id. The
                    // break leaves only the current group's loop.
                    for (String pair : param.split("\\|")) {
                        String[] split = pair.split("_");
                        for (CloudProductFilterBean.DataBean.FilterListBean filterItem : filterList) {
                            for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterItem.getProductFilterList()) {
                                if (item.getId() == Integer.parseInt(split[1])) {
                                    item.setCheck(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Only the first two groups get a place on the bar. A container with no matching
                // group (or no list at all) is hidden.
                if (filterList != null && filterList.size() >= 1) {
                    // Each label starts as its group name and is then replaced by the first
                    // checked item in that group, if there is one.
                    attributeContainer1.setVisibility(View.VISIBLE);
                    attributeText1.setText(filterList.get(0).getName());
                    for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterList.get(0).getProductFilterList()) {
                        if (item.isCheck()) {
                            attributeText1.setText(item.getName());
                            break;
                        }
                    }
                    attributeText1.setVisibility(View.VISIBLE);
                } else {
                    attributeContainer1.setVisibility(View.GONE);
                    attributeText1.setVisibility(View.GONE);
                }
                if (filterList != null && filterList.size() >= 2) {
                    attributeContainer2.setVisibility(View.VISIBLE);
                    attributeText2.setText(filterList.get(1).getName());
                    for (CloudProductFilterBean.DataBean.FilterListBean.ProductFilterListBean item : filterList.get(1).getProductFilterList()) {
                        if (item.isCheck()) {
                            attributeText2.setText(item.getName());
                            break;
                        }
                    }
                    attributeText2.setVisibility(View.VISIBLE);
                } else {
                    attributeContainer2.setVisibility(View.GONE);
                    attributeText2.setVisibility(View.GONE);
                }
                // A filter dialog that is already open is given the new lists so its contents match
                // the bar.
                if (filtrateDialog != null) {
                    filtrateDialog.setBrandList(brandList);
                    filtrateDialog.setFilterList(filterList);
                }
            }
        }

        @Override
        public void onFailure(Call<CloudProductFilterBean> call, Throwable t) {
            // Only the loading indicator is hidden, and the filter lists keep their previous
            // values.
            hideLoading();
        }
    };
}
