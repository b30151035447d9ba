/*
 * Shows a paged, filterable list of products and lets the user add one to the cart with a quantity
 * or toggle whether it is collected. Filter state lives in fields: class id, brand id, keywords,
 * sort tag and the in-stock flag. Each change resets the page to 1, and requestProducts sends that
 * state with the page number to getProductList. Its callback clears or appends rows in the
 * products list the adapter shows. The bar's first three items set the sort tag directly, while
 * the fourth opens a FiltrateDialog that reports its choices back through onConfirm and the brand
 * listeners.
 */
package net.miriria.purchase.cart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import net.miriria.purchase.adapter.product.ProductAdapter;
import net.miriria.purchase.activity.SearchActivity;
import net.miriria.purchase.activity.member.ProductCollectActivity;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.result.AddCartBean;
import net.miriria.purchase.bean.result.BandListBean;
import net.miriria.purchase.bean.result.ProductClassBean;
import net.miriria.purchase.bean.result.ProductCollectBean;
import net.miriria.purchase.bean.result.ProductListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog2.BandDialog;
import net.miriria.purchase.dialog2.CloudStyleDialog;
import net.miriria.purchase.dialog2.FiltrateDialog;
import net.miriria.purchase.util.DrawableUtil;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.NumberUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.FiltrateBar;

/**
 * Every view, adapter, dialog and bar callback lands on this one instance, so the listeners share
 * the filter and selection fields below.
 */
