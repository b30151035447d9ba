/*
 * Exercises the main screen's home tab, its tab bar and the search screen against the in-test
 * server. main() logs in as buyer01, starts MainActivity and waits until the notice flipper has
 * children, which the tests take as the home data having arrived. Small helpers read a home
 * counter, read a tab's badge, and pass an intent to a running activity. Tests then tap entries
 * and check which fragment shows, which activity started with which extras, and what the counters
 * and sums read. Some tests change the store first, or fail, hold or age a route, to check what
 * the screen does then.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.SearchActivity;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.cart.CategoryFragment;
import net.miriria.purchase.cart.MemberFragment;
import net.miriria.purchase.cart.ProductListFragment;
import net.miriria.purchase.util.ConfigPrefs;
import net.miriria.purchase.web.CommonWebViewActivity;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar;

public class MainHomeTest extends AppTest {

    private MainActivity main() throws Exception {
        login("buyer01");
        MainActivity main = start(MainActivity.class);
        await(() -> ((ViewFlipper) main.findViewById(R.id.notice_view_flipper_id)).getChildCount() > 0);
        return main;
    }

    private static MainNavigateTabBar bar(Activity main) {
        return main.findViewById(R.id.mainTabBar);
    }

    /** The number a home counter (CornerMarkView) shows. */
    private static String mark(Activity main, int id) {
        return ((TextView) main.findViewById(id).findViewById(R.id.mark_num_id)).getText().toString();
    }

    private static String badge(Activity main, int tab) {
        // Each tab is a ViewGroup whose second child is its badge text. A badge that is not
        // VISIBLE reads as an empty string, so a hidden badge and no count compare equal.
        ViewGroup t = (ViewGroup) bar(main).getChildAt(tab);
        TextView b = (TextView) t.getChildAt(1);
        return b.getVisibility() == android.view.View.VISIBLE ? b.getText().toString() : "";
    }

    private static void newIntent(Activity a, Intent i) {
        // onNewIntent is protected in Activity, so it is called through reflection, and idle()
        // runs before the caller checks the tabs.
        ReflectionHelpers.callInstanceMethod(a, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, i));
        idle();
    }

    @Test
    public void mainShowsFiveTabsTheCartBadgeAndSwitchesTabs() throws Exception {
        MainActivity main = main();
        shot(main, "home-main");
        assertEquals(5, bar(main).getChildCount());
        // Tab 3's label is the second child of the tab's first child.
        assertEquals("购物车", ((TextView) ((ViewGroup) ((ViewGroup) bar(main).getChildAt(3)).getChildAt(0)).getChildAt(1)).getText().toString());
        // the rows of buyer01's cart that can still be bought
        assertEquals("3", badge(main, 3));
        click(bar(main).getChildAt(2));
        assertTrue(bar(main).getFragment(2) instanceof CategoryFragment && bar(main).getFragment(2).isVisible());
        // An intent with Id 4 selects tab 4, the MemberFragment, and hides the category fragment
        // that was showing.
        newIntent(main, new Intent().putExtra(ParamKey.Id.name(), 4));
        assertTrue(bar(main).getFragment(4) instanceof MemberFragment && bar(main).getFragment(4).isVisible());
        assertFalse(bar(main).getFragment(2).isVisible());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed, since onKeyDown returns true, and only raises the toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Running the looper 2100 ms on passes the two-second window, so the next press counts as
        // a first press again and the activity stays. The press right after it falls within the
        // window and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheUsersCountsAndTheSumsOfThePeriodChosen() throws Exception {
        // one paid order made today: only it falls in the last 7 days
        JsonObject order = server.store.byId("Orders", 2);
        // Order 2's CreateTime is changed before the screen loads. When the seven-day period is
        // picked, the totals drop from 647.0 to 146.0 and from 12 items to 2.
        order.addProperty("CreateTime", Store.now());
        MainActivity main = main();
        // The flippers hold four notices and three activities, and the six order counters are read
        // from buyer01's home data.
        assertEquals(4, ((ViewFlipper) main.findViewById(R.id.notice_view_flipper_id)).getChildCount());
        assertEquals(3, ((ViewFlipper) main.findViewById(R.id.activity_view_flipper_id)).getChildCount());
        assertEquals("1", mark(main, R.id.to_pay_id));
        assertEquals("1", mark(main, R.id.to_send_id));
        assertEquals("1", mark(main, R.id.to_receive_id));
        assertEquals("2", mark(main, R.id.return_back_id));
        assertEquals("2", mark(main, R.id.no_return_id));
        assertEquals("1", mark(main, R.id.expire_id));
        assertEquals("全部 ▾", text(main, R.id.date_id));
        assertTrue(text(main, R.id.total_money_id).startsWith("647.0元"));
        assertTrue(text(main, R.id.total_num_id).startsWith("12件"));

        click(main.findViewById(R.id.date_id));
        // The period list opens in a PopupWindow found through the application's shadow. Position
        // 0 is the seven-day period, whose label then replaces "全部 ▾".
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView periods = popup.getContentView().findViewById(R.id.list_view_id);
        periods.performItemClick(null, 0, 0);
        await(() -> text(main, R.id.total_money_id).startsWith("146.0元"));
        assertEquals("近7天", text(main, R.id.date_id));
        assertTrue(text(main, R.id.total_num_id).startsWith("2件"));
        // The loop walks up from the date label to the enclosing ScrollView and scrolls it to the
        // bottom, so the shot shows the sums.
        android.view.View v = main.findViewById(R.id.date_id);
        while (!(v instanceof ScrollView)) v = (android.view.View) v.getParent();
        ((ScrollView) v).fullScroll(android.view.View.FOCUS_DOWN);
        idle();
        shot(main, "home-week");
    }

    @Test
    public void homeEntriesOpenTheNoticePageTheOrderTabTheProductListAndTheShopPage() throws Exception {
        MainActivity main = main();
        click(((ViewFlipper) main.findViewById(R.id.notice_view_flipper_id)).getChildAt(0));
        // The first notice opens CommonWebViewActivity with a URL that carries the notice's Id.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/GongGao/Detail?Id=1&type=1", page.getStringExtra(ParamKey.Url.name()));

        // the order badges open their tab: 待收货 is tab 3
        click(main.findViewById(R.id.to_receive_id));
        // getNextStartedActivity consumes each intent, so each check sees only the screen that its
        // own tap started.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra(ParamKey.Id.name(), -1));

        // new_id switches to tab 1's ProductListFragment instead of starting a screen, and
        // awaitAnswers lets its first page load.
        click(main.findViewById(R.id.new_id));
        assertTrue(bar(main).getFragment(1) instanceof ProductListFragment && bar(main).getFragment(1).isVisible());
        awaitAnswers();
        // the first page of the catalogue, each product once
        assertEquals(10, productRows(main));

        click(main.findViewById(R.id.shop_id));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // buyer01 has no shop yet: the shop-opening page
        assertEquals("/register/index", shadowOf(main).getNextStartedActivity().getStringExtra(ParamKey.Url.name()));
    }

    @Test
    public void aStaleTokenSendsTheUserFromHomeToLogin() throws Exception {
        // A token the server does not know is stored before MainActivity starts. The alert's
        // positive button opens LoginActivity and finishes the main screen.
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).put(StorageKey.Token.name(), "stale");
        MainActivity main = start(MainActivity.class);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录信息已过期，请重新登录", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aShopNotReviewedOrFrozenOnlyShowsAMessage() throws Exception {
        // ShopState -1 on buyer01's record makes the shop entry show only the alert and start no
        // screen.
        server.store.userByName("buyer01").addProperty("ShopState", -1);
        MainActivity main = main();
        click(main.findViewById(R.id.shop_id));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该店铺未经过审核或已冻结", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static int productRows(MainActivity main) {
        // Tab 1's fragment view holds the product list, and its adapter count is the number of
        // rows loaded so far.
        PullToRefreshListView list = bar(main).getFragment(1).getView().findViewById(R.id.list_view_id);
        return list.getRefreshableView().getAdapter().getCount();
    }

    @Test
    public void aSearchedKeywordOpensTheProductListSearchingItAndIsKept() throws Exception {
        login("buyer01");
        // A controller keeps hold of the main screen so its pause, new intent and resume can be
        // driven by hand later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        SearchActivity search = start(SearchActivity.class);
        EditText input = search.findViewById(R.id.search_id);
        input.setText("笔记本");
        // IME_ACTION_DONE on the field runs the search, which starts MainActivity with the
        // keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        Intent i = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // the main screen gets the intent while the search screen covers it, then resumes
        c.pause().newIntent(i).resume();
        ProductListFragment list = (ProductListFragment) bar(main).getFragment(1);
        assertTrue(list.isVisible());
        awaitAnswers();
        // Two products match the keyword, and the list's own search field shows the keyword.
        assertEquals(2, productRows(main));
        assertEquals("笔记本", ((TextView) list.getView().findViewById(R.id.search_id)).getText().toString());
        shot(main, "home-search-result");

        search = start(SearchActivity.class);
        // The new search screen lists the keyword among the kept ones, as the first child of
        // keyword_id.
        ViewGroup kept = search.findViewById(R.id.keyword_id);
        assertEquals("笔记本", ((TextView) kept.getChildAt(0)).getText().toString());
        shot(search, "home-search");
    }

    @Test
    public void anEmptyKeywordToastsAndSearchesNothing() {
        login("buyer01");
        SearchActivity search = start(SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.tips_id).getVisibility());
    }

    @Test
    public void aPeriodWhoseSumsAreNotAnsweredSaysSo() throws Exception {
        MainActivity main = main();
        // The sums route fails only after the first load has shown the totals, so only the change
        // of period goes unanswered.
        failRoute("/api/Home/GetSumData");
        click(main.findViewById(R.id.date_id));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_view_id)).performItemClick(null, 0, 0);
        awaitAnswers();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // the label stays on the period whose totals are still shown
        assertEquals("全部 ▾", text(main, R.id.date_id));
        assertTrue(text(main, R.id.total_money_id).startsWith("647.0元"));
    }

    @Test
    public void leavingHomeBeforeItsDataIsAnsweredIsNoCrash() throws Exception {
        login("buyer01");
        CountDownLatch left = holdRoute("/api/Home/GetAPPHomeData");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.pause().stop().destroy();
        // The latch is counted down only after pause, stop and destroy, so the held home data is
        // released once the activity is gone.
        left.countDown();
        // the answer reaches a fragment with no activity: nothing is shown and nothing throws
        awaitAnswers();
    }

    @Test
    public void aGoneKeywordTakesNoPlaceInTheKeptKeywordsRows() throws Exception {
        login("buyer01");
        // Kept keywords are stored as one comma-separated string with a trailing comma, and they
        // give three children in keyword_id.
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).put(StorageKey.KeyWord.name(), "甲,乙,丙,");
        SearchActivity search = start(SearchActivity.class);
        ViewGroup kept = search.findViewById(R.id.keyword_id);
        View first = kept.getChildAt(0), second = kept.getChildAt(1), last = kept.getChildAt(2);
        // Each keyword takes two fifths of the row: 甲 and 乙 fill one, 丙 starts the next.
        int row = kept.getWidth() - kept.getPaddingLeft() - kept.getPaddingRight();
        for (View k : new View[]{first, second, last}) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) k.getLayoutParams();
            // Each width is set so that, with its margins, it takes row*2/5. For a 1000-pixel row
            // each takes 400: two fill 800, and a third would need 1200, so it wraps.
            lp.width = row * 2 / 5 - lp.leftMargin - lp.rightMargin;
        }
        // Width is the container's current width, measured EXACTLY. Height is UNSPECIFIED, so the
        // measured height is the total of the rows.
        int width = MeasureSpec.makeMeasureSpec(kept.getWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        kept.measure(width, height);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) first.getLayoutParams();
        // A row's height is one child's measured height plus its top and bottom margins.
        int rowHeight = first.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        assertEquals(2 * rowHeight, kept.getMeasuredHeight());

        // 丙 gone: one row, still counted.
        last.setVisibility(View.GONE);
        kept.measure(width, height);
        assertEquals(rowHeight, kept.getMeasuredHeight());

        // 乙 gone (its earlier size kept): 丙 moves up beside 甲.
        last.setVisibility(View.VISIBLE);
        second.setVisibility(View.GONE);
        kept.measure(width, height);
        // Layout is run as well as measure because getTop is only set by layout. With 乙 gone, 甲
        // and 丙 take 800 of the 1000 and share one row.
        kept.layout(0, 0, kept.getMeasuredWidth(), kept.getMeasuredHeight());
        assertEquals(rowHeight, kept.getMeasuredHeight());
        assertEquals(first.getTop(), last.getTop());
    }
}
