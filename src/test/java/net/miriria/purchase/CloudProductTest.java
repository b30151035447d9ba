/*
 * Robolectric tests for the cloud product list and detail screens. They cover opening a row, the
 * spec dialog's ladder price and total, adding to the cart, and paging with pull up and refresh
 * with pull down. They also cover the row picker's stock check and server refusal, a failed
 * reload, and a detail without images. openList, rows and title are package-visible so
 * CloudFilterTest reuses them. Several tests change server.store or routes before acting, so the
 * screens read that data on their next request.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.cloudproduct.CloudProductInfoActivity;
import net.miriria.purchase.activity.cloudproduct.CloudProductListActivity;
import net.miriria.purchase.bean.result.CloudProductListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import net.miriria.purchase.base.ParamKey;

/** The cloud list (class, paging, pull to refresh) and the cloud detail (spec, quantity, add to cart). */
public class CloudProductTest extends AppTest {

    /** The list as the cloud class tree opens it: the class id under "Id". */
    static CloudProductListActivity openList(int classId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CloudProductListActivity.class).putExtra("Id", classId);
        return start(CloudProductListActivity.class, i);
    }

    static ListView rows(CloudProductListActivity a) {
        // The id belongs to the pull-to-refresh wrapper; the ListView inside it holds the adapter
        // and the rows.
        return ((PullToRefreshListView) a.findViewById(R.id.list_view_id)).getRefreshableView();
    }

    static String title(ListView lv, int position) {
        return ((CloudProductListBean.DataBean.RowsBean) lv.getItemAtPosition(position)).getProductName();
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no AlertDialog has been shown, so tests can poll with await until a
        // message appears.
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aRowOpensTheDetailWhichAddsTheChosenQuantityAtItsLadderPrice() throws Exception {
        login("buyer01");
        CloudProductListActivity list = openList(1);
        ListView lv = rows(list);
        await(() -> lv.getCount() == 6);
        shot(list, "cloud_list");
        assertEquals("晨光云仓中性笔 0.38mm", title(lv, 1));
        click(lv.getChildAt(1).findViewById(R.id.title_id));
        CloudProductInfoActivity info = (CloudProductInfoActivity) next(list);
        // The wait needs both the mark count 3 and a filled name before the test reads the detail.
        await(() -> "3".equals(text(info, R.id.mark_num_id)) && text(info, R.id.name_id).length() > 0);
        assertEquals("品牌：晨光", text(info, R.id.band_id));

        click(info.findViewById(R.id.buy_btn_id));
        Dialog spec = ShadowDialog.getLatestDialog();
        assertEquals("库存：3000件", dialogText(spec, R.id.stock_num_id));
        ((TextView) spec.findViewById(R.id.edit_id)).setText("100");
        // 100 reaches the second ladder step, so the unit price is 1.5 and the total is 100 × 1.5
        // = 150.00.
        assertEquals("单价 ￥1.5", dialogText(spec, R.id.price_id));
        assertEquals("合计 ￥150.00", dialogText(spec, R.id.total_id));
        click(spec.findViewById(R.id.add_btn_id));
        // The mark count going from 3 to 4 shows the add reached the cart.
        await(() -> "4".equals(text(info, R.id.mark_num_id)));
        assertEquals("添加成功", message());
        // The page below the banner: ladder, class, brand and attributes.
        View name = info.findViewById(R.id.name_id);
        ((View) name.getParent().getParent().getParent()).scrollTo(0, ((View) name.getParent()).getTop());
        shot(info, "cloud_info");
        JsonObject row = server.store.where("Cart", "Style_Id", 1013).get(0);
        // The Cart row stored for style 1013 holds the chosen quantity of 100.
        assertEquals(100, row.get("Num").getAsInt());
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLastAndPullingDownStartsAgain() throws Exception {
        // Five more pens in class 1: 11 rows, two pages of 10.
        for (int k = 1; k <= 5; k++) {
            // Each copy drops its second style and gets fresh product and style ids. Class 1 then
            // has 6 + 5 = 11 rows: ten on page one and one on page two.
            JsonObject p = server.store.product(7).deepCopy();
            p.addProperty("Id", 900 + k);
            p.addProperty("ProductName", "云仓笔" + k);
            JsonObject s = p.getAsJsonArray("Styles").get(0).getAsJsonObject();
            p.getAsJsonArray("Styles").remove(1);
            s.addProperty("Id", 9000 + k);
            server.store.add("Products", p);
        }
        login("buyer01");
        CloudProductListActivity list = openList(1);
        ListView lv = rows(list);
        PullToRefreshListView refresh = (PullToRefreshListView) list.findViewById(R.id.list_view_id);
        await(() -> lv.getCount() == 10);
        refresh.pullFromEnd();
        await(() -> lv.getCount() == 11);
        assertEquals("云仓笔5", title(lv, 10));
        // On the last page a pull asks nothing more and ends itself.
        refresh.pullFromEnd();
        // Idles 300 ms so any delayed end of the pull runs. The count staying at 11 shows no
        // further page was added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(11, lv.getCount());
        refresh.pullFromStart();
        // The pull down reloads page one: ten rows, with the original first row back.
        await(() -> lv.getCount() == 10);
        assertEquals("晨光云仓中性笔 0.38mm", title(lv, 0));
    }

    /** The row's add button, as the list's adapter binds it. */
    private static void addFromRow(ListView lv, int position) {
        // Binds a fresh row from the adapter with no convertView instead of using a laid-out
        // child, so any position works whether or not it is on screen.
        click(lv.getAdapter().getView(position, null, lv).findViewById(R.id.add_id));
    }

    @Test
    public void theRowPickerRefusesASoldOutStyleAndShowsTheServersRefusal() throws Exception {
        login("buyer01");
        CloudProductListActivity list = openList(1);
        ListView lv = rows(list);
        await(() -> lv.getCount() == 6);
        int rowsBefore = server.store.list("Cart").size();
        // Row 5: the blue notebook, none in stock; the picker stays open and nothing is sent.
        addFromRow(lv, 5);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.add_btn_id));
        // The toast and the still-open picker show the add was refused before any request.
        assertEquals("库存不足了！", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        // Row 2: the copy paper, taken off the shelf after the list came.
        server.store.product(8).addProperty("DBState", 1);
        addFromRow(lv, 2);
        picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.add_btn_id));
        // This time the picker closes on send, and the server's refusal then arrives as an
        // AlertDialog.
        assertFalse(picker.isShowing());
        await(() -> message() != null);
        assertEquals("商品不存在或已下架", message());
        // The unchanged Cart count shows neither attempt stored a row.
        assertEquals(rowsBefore, server.store.list("Cart").size());
    }

    @Test
    public void theRowPickerTotalsToTheCentAndBelowTheLadderShowsTheSinglePrice() throws Exception {
        login("buyer01");
        CloudProductListActivity list = openList(1);
        ListView lv = rows(list);
        await(() -> lv.getCount() == 6);
        // Row 1: the blue pen, 1.8 from 1 and 1.5 from 100.
        addFromRow(lv, 1);
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView num = picker.findViewById(R.id.edit_id);
        num.setText("3");
        // 3 × 1.8 = 5.40, printed to two decimals.
        assertEquals("合计 ￥5.40", dialogText(picker, R.id.total_id));
        num.setText("100");
        assertEquals("单价 ￥1.5", dialogText(picker, R.id.price_id));
        num.setText("0");
        assertEquals("单价 ￥1.8", dialogText(picker, R.id.price_id));
        // 0 lies below the ladder's first step of 1, yet the price shown is 1.8 and the total is 0
        // × 1.8 = 0.00.
        assertEquals("合计 ￥0.00", dialogText(picker, R.id.total_id));
        // Digits past what an int holds are cut to nine, which the stock (3000) then holds back.
        num.setText("12345678901");
        assertEquals("3000", num.getText().toString());
    }

    @Test
    public void theListEmptiedByAPullDownScrollsBeforeItsAnswer() throws Exception {
        login("buyer01");
        CloudProductListActivity list = openList(1);
        ListView lv = rows(list);
        await(() -> lv.getCount() == 6);
        // The answer to the pull can't be read; meanwhile the user drags the list on.
        failRoute("/api/proyun/index");
        ((PullToRefreshListView) list.findViewById(R.id.list_view_id)).pullFromStart();
        awaitAnswers();
        lv.scrollListBy(lv.getHeight());
        idle();
        // No children are laid out after scrolling a full height: the failed pull left the list
        // empty, and scrolling the empty list raised no error.
        assertEquals(0, lv.getChildCount());
    }

    @Test
    public void theDetailWithNoImageListShowsTheProduct() throws Exception {
        login("buyer01");
        // The detail route is altered before the activity starts, so its first answer has no image
        // list.
        CatalogTest.withoutImages(this, "/api/proyun/info");
        // The detail takes its id under ParamKey.Id's name; 1013 is the style that the first test
        // adds to the cart.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CloudProductInfoActivity.class).putExtra(ParamKey.Id.name(), 1013);
        CloudProductInfoActivity info = start(CloudProductInfoActivity.class, i);
        awaitAnswers();
        assertEquals("晨光云仓中性笔 0.38mm", text(info, R.id.name_id));
    }
}