public class ProductListFragment extends CartCountFragment implements PullToRefreshBase.OnRefreshListener2,
    ProductAdapter.AddListener, ProductAdapter.CollectListener, BandDialog
    .OnBandSelectedListener, FiltrateDialog.OnBandFilterListener, FiltrateDialog
    .OnFiltrateConfirmListener, CloudStyleDialog.CloudStyleAddListener, FiltrateBar
    .FiltrateCallback {
  private TextView tipsView;
  private TextView searchView;
  private FiltrateBar filtrateBar;
  private PullToRefreshListView listView;

  private ProductAdapter productAdapter;
  private BandDialog brandDialog;
  private CloudStyleDialog quantityDialog;
  private TextView brandNameView;
  private View collectView;

  /**
   * The same list instance is handed to the adapter in initViews and is only cleared and appended
   * in place, so notifyDataSetChanged sees every change.
   */
  private List<ProductListBean.DataBean.CloudProductListBean> products;
  /**
   * Stays null until productClassCallback gets a reply with data, and is passed as it stands to
   * each FiltrateDialog opened before then.
   */
  private List<ProductClassBean.DataBean> productClasses;
  private ProductListBean.DataBean.CloudProductListBean selectedProduct;

  private static final int PAGE_SIZE = 10;
  /**
   * Page numbers start at 1. reloadProducts sets 1, loadMoreProducts steps up to totalPages, and a
   * failed next page steps back.
   */
  private int pageIndex;
  /**
   * Zero until the first product reply with data, so a pull-up before then sends nothing and only
   * ends the pull indicator.
   */
  private int totalPages;

  /**
   * A zero class or brand id means no filter, and requestProducts then leaves that parameter out.
   */
  private int classId;
  private int brandId;
  private ProductClassBean.DataBean.ChildClassListBeanX.ChildClassListBean
      selectedChildClass;
  private BandListBean.DataBean selectedBand;

  private String keywords;

  /**
   * At -1 no tag parameter is sent. The bar sets 0, 2 or 3, and setSelectedFilterItem maps 0, 2
   * and 3 to bar indexes 0, 1 and 2, and anything else to -1.
   */
  private int sortTag = -1;
  /**
   * Always sent, as isstock 1 when true and 0 when false.
   */
  private boolean inStockOnly;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    return inflater.inflate(R.layout.fragment_blank_2, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // initViews looks views up through getView(), which is only non-null after onCreateView has
    // returned the inflated layout.
    initViews();
  }

  @Override
  public void initViews() {
    super.initViews();

    setTitleText("商品");

    searchView = (TextView) getView().findViewById(R.id.search_id);
    searchView.setOnClickListener(this);

    ((TextView) getView().findViewById(R.id.collection_id)).setOnClickListener(this);

    filtrateBar = (FiltrateBar) getView().findViewById(R.id.filtrate_bar_id);
    filtrateBar.setFiltrateBarClickCallback(this);

    String[] names = getResources().getStringArray(R.array.filtrate_text);
    // Indexed with the same i as names, so the filtrate_text array may hold at most four entries.
    // Only the fourth item gets an icon.
    int[] drawables = { 0, 0, 0, R.drawable.sort_sel };

    for(int i = 0; i < names.length; i++) {
      FiltrateBar.FilterItem item = new FiltrateBar.FilterItem(names[i], drawables[i]);
      filtrateBar.addItem(item);
    }

    tipsView = (TextView) getView().findViewById(R.id.tips_id);
    listView = (PullToRefreshListView) getView().findViewById(R.id.list_view_id);
    products = new ArrayList<>();
    productAdapter = new ProductAdapter(getActivity(), products);
    productAdapter.setCollectListener(this);
    productAdapter.setAddListener(this);
    listView.setAdapter(productAdapter);
    // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    listView.setOnRefreshListener(this);

    // One brand dialog is reused: bandCallback puts each fetched brand list into it and shows it.
    brandDialog = new BandDialog(getActivity());
    brandDialog.setListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.search_id:
        IntentUtils.startActivity(getActivity(), SearchActivity.class);
        break;
      case R.id.collection_id:
        IntentUtils.startActivity(getActivity(), ProductCollectActivity.class);
        break;
    }
  }

  @Override
  public void onItemSelected(int position, FiltrateBar.FilterItem item) {
    // Positions 0 to 2 pick sort tags 0, 2 and 3 and reload from page 1, so tapping position 1
    // requests page 1 with tag=2. Position 3 seeds the dialog with the current sort, stock flag,
    // child class and brand, so it reopens as last confirmed.
    switch (position) {
      case 0:
        sortTag = 0;
        reloadProducts();
        break;
      case 1:
        sortTag = 2;
        reloadProducts();
        break;
      case 2:
        sortTag = 3;
        reloadProducts();
        break;
      case 3:
        FiltrateDialog dialog = new FiltrateDialog(getActivity());
        dialog.setConfirmListener(this);
        dialog.setBandListener(this);
        dialog.setProductClasses(productClasses);
        dialog.restoreLabel(sortTag);
        dialog.setChecked(inStockOnly);
        dialog.setSelectedChild(selectedChildClass);
        dialog.setSelectedBand(selectedBand);
        dialog.show();
        break;
    }
  }

  @Override
  public void onAdd(ProductListBean.DataBean.CloudProductListBean product) {
    // A new dialog is built per tap and kept in the field so the quantity callback can dismiss it
    // once the quantity passes the stock check.
    quantityDialog = new CloudStyleDialog(getActivity());
    quantityDialog.bindCloudProduct(product);
    quantityDialog.setOnAddListener(this);
    quantityDialog.show();
  }

  @Override
  public void onAdd(ProductListBean.DataBean.CloudProductListBean cloudStyle, int quantity) {
    int usableNum = cloudStyle.getUsableNum();
    // Stock is checked locally before any request. With usableNum 5, a quantity of 6 shows a toast
    // and leaves the dialog open, while 5 dismisses it and sends the add request.
    if(usableNum == 0 || quantity > usableNum) {
      ToastUtils.showShort("库存不足了！");
    } else {
      quantityDialog.dismiss();
      showLoading();
      Map<String, Object> params = new HashMap<>();
      params.put("token", getToken());
      params.put("cloudstyleid", cloudStyle.getId());
      params.put("num", quantity);
      // On success addCartCallback reloads the cart count.
      retrofit.create(PurchaseApi.class).addToCart(getAuthParams(), params).enqueue(addCartCallback);
    }
  }

  @Override
  public void onCollect(ProductListBean.DataBean.CloudProductListBean bean, View view) {
    selectedProduct = bean;
    collectView = view;
    requestCollect();
  }

  @Override
  public void onConfirm(int sort, boolean checked, ProductClassBean.DataBean
      .ChildClassListBeanX.ChildClassListBean child) {
    sortTag = sort;
    // A tag outside 0, 2 and 3 clears the bar's selection.
    setSelectedFilterItem(); // sync set sort to bar
    inStockOnly = checked;

    // With a child class picked, its id becomes the class filter. With none, both the class and
    // the brand are cleared.
    if(child != null) {
      selectedChildClass = child;
      classId = child.getId();
    } else {
      selectedChildClass = null;
      classId = 0;
      selectedBand = null;
      brandId = 0;
    }

    // The brand id is taken from selectedBand after the branch. onChildClassSelected clears
    // selectedBand, so a brand is kept only when it was picked after the last child class change.
    brandId = selectedBand != null ? selectedBand.getId() : 0;
    reloadProducts();
  }

  private void setSelectedFilterItem() {
    switch (sortTag) {
      case 0:
        filtrateBar.setSelectedIndex(0);
        break;
      case 2:
        filtrateBar.setSelectedIndex(1);
        break;
      case 3:
        filtrateBar.setSelectedIndex(2);
        break;
      default:
        filtrateBar.setSelectedIndex(-1);
        break;
    }
  }

  @Override
  public void onBandLayoutClick(TextView nameView, ProductClassBean.DataBean
      .ChildClassListBeanX.ChildClassListBean childClass) {
    // The label is kept so onBandSelected can write the chosen brand's name onto it after the list
    // arrives.
    brandNameView = nameView;
    showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("token", getToken());
    // Brands are fetched for the child class whose brand row was tapped.
    params.put("classid", childClass.getId());
    retrofit.create(PurchaseApi.class).getBrandList(getAuthParams(), params).enqueue(bandCallback);
  }

  @Override
  public void onChildClassSelected() {
    // Dropping the brand here means a brand chosen under an earlier child class is not carried
    // into onConfirm.
    selectedBand = null;
  }

  @Override
  public void onBandSelected(BandListBean.DataBean band) {
    // brandNameView is the label passed to the last onBandLayoutClick, so a band picked from
    // the dialog is shown on that label.
    brandNameView.setText(band.getName());
    selectedBand = band;
  }

  // Pull down: reload from the first page
  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    reloadProducts();
  }

  // Pull up: load the next page
  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    loadMoreProducts();
  }

  private void reloadProducts() {
    pageIndex = 1;
    requestProducts();
  }

  private void loadMoreProducts() {
    // With totalPages 3, successive pulls from page 1 request pages 2 and 3, and the next pull
    // sends nothing.
    if(pageIndex < totalPages) {
      pageIndex++;
      requestProducts();
    } else {
      // With no page left, nothing is requested and the pull indicator is ended after 300 ms on
      // the list's message queue.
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
    // Classes, the first page and the cart count are fetched again on every resume.
    initData();
  }

  @Override
  public void initData() {
    super.initData();

    // The bar is re-synced from sortTag on each data load, except when the tag is 0.
    if(sortTag != 0) {
      setSelectedFilterItem();
    }

    // The three requests go out together without waiting for one another.
    requestProductClasses();
    reloadProducts();
    loadCartCount();
  }

  private void requestProducts() {
    showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("token", getToken());
    // Unset filters are left out. classId 12, brandId 0, empty keywords, tag -1, stock flag off
    // and page 1 send token, classid=12, isstock=0, pageindex=1 and pagesize=10.
    if(classId != 0) params.put("classid", classId);
    if(brandId != 0) params.put("brandid", brandId);
    if(!TextUtils.isEmpty(keywords)) {
      params.put("keywords", keywords);
    }
    if(sortTag != -1) {
      params.put("tag", sortTag);
    }
    params.put("isstock", inStockOnly? 1 : 0);
    params.put("pageindex", pageIndex);
    params.put("pagesize", PAGE_SIZE);
    retrofit.create(PurchaseApi.class).getProductList(getAuthParams(), params).enqueue(productListCallback);
  }

  private void requestProductClasses() {
    showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("token", getToken());
    retrofit.create(PurchaseApi.class).getProductClasses(getAuthParams(), params).enqueue(productClassCallback);
  }

  public void setKeywords(String keywords) {
    // searchView is set in initViews, so this must not be called before the views exist. The
    // keyword stays in use for later reloads and next pages, and null or empty sends no keywords
    // parameter.
    searchView.setText(keywords);
    this.keywords = keywords;
  }

  public void selectSalesSort() {
    // Only sets the tag. Nothing is requested until the next reload.
    sortTag = 2;
  }

  /**
   * Reloads with sort tag 2 from page 1; the main screen calls this when the home screen's "new"
   * entry switches to this tab, which shows the fragment without resuming it.
   */
  public void refresh() {
    selectSalesSort();
    initData();
  }

  /**
   * Shows the keyword in the search field and lists the matching products from page 1.
   */
  public void search(String keyword) {
    // The keyword also stays in force for later pulls and filter changes until setKeywords is
    // called again.
    setKeywords(keyword);
    reloadProducts();
  }

  Callback<AddCartBean> addCartCallback = new Callback<AddCartBean>() {
    @Override
    public void onResponse(Call<AddCartBean> call, Response<AddCartBean> response) {
      hideLoading();
      // Retrofit gives a null body for a non-2xx status, and that case is reported as a server
      // error.
      AddCartBean addCartBean = response.body();
      if(addCartBean == null) {
        ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
      } else if(addCartBean.isIsError()) {
        ConfirmDialog.showMessage(getActivity(), "提示", addCartBean.getMessage());
      } else {
        ConfirmDialog.showMessage(getActivity(), "提示", "添加成功");
        loadCartCount();
      }
    }

    @Override
    public void onFailure(Call<AddCartBean> call, Throwable t) {
      // A network failure only hides the loading view, with no message.
      hideLoading();
    }
  };

  Callback<BandListBean> bandCallback = new Callback<BandListBean>() {
    @Override
    public void onResponse(Call<BandListBean> call, Response<BandListBean> response) {
      hideLoading();
      BandListBean bandListBean = response.body();
      if(bandListBean == null) {
        ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
      } else if(bandListBean.isIsError()) {
        ConfirmDialog.showMessage(getActivity(), "提示", bandListBean.getMessage());
      } else {
        List<BandListBean.DataBean> bands = bandListBean.getData();
        // Null data leaves the dialog hidden. An empty list still updates and shows it.
        if(bands != null) {
          brandDialog.updateBands(bands);
          brandDialog.show();
        }
      }
    }

    @Override
    public void onFailure(Call<BandListBean> call, Throwable t) {
      hideLoading();
    }
  };

  Callback<ProductListBean> productListCallback = new Callback<ProductListBean>() {
    @Override
    public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
      hideLoading();
      ProductListBean productListBean = response.body();
      if(productListBean == null) {
        ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
        listView.onRefreshComplete();
      } else if(productListBean.isIsError()) {
        ConfirmDialog.showMessage(getActivity(), "提示", productListBean.getMessage());
        listView.onRefreshComplete();
      } else {
        ProductListBean.DataBean data = productListBean.getData();
        if(data != null) {
          // Recomputed on every reply, so the page limit follows the latest total the server
          // reports.
          totalPages = NumberUtils.pageCount(data.getTotal());
          // The answer to page 1 replaces the list, so a reload asked for twice shows each row once.
          if(pageIndex == 1) {
            products.clear();
          }
          // Rows come from getCloudProductList and are added only when the total is above zero.
          if(data.getTotal() > 0) {
            products.addAll(data.getCloudProductList());
          }
          // The tips view takes the list's place whenever no rows remain, such as after page 1 of
          // a filter that matches nothing.
          if(products.size() > 0) {
            tipsView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
          } else {
            tipsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
          }
          productAdapter.notifyDataSetChanged();
          // The pull-to-refresh state is ended here on a reply with data, and on a failure or an
          // error reply too.
          listView.onRefreshComplete();
        }
      }
    }

    @Override
    public void onFailure(Call<ProductListBean> call, Throwable t) {
      hideLoading();
      ToastUtils.show("网络异常，请稍后重试");
      listView.onRefreshComplete();
      // A next page that failed is asked for again by the next pull.
      if(pageIndex > 1) {
        pageIndex--;
      }
    }
  };

  Callback<ProductClassBean> productClassCallback = new Callback<ProductClassBean>() {
    @Override
    public void onResponse(Call<ProductClassBean> call, Response<ProductClassBean> response) {
      hideLoading();
      ProductClassBean productClassBean = response.body();
      if(productClassBean == null) {
        ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
      } else if(!productClassBean.isIsError()){
        // The stored classes are replaced only by a non-null list. An error reply is ignored and
        // the earlier list kept.
        if(productClassBean.getData() != null) {
          productClasses = productClassBean.getData();
        }
      }
    }

    @Override
    public void onFailure(Call<ProductClassBean> call, Throwable t) {
      hideLoading();
    }
  };

  private void requestCollect() {
    showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("token", getToken());
    // selectedProduct and collectView are fields shared by every collect tap. A second tap before
    // this reply arrives redirects the reply's update to the later row.
    params.put("cloudstyleidstr", selectedProduct.getId());
    params.put("changetype", 1);
    params.put("aimtype", 0);
    retrofit.create(PurchaseApi.class).collectProducts(getAuthParams(), params).enqueue(collectCallback);
  }

  Callback<ProductCollectBean> collectCallback = new Callback<ProductCollectBean>() {
    @Override
    public void onResponse(Call<ProductCollectBean> call, Response<ProductCollectBean>
        response) {
      hideLoading();
      ProductCollectBean collectBean = response.body();
      if(collectBean == null) {
        ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
      } else if(collectBean.isIsError()) {
        ConfirmDialog.showMessage(getActivity(), "提示", collectBean.getMessage());
      } else {
        // On success the row flips from its local state. A product marked 1 gets the plain label
        // and heart_ico and becomes 0, and any other value becomes 1 with hearts_ico.
        if(collectBean.isData()) {
          if(selectedProduct.getIsCollect() == 1) {
            ((TextView) collectView).setText("收藏");
            Drawable like = DrawableUtil.getDrawable(getActivity(), R.drawable.heart_ico);
            ((TextView) collectView).setCompoundDrawables(like, null, null, null);
            selectedProduct.setIsCollect(0);
          } else {
            ((TextView) collectView).setText("已收藏");
            Drawable liked = DrawableUtil.getDrawable(getActivity(), R.drawable.hearts_ico);
            ((TextView) collectView).setCompoundDrawables(liked, null, null, null);
            selectedProduct.setIsCollect(1);
          }
        } else {
          // A reply that is not an error but reports false leaves the row as it was.
          ConfirmDialog.showMessage(getActivity(), "提示", "收藏失败！");
        }
      }
    }

    @Override
    public void onFailure(Call<ProductCollectBean> call, Throwable t) {
      // A network failure leaves the row and its collect flag unchanged.
      hideLoading();
    }
  };
}
