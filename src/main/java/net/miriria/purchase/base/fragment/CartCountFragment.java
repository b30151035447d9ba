/*
 * Once attached to a host implementing TabBadgeListener, fetches the cart item count from the
 * purchase API and reports it as the badge for tab position 3. loadCartCount sends the token both
 * in the auth map and in the body map. The callback shows an error dialog for a missing body,
 * reports "0" when the server flags an error, and otherwise reports the total. initViews must run
 * after the view exists so that getView() is non-null.
 */
package net.miriria.purchase.base.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.bean.result.CartCountBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.ProgressDialogHelper;

public class CartCountFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private ProgressDialogHelper loadingDialog;
    /**
     * This listener is set only in onAttach when the host implements the interface, and while it
     * is null, count results are dropped.
     */
    private TabBadgeListener badgeListener;

    public void initViews() {
        titleView = (TextView) getView().findViewById(R.id.title_id);
        loadingDialog = new ProgressDialogHelper(getActivity());
    }

    public void initData() {

    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public String getToken() {
        return storage.getString(StorageKey.Token.name());
    }

    public Map<String, String> getAuthParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        return params;
    }


    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }


    protected void loadCartCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        retrofit.create(PurchaseApi.class).getCartCount(getAuthParams(), params)
                .enqueue(cartCountCallback);
    }

    Callback<CartCountBean> cartCountCallback = new Callback<CartCountBean>() {
        @Override
        public void onResponse(Call<CartCountBean> call, Response<CartCountBean> apiResponse) {
            CartCountBean bean = apiResponse.body();
            // A null body covers non-2xx responses as well as empty ones, since Retrofit parses a
            // body only for successful responses.
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                if (badgeListener != null) {
                    // When the server flags an error, the badge for tab position 3 is reset to "0"
                    // rather than keeping the old count.
                    badgeListener.onBadgeUpdate(3,"0");
                }
            } else {
                CartCountBean.DataBean data = bean.getData();
                // When data is null, the badge is left unchanged.
                if (data != null && badgeListener != null) {
                    badgeListener.onBadgeUpdate(3,String.valueOf(data.getTotal()));
                }
            }
        }

        // Network failures are ignored, so the badge keeps its last value.
        @Override
        public void onFailure(Call<CartCountBean> call, Throwable t) {

        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Host activities opt in to badge updates by implementing TabBadgeListener.
        if (context instanceof TabBadgeListener) {
            this.badgeListener = (TabBadgeListener) context;
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The host activity implements this to receive a tab position and the count text for that
     * tab's badge.
     */
    public interface TabBadgeListener {
        /**
         * 总数更新
         */
        void onBadgeUpdate(int position, String data);
    }


}
