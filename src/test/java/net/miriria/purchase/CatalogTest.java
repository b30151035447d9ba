/*
 * Covers the catalogue screens against the local shop server: the product list tab (paging,
 * keyword search, collecting, the quantity sheet), the filter dialogs, the product detail with its
 * web album, the category tab, and answers that fail. The static helpers are package-visible and
 * take the test or activity as an argument, so the cart test calls mainOnTab and tab too. Route
 * helpers read the seed route with server.route(path, null), put it straight back, and then
 * install through replaceRoute a wrapper that edits the seed's answer, so the base class restores
 * the seed after the test.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar;
import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.WebAlbumActivity;
import net.miriria.purchase.activity.cloudproduct.CloudProductListActivity;
import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.WebImageBridge;
import net.miriria.purchase.bean.result.ProductListBean;
import net.miriria.shopserver.Catalog;
import net.miriria.shopserver.ShopServer;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The catalogue jobs: product list tab, product detail with its album, category tab. */
public class CatalogTest extends AppTest {

    /** Main screen of buyer01 on the given tab. */
    static ActivityController<MainActivity> mainOnTab(AppTest t, int tab) {
        // setup() runs create, start and resume; the controller is returned so the caller can
        // drive the lifecycle afterwards (newIntent, pause).
        t.login("buyer01");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(((ViewGroup) c.get().findViewById(R.id.mainTabBar)).getChildAt(tab));
        return c;
    }

    /** The view of the tab's fragment (other tabs use the same view ids). */
    static View tab(MainActivity main, int tab) {
        // Because tabs share view ids, lookups must go through the tab's own fragment view, not
        // the activity.
        return ((MainNavigateTabBar) main.findViewById(R.id.mainTabBar)).getFragment(tab).getView();
    }

    static ListView productList(MainActivity main) {
        // Tab 1 is the product list; the list is the pull-to-refresh view's inner ListView.
        return ((PullToRefreshListView) tab(main, 1).findViewById(R.id.list_view_id)).getRefreshableView();
    }

    /** Waits for the list to hold n rows (the first page of a new query is fetched first). */
    static void awaitRows(ListView list, int n) throws InterruptedException {
        await(() -> list.getAdapter().getCount() == n);
    }

    /** The row view showing position pos (the list laid out at its size first). */
    static View row(ListView list, int pos) {
        // Measuring and laying out at the current size makes the list create child views for its
        // scroll state; pos is then taken relative to the first visible position, and getChildAt
        // gives null for a position not drawn.
        int w = list.getWidth(), h = list.getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    static ProductListBean.DataBean.CloudProductListBean item(ListView list, int pos) {
        return (ProductListBean.DataBean.CloudProductListBean) list.getItemAtPosition(pos);
    }

    /** The latest showing dialog that holds a view with the id. */
    static Dialog dialogWith(int id) {
        // Newest first, skipping dialogs already dismissed; null when no showing dialog holds the
        // id.
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--) {
            if (l.get(i).isShowing() && l.get(i).findViewById(id) != null) return l.get(i);
        }
        return null;
    }

    static String alertMessage() {
        // Assumes an alert dialog has been shown; with none, this throws.
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** True when a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        // Hidden subtrees are skipped; only the root and the views under it are checked, not the
        // root's parents.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void productListPagesSearchesAddsToCartAndCollectsFromARow() throws Exception {
        // An eleventh row for the shop catalogue (the seed has ten): a second page.
        JsonObject p = Store.copy(server.store.product(2));
        // A copy of product 2 with new ids and only its first style makes an eleventh product.
        JsonObject style = Store.objs(p, "Styles").get(0);
        p.addProperty("Id", 99);
        style.addProperty("Id", 9901);
        JsonArray styles = new JsonArray();
        styles.add(style);
        p.add("Styles", styles);
        server.store.add("Products", p);
        ActivityController<MainActivity> c = mainOnTab(this, 1);
        MainActivity main = c.get();
        ListView list = productList(main);
        awaitRows(list, 10);
        ((PullToRefreshListView) list.getParent()).pullFromEnd();
        awaitRows(list, 11);

        // The search screen hands the keyword to the main screen, which lists the matches.
        Intent i = new Intent(main, MainActivity.class);
        i.putExtra(ParamKey.Position.name(), 1);
        i.putExtra(ParamKey.KeyWord.name(), "复印纸");
        // newIntent hands the keyword and tab position to the running screen, as the search screen
        // would.
        c.newIntent(i);
        awaitRows(list, 2);
        shot(main, "catalog_list_search");

        // Row 0 (style 1005) is collected in the seed: a tap takes it out; row 1 goes in.
        TextView collect0 = row(list, 0).findViewById(R.id.collection_id);
        assertEquals("已收藏", collect0.getText().toString());
        click(collect0);
        await(() -> "收藏".equals(collect0.getText().toString()));
        TextView collect1 = row(list, 1).findViewById(R.id.collection_id);
        click(collect1);
        await(() -> "已收藏".equals(collect1.getText().toString()));
        // The server store agrees with the two labels.
        assertFalse(Catalog.collected(server.store, 1, 1005));
        assertTrue(Catalog.collected(server.store, 1, 1006));

        // Add 2 of style 1006 through the quantity sheet: the cart gets a fourth row, the badge says 4.
        click(row(list, 1).findViewById(R.id.add_id));
        // The quantity sheet is found as the dialog holding num_edit_id.
        Dialog sheet = dialogWith(R.id.num_edit_id);
        ((TextView) sheet.findViewById(R.id.edit_id)).setText("2");
        // 2 × 105.00 = 210.00.
        assertEquals("合计 ￥210.00", ((TextView) sheet.findViewById(R.id.total_id)).getText().toString());
        click(sheet.findViewById(R.id.add_btn_id));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("添加成功", alertMessage());
        View cartTab = ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(3);
        await(() -> shows(cartTab, "4"));
    }

