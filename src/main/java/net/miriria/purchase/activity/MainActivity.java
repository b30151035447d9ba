/*
 * Hosts the bottom tab navigation and routes requests from fragments and from new intents to the
 * right tab. initTabs builds the tabs from parallel arrays of titles, icons, selected icons and
 * fragment classes, all indexed the same way. Fragments report badge text and tab switches back
 * through the two listener interfaces. When the activity is reused, onNewIntent either selects a
 * tab and runs a keyword search in the product list, or just selects a tab by id. A static field
 * exposes the live instance from onCreate until onDestroy.
 */
package net.miriria.purchase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseActivity;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.cart.CartFragment;
import net.miriria.purchase.cart.CategoryFragment;
import net.miriria.purchase.cart.HomeFragment;
import net.miriria.purchase.cart.MemberFragment;
import net.miriria.purchase.cart.ProductListFragment;
import net.miriria.purchase.util.ToastUtils;

/**
 * 主界面Activity
 */

public class MainActivity extends BaseActivity implements CartCountFragment.TabBadgeListener, HomeFragment.TabSwitchListener {

    private MainNavigateTabBar tabBar;
    private boolean backPressed;

    public static Activity activeInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabs();
        markAsActive();
    }

    public void initTabs() {
        String[] titles = getResources().getStringArray(R.array.tab_title);
        //zc 平台的第三个标签标题不同
        if ("zc".equals(App.platform)) {
            // Only the third entry of the resource array is replaced, so that array must hold at
            // least three titles.
            titles[2] = "热门";
        }
        int[] mIconArray = new int[]{
                R.drawable.foot1, R.drawable.foot2,
                R.drawable.circle_ico_sha, R.drawable.foot3,
                R.drawable.foot4};
        int[] mIconArraySelect = new int[]{
                R.drawable.foot1s, R.drawable.foot2s,
                R.drawable.circle_ico_sha, R.drawable.foot3s,
                R.drawable.foot4s};
        //导航栏对应的Fragment类
        Class fragmentClasses[] = new Class[]{
                HomeFragment.class, ProductListFragment.class,
                CategoryFragment.class, CartFragment.class, MemberFragment.class
        };
        tabBar = (MainNavigateTabBar) findViewById(R.id.mainTabBar);
        // The loop bound is the title count from resources, while the icon and class arrays have
        // five entries each. The string array must therefore not hold more than five titles.
        for (int i = 0; i < titles.length; i++) {
            tabBar.addTab(fragmentClasses[i],
                    new MainNavigateTabBar.TabParam(mIconArray[i],
                            mIconArraySelect[i], titles[i]));
        }
    }

    /**
     * CartCountFragment.TabBadgeListener 传来需要更新的角标
     *
     * @param tabIndex 要更新的导航栏索引
     * @param content  要显示的内容
     */
    @Override
    public void onBadgeUpdate(int tabIndex, String content) {
        // tabIndex follows the order built in initTabs; for example, 3 is the CartFragment tab.
        tabBar.setCornerMarkNum(tabIndex, content);
    }


    @Override
    public void switchTab(int position) {
        //切换底部导航栏到Tab1
        tabBar.setCurrentSelectedTab(1);
        //切换底部导航栏选中的后，Tab1是不会自动更新的，需要手动更新一下Tab1
        ProductListFragment fragment = (ProductListFragment) tabBar.getFragment(1);
        // Always lands on the product list at index 1 and refreshes it there. The null check skips
        // the refresh when the tab bar returns no fragment for that index.
        if (fragment != null) {
            fragment.refresh();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A second press while the flag is still set finishes the activity. The delayed
                // task clears the flag 2000 ms after the first press, so presses at 0 ms and 1500
                // ms exit, while presses at 0 ms and 2500 ms only show the toast twice.
                if (backPressed) {
                    finish();
                } else {
                    ToastUtils.show("再按一次退出");
                    backPressed = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressed = false;
                        }
                    }, 2000);
                }
                // Returning true consumes the back key, so the default back handling never runs
                // for it.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Index 2 is the middle tab, the CategoryFragment entry.
     */
    public void onClick(View v) {
        //选中中间的Tab
        tabBar.setCurrentSelectedTab(2);
    }

    /**
     * 带有关键字时切换到商品列表并按关键字搜索，否则切换到指定的Tab
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String keywords = intent.getStringExtra(ParamKey.KeyWord.name());
        //带有关键字时跳转到搜索结果界面，否则跳转到Id指定的Tab
        if (keywords != null) {
            // With a keyword, the tab comes from the Position extra; SearchActivity passes 1, the
            // product list. The search is then run on the fragment at index 1.
            int tabId = intent.getIntExtra(ParamKey.Position.name(), -1);
            String keyword = intent.getStringExtra(ParamKey.KeyWord.name());
            tabBar.setCurrentSelectedTab(tabId);
            ProductListFragment fragment = (ProductListFragment) tabBar.getFragment(1);
            if (fragment != null) {
                fragment.search(keyword);
            }
        } else {
            // Without a keyword, the tab comes from the Id extra, and -1 is passed on when that
            // extra is missing.
            int tabId = intent.getIntExtra(ParamKey.Id.name(), -1);
            tabBar.setCurrentSelectedTab(tabId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here stops the static field from holding on to a destroyed activity.
        activeInstance = null;
    }

    /**
     * 将当前的实例保存到静态变量中，在onDestroy中清除
     */
    public void markAsActive() {
        activeInstance = this;
    }
}
