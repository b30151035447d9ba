/*
 * Shows a shopping cart as two lists, items that can be bought and items that can't, and reloads
 * both from the server each time the fragment resumes. The selected buyable items sit in one set,
 * and that set drives the total price, the piece count, the select-all box and the settle, collect
 * and delete actions. Each request shows a loading indicator, goes out through Retrofit and is
 * answered by one of the Callback fields. Each callback hides the indicator and shows a message if
 * the body is null or flagged as an error. Otherwise it updates the lists and views. Collecting,
 * once it succeeds, goes on to delete the same items from the cart.
 */
package net.miriria.purchase.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.miriria.purchase.adapter.InviableCartAdapter;
import net.miriria.purchase.adapter.ViableCartAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.result.CartListBean;
import net.miriria.purchase.bean.result.DelCartBean;
import net.miriria.purchase.bean.result.DelDisableCartBean;
import net.miriria.purchase.bean.result.ProductCollectBean;
import net.miriria.purchase.bean.result.SetNumBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 实现功能 :
 * 购物车模块
 */
public class CartFragment extends CartCountFragment
        implements InviableCartAdapter.OnItemActionListener,
        ViableCartAdapter.OnNumChangeListener,
        ViableCartAdapter.OnCheckListener {
    private ImageView emptyImage;
    private TextView editButton;

    private ListView shoppingListView;
    /**
     * Backing list for shoppingAdapter; the callbacks clear, refill and remove from this same
     * instance, so notifyDataSetChanged shows the changes, and replacing the field would leave the
     * adapter on the old list.
     */
    private List<CartListBean.DataBean.ShoppingCarListBean> shoppingCartList;
    private ViableCartAdapter shoppingAdapter;

    private TextView dividerTitle;
    private ListView invalidListView;
    /**
     * Backing list for invalidAdapter, shared in the same way as shoppingCartList.
     */
    private List<CartListBean.DataBean.NoShoppingCarListBean> invalidCartList;
    private InviableCartAdapter invalidAdapter;

    private Button collectionButton;
    private Button deleteButton;

    private LinearLayout container;
    private CheckBox allCheck;
    private TextView totalMoneyText;
    private Button settleButton;

    /**
     * Selected buyable rows. initData creates a new set, and onCheckChanged, updateTotal,
     * updateSelectAll and the settle, collect and delete actions all read it, so it must be set
     * before any of them runs.
     */
    private Set<CartListBean.DataBean.ShoppingCarListBean> selectedItems;
    /**
     * Remembers the unavailable row whose delete request is pending, so delInvalidCallback knows
     * which entry to drop.
     */
    private CartListBean.DataBean.NoShoppingCarListBean selectedInvalidItem;
    /**
     * Hold the row and price view of the latest quantity request so setNumCallback can update them
     * when the reply arrives.
     */
    private CartListBean.DataBean.ShoppingCarListBean changedItem;
    private TextView priceText;
    /**
     * False until the edit button is first pressed; when true, the bottom bar shows collect and
     * delete in place of total and settle.
     */
    private boolean editMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank_3, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initViews runs here, after onCreateView, because it looks up every view through
        // getView(), which is null before the layout exists.
        super.onActivityCreated(savedInstanceState);

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("采购单");

        editButton = (TextView) getView().findViewById(R.id.edit_id);
        editButton.setOnClickListener(this);

        emptyImage = (ImageView) getView().findViewById(R.id.empty_image_id);

        shoppingListView = (ListView) getView().findViewById(R.id.viable_list_view_id);
        shoppingCartList = new ArrayList<>();
        // The adapter is given the list instance the callbacks later fill, and the fragment
        // registers for both quantity and check events.
        shoppingAdapter = new ViableCartAdapter(getActivity(), shoppingCartList);
        shoppingAdapter.setOnNumChangeListener(this);
        shoppingAdapter.setOnCheckListener(this);
        shoppingListView.setAdapter(shoppingAdapter);

        dividerTitle = (TextView) getView().findViewById(R.id.divider_title_id);
        invalidListView = (ListView) getView().findViewById(R.id.unviable_list_view_id);
        invalidCartList = new ArrayList<>();
        invalidAdapter = new InviableCartAdapter(getActivity(), invalidCartList);
        invalidAdapter.setOnItemActionListener(this);
        invalidListView.setAdapter(invalidAdapter);

        collectionButton = (Button) getView().findViewById(R.id.collection_btn_id);
        collectionButton.setOnClickListener(this);

        deleteButton = (Button) getView().findViewById(R.id.del_btn_id);
        deleteButton.setOnClickListener(this);

        container = (LinearLayout) getView().findViewById(R.id.container_id);
        allCheck = (CheckBox) getView().findViewById(R.id.all_check_id);
        allCheck.setOnClickListener(this);
        totalMoneyText = (TextView) getView().findViewById(R.id.total_money_id);
        // Starts the total and the settle count at zero until something is selected.
        totalMoneyText.setText(SpannableUtils.styleRedPriceWithUnit("合计：￥0.0", "￥0.0", "0.0"));

        settleButton = (Button) getView().findViewById(R.id.settle_btn_id);
        String settleText = String.format("结算(%s件)", 0);
        settleButton.setText(settleText);
        settleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.edit_id:
                ToastUtils.hide("编辑");
                // Toggles between two bottom-bar states: the edit button's text, the visible
                // buttons and editMode all change together.
                if (editMode) {
                    editButton.setText("编辑商品");

                    totalMoneyText.setVisibility(View.VISIBLE);
                    settleButton.setVisibility(View.VISIBLE);

                    collectionButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);

                    editMode = false;
                } else {
                    editButton.setText("完成");

                    totalMoneyText.setVisibility(View.GONE);
                    settleButton.setVisibility(View.GONE);

                    collectionButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);

                    editMode = true;
                }
                break;
            case R.id.all_check_id:
                // Every item, drawn or not, gets the flag and joins or leaves selectedItems, which
                // the total, the item count and check-out follow.
                boolean checked = allCheck.isChecked();
                // checked is read once before the loop. Each onCheckChanged call runs
                // updateSelectAll, which unticks allCheck while only part of the list is selected,
                // so re-reading the box inside the loop would undo select-all after the first
                // item. After the last item the sizes match and the box is ticked again.
                for (CartListBean.DataBean.ShoppingCarListBean item : shoppingCartList) {
                    item.setCheck(checked);
                    onCheckChanged(checked, item);
                }
                shoppingAdapter.notifyDataSetChanged();
                break;
            case R.id.collection_btn_id:
                //收藏
                if (null != selectedItems && selectedItems.size() > 0) {
                    ConfirmDialog.showConfirmWithCancel(getActivity(), "提示", "是否要移至收藏？", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            collectSelected();
                        }
                    });
                } else {
                    ToastUtils.showShort("请选择要收藏的商品");
                }
                break;
            case R.id.del_btn_id:
                // The non-empty check here is the precondition deleteSelected relies on to trim
                // its trailing comma.
                if (null != selectedItems && selectedItems.size() > 0) {
                    ConfirmDialog.showConfirmWithCancel(getActivity(), "提示", "是否要删除商品？", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            deleteSelected();
                        }
                    });
                } else {
                    ToastUtils.showShort("请选择要删除的商品");
                }
                break;
            case R.id.settle_btn_id:
                // Builds a comma-separated list of cart ids, in the set's iteration order. For
                // example, ids 12 and 15 give "12,15," and then "12,15", which are passed on to
                // start order confirmation.
                if (null != selectedItems && selectedItems.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (CartListBean.DataBean.ShoppingCarListBean item : selectedItems) {
                        stringBuilder.append(item.getId()).append(",");
                    }
                    //移除最后一个逗号
                    String cartIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                    IntentUtils.startConfirmOrderActivity(getActivity(), cartIds);
                } else {
                    ToastUtils.showShort("请选择要结算的商品");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNumChanged(int newNum, TextView priceText, CartListBean.DataBean.ShoppingCarListBean item) {
        // Only sends the new quantity; the row's price and the total change in setNumCallback
        // after the server replies.
        this.changedItem = item;
        this.priceText = priceText;

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cartid", item.getId());
        params.put("num", newNum);

        retrofit.create(PurchaseApi.class)
                .setCartNum(getAuthParams(), params)
                .enqueue(setNumCallback);
    }

    @Override
    public void onCheckChanged(boolean isChecked, CartListBean.DataBean.ShoppingCarListBean item) {
        // Adding or removing is followed by a full recompute of the total and the select-all
        // state, not an incremental change.
        if (isChecked) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        updateTotal();
        updateSelectAll();
    }

    /**
     * 更新合计金额
     */
    private void updateTotal() {
        // Sums price times quantity and counts pieces, not rows, over the selection. For example,
        // price 9.5 with quantity 2 plus price 3 with quantity 1 gives total 22.0 and count 3,
        // shown as "￥22.00" and "结算(3件)".
        double total = 0;
        int totalCount = 0;
        for (CartListBean.DataBean.ShoppingCarListBean item : selectedItems) {
            total += item.getStylePrice() * item.getNum();
            totalCount += item.getNum();
        }

        String priceString = String.format(Locale.CHINA, "￥%.2f", total);
        String totalOrigin = String.format("合计：%s", priceString);
        // The whole string, the price part and the bare number are passed separately so
        // SpannableUtils can style the price part.
        totalMoneyText.setText(SpannableUtils.styleRedPriceWithUnit(totalOrigin, priceString, String.format(Locale.CHINA, "%.2f", total)));

        String settleText = String.format("结算(%s件)", totalCount);
        settleButton.setText(settleText);
    }

    /**
     * 更新全选状态
     */
    private void updateSelectAll() {
        // The box is ticked only when something is selected and the selection is as large as the
        // list. For example, 3 rows with 3 selected gives ticked, 3 rows with 2 selected gives
        // unticked, and an empty list gives unticked.
        if (selectedItems.size() == 0 || shoppingCartList.size() != selectedItems.size()) {
            allCheck.setChecked(false);
        } else {
            allCheck.setChecked(true);
        }
    }

    @Override
    public void onItemAction(int position, CartListBean.DataBean.NoShoppingCarListBean item) {
        // Stored for delInvalidCallback, which removes this entry only after the server confirms.
        this.selectedInvalidItem = item;
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cartid", item.getId());

        retrofit.create(PurchaseApi.class).deleteDisableCart(getAuthParams(), params).enqueue(delInvalidCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the cart and the selection are rebuilt whenever the user
        // returns to this screen.
        initData();
    }

    @Override
    public void initData() {
        super.initData();

        // A fresh set drops any selection from before, since the reload brings new row objects.
        selectedItems = new HashSet<>();
        // The total, the item count and select-all follow the emptied selection.
        updateTotal();
        updateSelectAll();

        loadCartList();
        loadCartCount();
    }

    /**
     * 加载购物车列表
     */
    private void loadCartList() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());

        // Both lists come back in one response, handled by cartListCallback.
        retrofit.create(PurchaseApi.class).getCartList(getAuthParams(), params).enqueue(cartListCallback);
    }

    /**
     * 删除选中的条目
     */
    private void deleteSelected() {
        showLoading();
        StringBuilder stringBuilder = new StringBuilder();
        // Needs a non-empty selection: with none, the builder is empty and the substring end
        // becomes -1, which throws. Both callers reach this only after a non-empty check.
        for (CartListBean.DataBean.ShoppingCarListBean item : selectedItems) {
            stringBuilder.append(item.getId()).append(",");
        }
        //移除最后一个逗号
        String cartIds = stringBuilder.substring(0, stringBuilder.length() - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cartids", cartIds);

        retrofit.create(PurchaseApi.class).deleteCarts(getAuthParams(), params).enqueue(delCartCallback);
    }

    /**
     * 收藏选中的条目
     */
    private void collectSelected() {
        showLoading();
        StringBuilder stringBuilder = new StringBuilder();
        for (CartListBean.DataBean.ShoppingCarListBean item : selectedItems) {
            // Collecting sends style ids rather than cart ids. The two type flags are passed as
            // fixed values.
            stringBuilder.append(item.getCloudProduct_Style_Id()).append(",");
        }
        //移除最后一个逗号
        String cloudStyleIdStr = stringBuilder.substring(0, stringBuilder.length() - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cloudstyleidstr", cloudStyleIdStr);
        params.put("changetype", 0);
        params.put("aimtype", 1);

        retrofit.create(PurchaseApi.class).collectProducts(getAuthParams(), params).enqueue(collectCallback);
    }

    /**
     * 更新界面，隐藏空列表，更改可用性
     */
    private void updateVisibility() {
        // The edit button, the buyable list and the bottom bar show only when buyable items exist.
        // The unavailable list and its divider depend on that list alone. The empty image shows
        // only when both lists are empty.
        if (shoppingCartList.size() > 0) {
            editButton.setVisibility(View.VISIBLE);
            shoppingListView.setVisibility(View.VISIBLE);

            container.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
            shoppingListView.setVisibility(View.GONE);

            container.setVisibility(View.GONE);
        }

        if (invalidCartList.size() > 0) {
            invalidListView.setVisibility(View.VISIBLE);
            dividerTitle.setVisibility(View.VISIBLE);
        } else {
            invalidListView.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.GONE);
        }

        if (shoppingCartList.size() > 0 || invalidCartList.size() > 0) {
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    Callback<CartListBean> cartListCallback = new Callback<CartListBean>() {
        @Override
        public void onResponse(Call<CartListBean> call, Response<CartListBean> response) {
            hideLoading();
            CartListBean body = response.body();
            if (body == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (body.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", body.getMessage());
            } else {
                // A successful reply replaces both lists entirely. A null data object leaves both
                // empty, so updateVisibility shows the empty image.
                shoppingCartList.clear();
                CartListBean.DataBean data = body.getData();
                if (data != null) {
                    shoppingCartList.addAll(data.getShoppingCarList());
                }
                shoppingAdapter.notifyDataSetChanged();

                invalidCartList.clear();
                if (data != null) {
                    invalidCartList.addAll(data.getNoShoppingCarList());
                }
                if (invalidCartList.size() > 0) {
                    dividerTitle.setVisibility(View.VISIBLE);
                } else {
                    dividerTitle.setVisibility(View.GONE);
                }
                invalidAdapter.notifyDataSetChanged();
                updateVisibility();
            }
        }

        @Override
        public void onFailure(Call<CartListBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<SetNumBean> setNumCallback = new Callback<SetNumBean>() {
        @Override
        public void onResponse(Call<SetNumBean> call, Response<SetNumBean> response) {
            hideLoading();
            SetNumBean body = response.body();
            if (body == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (body.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", body.getMessage());
            } else {
                // A returned value of 0 changes nothing. Any other value becomes the row's price,
                // is shown in the stored price view, and the total is recomputed with the row's
                // current quantity.
                if (body.getData() != 0) {
                    changedItem.setStylePrice(body.getData());
                    String totalPrice = String.format(Locale.CHINA, "￥%.2f", body.getData());
                    priceText.setText(SpannableUtils.shrinkText(totalPrice, "￥"));
                    updateTotal();
                }
            }
        }

        @Override
        public void onFailure(Call<SetNumBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<DelCartBean> delCartCallback = new Callback<DelCartBean>() {
        @Override
        public void onResponse(Call<DelCartBean> call, Response<DelCartBean> response) {
            hideLoading();
            DelCartBean body = response.body();
            if (body == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (body.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", body.getMessage());
            } else {
                // The success message shows once the server reports no error, but the rows are
                // removed locally only when the data flag is true.
                ConfirmDialog.showMessage(getActivity(), "提示", "删除成功");
                if (body.isData()) {
                    // Removes the selected rows, clears the selection, recomputes the total, count
                    // and select-all, updates which views are visible, and asks for the cart count
                    // again.
                    for (CartListBean.DataBean.ShoppingCarListBean item : selectedItems) {
                        shoppingCartList.remove(item);
                    }
                    shoppingAdapter.notifyDataSetChanged();
                    selectedItems.clear();
                    updateTotal();
                    updateSelectAll();
                    updateVisibility();
                    loadCartCount();
                }
            }
        }

        @Override
        public void onFailure(Call<DelCartBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<ProductCollectBean> collectCallback = new Callback<ProductCollectBean>() {
        @Override
        public void onResponse(Call<ProductCollectBean> call, Response<ProductCollectBean> response) {
            hideLoading();
            ProductCollectBean body = response.body();
            if (body == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (body.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", body.getMessage());
            } else {
                // A successful collect goes on to delete the same selection, so the items move out
                // of the cart. deleteSelected shows the indicator again and delCartCallback
                // handles the rest.
                if (body.isData()) {
                    deleteSelected();
                } else {
                    ConfirmDialog.showMessage(getActivity(), "提示", "收藏失败！");
                }
            }
        }

        @Override
        public void onFailure(Call<ProductCollectBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<DelDisableCartBean> delInvalidCallback = new Callback<DelDisableCartBean>() {
        @Override
        public void onResponse(Call<DelDisableCartBean> call, Response<DelDisableCartBean> response) {
            hideLoading();
            DelDisableCartBean body = response.body();
            if (body == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (body.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", body.getMessage());
            } else {
                if (body.isData()) {
                    // Drops the row remembered by onItemAction and hides the unavailable section
                    // if it is now empty.
                    invalidCartList.remove(selectedInvalidItem);
                    invalidAdapter.notifyDataSetChanged();
                    updateVisibility();
                }
            }
        }

        @Override
        public void onFailure(Call<DelDisableCartBean> call, Throwable t) {
            hideLoading();
        }
    };
}