    /** Until the test ends, a product with no promotion comes in path's rows with no discount list at all. */
    static void noEmptyDiscountLists(AppTest t, String path, String rows) {
        // Reading the route with null and setting it straight back keeps the seed as the answer
        // source for the wrapper.
        ShopServer.Route seed = t.server.route(path, null);
        t.server.route(path, seed);
        t.replaceRoute(path, req -> {
            // toJsonTree turns whatever the seed returns into a JsonObject that can be edited.
            JsonObject answer = ShopServer.GSON.toJsonTree(seed.handle(req)).getAsJsonObject();
            for (JsonElement r : answer.getAsJsonObject("Data").getAsJsonArray(rows)) {
                // Only empty arrays become JSON null; rows that have discounts keep their lists.
                if (r.getAsJsonObject().getAsJsonArray("ProductDiscountList").size() == 0) {
                    r.getAsJsonObject().add("ProductDiscountList", JsonNull.INSTANCE);
                }
            }
            return answer;
        });
    }

    @Test
    public void aProductRowDrawnAgainShowsOnlyItsOwnTags() throws Exception {
        // With no list at all for products that have no promotion, a reused row view must clear
        // tags left by an earlier product.
        noEmptyDiscountLists(this, "/api/product/index", "CloudProductList");
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        // the pen's rows (a 满减 tag) come first; their row views are drawn again further down
        int deepest = 0;
        // Eight half-screen steps down, then eight back up.
        for (int step : new int[]{1, 1, 1, 1, 1, 1, 1, 1, -1, -1, -1, -1, -1, -1, -1, -1}) {
            list.scrollListBy(step * list.getHeight() / 2);
            idle();
            deepest = Math.max(deepest, list.getFirstVisiblePosition());
            for (int i = 0; i < list.getChildCount(); i++) {
                // For every drawn row the tag grid must hold exactly as many views as that row's
                // product has discounts (0 when the list is null).
                ProductListBean.DataBean.CloudProductListBean shown = item(list, list.getFirstVisiblePosition() + i);
                int tags = shown.getProductDiscountList() == null ? 0 : shown.getProductDiscountList().size();
                assertEquals(shown.getProductName(), tags,
                        ((ViewGroup) list.getChildAt(i).findViewById(R.id.grid_layout_id)).getChildCount());
            }
        }
        // Scrolling past position 2 shows the pen's row views were reused further down.
        assertTrue(deepest > 2);
    }

    @Test
    public void theFilterDialogsNarrowTheListToAClassAndBrand() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        ViewGroup bar = tab(main, 1).findViewById(R.id.filtrate_bar_id);
        // the dialog takes the class tree the list has by then
        awaitAnswers();
        // Child 3 of the filter bar opens the filter dialog.
        click(bar.getChildAt(3));
        Dialog filter = dialogWith(R.id.class_list_view_id);
        ListView classes = filter.findViewById(R.id.class_list_view_id);
        // The two top classes.
        await(() -> classes.getCount() == 2);
        // 办公用品 > 书写工具 > 签字笔
        classes.performItemClick(row(classes, 0), 0, 0);
        idle();
        Dialog classDialog = ShadowDialog.getLatestDialog();
        android.widget.ExpandableListView tree = classDialog.findViewById(R.id.list_view_id);
        int child = 1; // flat position: group 书写工具, then its first child 签字笔
        // An ExpandableListView takes flat positions, and the id comes from the same flat
        // position.
        tree.performItemClick(row(tree, child), child, tree.getItemIdAtPosition(child));
        idle();
        // Picking a leaf closes the class dialog and writes the leaf into the class row's
        // subtitle.
        assertFalse(classDialog.isShowing());
        assertEquals("签字笔", ((TextView) row(classes, 0).findViewById(R.id.subtitle_id)).getText().toString());

