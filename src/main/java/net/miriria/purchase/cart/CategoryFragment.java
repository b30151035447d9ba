/*
 * Shows a searchable list of categories next to a content pane that shows the chosen category.
 * When the activity is created, the search box, collection link and list adapter are set up first,
 * and then the categories are requested. The response callback refills the shared category list,
 * marks the first entry as checked and places a CloudClassFragment for it in content_id. Tapping
 * another row replaces that fragment. Pressing the keyboard's done action opens the product list
 * with the typed keyword, and each resume reloads the cart count.
 */
package net.miriria.purchase.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import net.miriria.purchase.activity.cloudproduct.CloudProductListActivity;
import net.miriria.purchase.activity.member.ProductCollectActivity;
import net.miriria.purchase.adapter.CategoryAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.result.CloudClassBeanV3;
import net.miriria.purchase.cloud.CloudClassFragment;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.FragmentUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * One instance listens to both the search box's editor actions and category selections in the
 * adapter.
 */
public class CategoryFragment extends CartCountFragment implements TextView.OnEditorActionListener, CategoryAdapter.OnCategorySelectedListener {

    private EditText searchInput;

    /**
     * The adapter and the response callback share this list. The callback clears and refills this
     * same object, so it must not be replaced after initViews hands it to the adapter.
     */
    private List<CloudClassBeanV3.DataBean.ListCategoryBean> categoryList;
    private CategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank_5, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before initData, because the category callback writes into
        // categoryList and categoryAdapter, and initViews creates both.
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Calling equals on the literal keeps a null App.platform from throwing; a null platform
        // gets the second title.
        if ("zc".equals(App.platform)) {
            setTitleText("热门分类");
        } else {
            setTitleText("云采分类");
        }
        searchInput = (EditText) getView().findViewById(R.id.search_id);
        searchInput.setOnEditorActionListener(this);
        TextView collectionText = (TextView) getView().findViewById(R.id.collection_id);
        collectionText.setOnClickListener(this);

        ListView listView = (ListView) getView().findViewById(R.id.list_view_id);
        categoryList = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(getActivity(), categoryList);
        categoryAdapter.setOnCategorySelectedListener(this);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled. Returning true consumes it, and false leaves other
        // actions to the default editor handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String keyword = searchInput.getText().toString();
                // An empty keyword only shows a toast, but it still returns true so the action
                // counts as handled.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("请输入关键字");
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putString(StorageKey.KeyWord.name(), keyword);
                IntentUtils.startActivityWithBundle(getActivity(), CloudProductListActivity.class, bundle);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The click goes to the base class first; only the collection link is matched here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.collection_id:
                IntentUtils.startActivity(getActivity(), ProductCollectActivity.class);
                break;
        }
    }

    @Override
    public void onCategorySelected(CloudClassBeanV3.DataBean.ListCategoryBean selectedBean) {
        // Each selection builds a new fragment that carries the selected bean as a Serializable
        // argument, and it replaces whatever content_id holds.
        CloudClassFragment fragment = new CloudClassFragment();
        FragmentUtils.setSerializableArgument(fragment, ParamKey.Data.name(), selectedBean);
        FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), R.id.content_id, fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the cart count is current after returning from another
        // screen.
        loadCartCount();
    }

    @Override
    public void initData() {
        super.initData();
        loadCategories();
    }

    private void loadCategories() {
        // The onResponse and onFailure callbacks both call hideLoading, which closes this
        // indicator.
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("token", getToken());
        retrofit.create(PurchaseApi.class).getCloudClassesV3(getAuthParams(), param).enqueue(categoryCallback);
    }

    // 分类获取回调
    Callback<CloudClassBeanV3> categoryCallback = new Callback<CloudClassBeanV3>() {
        @Override
        public void onResponse(Call<CloudClassBeanV3> call, Response<CloudClassBeanV3> response) {
            // hideLoading runs before any early return, so a null body, an error or a detached
            // fragment still clears the indicator.
            hideLoading();
            // A fragment left before the answer came has no activity to show the first category
            // in.
            if (getActivity() == null) {
                return;
            }
            CloudClassBeanV3 bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", bean.getMessage());
            } else {
                CloudClassBeanV3.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                // The list is cleared only once data is present, so a null body, an error or null
                // data leaves the previous categories on screen.
                categoryList.clear();
                List<CloudClassBeanV3.DataBean.ListCategoryBean> list = dataBean.getListCategory();
                // The first category is checked and shown by default. With three categories, item
                // 0 is flagged, all three are listed and item 0's fragment fills content_id.
                if (list != null && list.size() > 0) {
                    list.get(0).getCategory().setCheck(true);
                    categoryList.addAll(list);
                    CloudClassFragment fragment = new CloudClassFragment();
                    FragmentUtils.setSerializableArgument(fragment, ParamKey.Data.name(), list.get(0));
                    FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), R.id.content_id, fragment);
                }
                // The adapter is notified even when the new list is empty, so an empty response
                // clears the rows.
                categoryAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<CloudClassBeanV3> call, Throwable t) {
            // A network failure keeps any categories already loaded and only shows a toast.
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

}