        // The brand row opens the brands of that class; 晨光 is picked.
        click(filter.findViewById(R.id.band_id));
        await(() -> dialogWith(R.id.side_id) != null);
        ListView brands = dialogWith(R.id.side_id).findViewById(R.id.list_view_id);
        // The chosen class has one brand.
        assertEquals(1, brands.getCount());
        brands.performItemClick(row(brands, 0), 0, 0);
        idle();
        assertEquals("晨光", ((TextView) filter.findViewById(R.id.name_id)).getText().toString());

        click(filter.findViewById(R.id.finish_btn_id));
        // The filter gives three rows, all of the same product.
        awaitRows(list, 3);
        for (int p = 0; p < 3; p++) assertEquals("晨光中性笔 0.5mm", item(list, p).getProductName());
    }

    /** Until the test ends, the product detail that path answers comes with no image list. */
    static void withoutImages(AppTest t, String path) {
        ShopServer.Route seed = t.server.route(path, null);
        t.server.route(path, seed);
        t.replaceRoute(path, r -> {
            // The seed's answer is used as a Map whose "Data" entry is a Map, and the ImageList
            // key is taken out of it.
            Map<?, ?> answer = (Map<?, ?>) seed.handle(r);
            ((Map<?, ?>) answer.get("Data")).remove("ImageList");
            return answer;
        });
    }

    @Test
    public void productInfoShowsLadderPricesAddsToCartCollectsAndOpensItsAlbum() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        // Tapping the title of row 1 starts the detail screen, which next() runs.
        click(row(list, 1).findViewById(R.id.title_id));
        ProductInfoActivity info = (ProductInfoActivity) next(main);
        // The name is empty until the detail answer has arrived.
        await(() -> text(info, R.id.name_id).length() > 0);
        assertEquals("晨光中性笔 0.5mm", text(info, R.id.name_id));
        // The price container holds two children.
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.container_id)).getChildCount());
        assertEquals("规格：红色 单支", text(info, R.id.style_id));
        // The cart badge starts at 3, the rows of buyer01's seed cart.
        await(() -> shows(info.findViewById(R.id.cart_count_id), "3"));
        WebView web = info.findViewById(R.id.web_view_id);
        // The web view is pointed at the info page for style 1002.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/product/infoapp?CloudStyleId=1002"));
        shot(info, "catalog_info");

        // 10 pieces reach the second tier (2.20 each).
        click(info.findViewById(R.id.buy_btn_id));
        Dialog sheet = dialogWith(R.id.num_edit_id);
        ((TextView) sheet.findViewById(R.id.edit_id)).setText("10");
        // 10 × 2.20 = 22.00.
        assertEquals("单价 ￥2.20", ((TextView) sheet.findViewById(R.id.price_id)).getText().toString());
        assertEquals("合计 ￥22.00", ((TextView) sheet.findViewById(R.id.total_id)).getText().toString());
        click(sheet.findViewById(R.id.add_btn_id));
        // The badge counts rows, so the new style makes it 4.
        await(() -> shows(info.findViewById(R.id.cart_count_id), "4"));
        assertEquals("添加成功", alertMessage());

        click(info.findViewById(R.id.collection_id));
        await(() -> "已收藏".equals(text(info, R.id.collection_id)));
        assertTrue(Catalog.collected(server.store, 1, 1002));

        // A tap on a picture of the info page opens the album on that picture.
        String page = page(shadowOf(web).getLastLoadedUrl());
        Matcher m = Pattern.compile("data-album=\"([^\"]*)\"").matcher(page);
        m.find();
        // Two finds: the second data-album attribute, that is the second picture.
        m.find();
        // &quot; is replaced before &amp;, so an escaped "&amp;quot;" ends as "&quot;", not as a
        // quote mark.
        String album = m.group(1).replace("&quot;", "\"").replace("&amp;", "&");
        ((WebImageBridge) shadowOf(web).getJavascriptInterface("Device")).showImage(album);
        WebAlbumActivity albumScreen = (WebAlbumActivity) next(info);
        // The album opens on picture 2 of 2.
        assertEquals("2/2", text(albumScreen, R.id.back_btn_id));
        shot(albumScreen, "catalog_album");
    }

    @Test
    public void categoryTabShowsTheClassTreeAndOpensTheCloudList() throws Exception {
        MainActivity main = mainOnTab(this, 2).get();
        ListView tops = tab(main, 2).findViewById(R.id.list_view_id);
        await(() -> tops.getCount() == 2);
        ViewGroup content = tab(main, 2).findViewById(R.id.content_id);
        // The sub-class list is the first child of the content area's first child.
        ListView subs = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // 办公用品: 书写工具, 纸张本册, then the filter groups of its cloud products (颜色, 规格).
        assertEquals(4, subs.getCount());
        assertEquals("书写工具", ((TextView) row(subs, 0).findViewById(R.id.title_id)).getText().toString());
        shot(main, "catalog_category");

        // Tapping the second top class replaces the content, so the sub-class list is read again.
        click(row(tops, 1).findViewById(R.id.container_id));
        ListView subs2 = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("电脑配件", ((TextView) row(subs2, 0).findViewById(R.id.title_id)).getText().toString());
        android.widget.GridView grid = row(subs2, 0).findViewById(R.id.grid_view_id);
        TextView mouse = grid.getChildAt(0).findViewById(R.id.title_id);
        assertEquals("鼠标", mouse.getText().toString());
        click(mouse);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudProductListActivity.class.getName(), open.getComponent().getClassName());
        // 211 is the class id of the 鼠标 item.
        assertEquals(211, open.getIntExtra(ParamKey.Id.name(), 0));

        EditText search = tab(main, 2).findViewById(R.id.search_id);
        // An empty search only shows a toast and starts nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        search.setText("鼠标");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With text, the keyword goes out under the StorageKey.KeyWord name.
        assertEquals("鼠标", shadowOf(main).getNextStartedActivity().getStringExtra(StorageKey.KeyWord.name()));
    }

    @Test
    public void aProductPullAnsweredWithAnErrorOrNotAtAllEndsAndSaysSo() throws Exception {
        String products = "/api/product/index";
        AtomicReference<Object> answer = new AtomicReference<>();
        // Same override as in the bill test: null lets the seed answer, otherwise the set object
        // is the answer.
        replaceRoute(products, r -> answer.get() != null ? answer.get() : replacedRoute(products).handle(r));
        ListView list = productList(mainOnTab(this, 1).get());
        awaitRows(list, 10);
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent();

        // an error answer to a pull shows, and the pull ends, so the next pull is made
        answer.set(ShopServer.error("商品暂不可查"));
        pull.pullFromStart();
        awaitAlert("商品暂不可查");
        // no answer: the user is told, and the pull ends
        answer.set("offline");
        pull.pullFromStart();
        awaitAnswers();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // the next pull is made: a product taken off meanwhile leaves the list
        answer.set(null);
        // Removing product 2 gives the next successful pull 9 rows, proving the pull is made and
        // replaces the list.
        server.store.remove("Products", server.store.product(2));
        pull.pullFromStart();
        awaitRows(list, 9);
    }

    @Test
    public void leavingTheCategoryTabBeforeItsClassesAreAnsweredIsNoCrash() throws Exception {
        login("buyer01");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The start-up requests are answered first, so only the class request below is held.
        awaitAnswers();
        CountDownLatch left = holdRoute("/api/proyun/classlv3");
        // The tab click sends the class request, which the held route keeps waiting.
        click(((ViewGroup) c.get().findViewById(R.id.mainTabBar)).getChildAt(2));
        // The activity is destroyed before the answer is let through.
        c.pause().stop().destroy();
        left.countDown();
        // the answer reaches a fragment with no activity: nothing is shown and nothing throws
        awaitAnswers();
    }

    @Test
    public void productInfoWithNoImageListShowsTheProduct() throws Exception {
        login("buyer01");
        withoutImages(this, "/api/product/info");
        // The detail screen is started directly for Id 1002.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra(ParamKey.Id.name(), 1002);
        ProductInfoActivity info = start(ProductInfoActivity.class, i);
        // Its answer has no image list, and the name must still be filled in.
        awaitAnswers();
        assertEquals("晨光中性笔 0.5mm", text(info, R.id.name_id));
    }
}
