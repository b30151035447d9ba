/*
 * Robolectric tests of the buyer's order list and order detail against the in-process shop server.
 * They cover cancelling, confirming receipt, ordering again, paying, the records screens, paging
 * and failed loads. openTab opens the list on one tab and waits for its rows; list and page reach
 * the ListView inside the fragment of the pager's current tab, and tapFirstRow and pressOk drive
 * the first row and the dialogs that follow. Results are checked both on screen and in
 * server.store through state. started checks which screen a tap asked for without taking its
 * intent off the queue.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.member.OrderInfoActivity;
import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.activity.member.OrderOutputActivity;
import net.miriria.purchase.activity.member.OrderPayRecordActivity;
import net.miriria.purchase.activity.order.ConfirmOrderActivity;
import net.miriria.purchase.activity.order.ToPayActivity;
import net.miriria.purchase.adapter.FragmentTabAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.shopserver.ShopServer;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class OrderListTest extends AppTest {

    /** OrderListActivity opened on a tab (0 all, 1 to pay, 2 to ship, 3 to receive, 4 done) once its list has loaded. */
    private OrderListActivity openTab(int tab, int rows) throws Exception {
        login("buyer01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        i.putExtra(ParamKey.Id.name(), tab);
        OrderListActivity a = start(OrderListActivity.class, i);
        // Both conditions are needed: getCount counts adapter rows, but getChildAt(0) in
        // tapFirstRow needs at least one row laid out as a child view.
        await(() -> list(a).getCount() == rows && list(a).getChildCount() > 0);
        return a;
    }

    /** The list of the tab shown now. */
    private static ListView list(OrderListActivity a) {
        return ((PullToRefreshListView) page(a).findViewById(R.id.list_view_id)).getRefreshableView();
    }

    private static View page(OrderListActivity a) {
        ViewPager pager = a.findViewById(R.id.view_pager_id);
        // The page is the view of the fragment the adapter gives for the current item, so after
        // setCurrentItem these helpers follow the tab that is now shown.
        return ((FragmentTabAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Taps a button of the first row of the shown tab. */
    private static void tapFirstRow(OrderListActivity a, int button) {
        // getChildAt(0) is the first visible row, which is the first order only while the list is
        // scrolled to the top, as it is right after loading.
        click(list(a).getChildAt(0).findViewById(button));
    }

    /** Waits for the dialog with this message and presses its positive button. */
    private static void pressOk(String message) throws Exception {
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog must still be showing and its message must match exactly, so an earlier
            // dialog with another text that is briefly still the latest is not pressed.
            return d != null && d.isShowing() && message.equals(shadowOf(d).getMessage().toString());
        });
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private int state(String number) {
        return Store.num(server.store.orderByNumber(number), "OrderState");
    }

    private static Intent started(Activity a, Class<?> cls) {
        // peek leaves the intent queued, so a later next(a) can still start that screen.
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void cancellingAnUnpaidOrderEmptiesTheToPayTab() throws Exception {
        OrderListActivity a = openTab(1, 1);
        shot(a, "orders_to_pay");
        assertEquals("M20240001", ((TextView) list(a).getChildAt(0).findViewById(R.id.order_num_id)).getText().toString());
        tapFirstRow(a, R.id.cancel_id);
        // Two dialogs appear in turn, the question and then the success notice; the server order
        // is checked only after both are pressed.
        pressOk("是否取消订单?");
        pressOk("订单取消成功");
        assertEquals(Store.ORDER_CANCELLED, state("M20240001"));
        // Once cancelled, the order leaves the 待付款 tab, and the empty tip shows after the reload
        // answers.
        await(() -> list(a).getCount() == 0 && page(a).findViewById(R.id.tips_id).getVisibility() == View.VISIBLE);

        // the 全部 tab, shown again, has the order as cancelled
        ((ViewPager) a.findViewById(R.id.view_pager_id)).setCurrentItem(0);
        awaitAnswers();
        String shown = null;
        for (int p = 0; p < list(a).getCount(); p++) {
            // Rows are built through the adapter for every position rather than read from child
            // views, because rows beyond the screen have no child view. If the order is missing,
            // shown stays null and the assert fails.
            View row = list(a).getAdapter().getView(p, null, list(a));
            if ("M20240001".equals(((TextView) row.findViewById(R.id.order_num_id)).getText().toString())) {
                shown = ((TextView) row.findViewById(R.id.state_id)).getText().toString();
            }
        }
        assertEquals("已取消", shown);
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileShowsTheServersMessage() throws Exception {
        OrderListActivity a = openTab(1, 1);
        // The order is marked paid on the server after the list has loaded it, so the screen still
        // offers cancel and the refusal comes from the server's answer, shown as the second
        // dialog.
        server.markPaid("M20240001");
        tapFirstRow(a, R.id.cancel_id);
        pressOk("是否取消订单?");
        pressOk("只有待付款的订单可以取消");
        assertEquals(Store.ORDER_PAID, state("M20240001"));
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() throws Exception {
        OrderListActivity a = openTab(3, 1);
        tapFirstRow(a, R.id.confirm_btn_id);
        pressOk("确认收货成功");
        assertEquals(Store.ORDER_DONE, state("M20240003"));
        // The received order moves out of 待收货, which leaves that tab empty.
        await(() -> list(a).getCount() == 0);
    }

    @Test
    public void orderingAgainPutsTheRowsBackIntoTheCartAndOpensConfirm() throws Exception {
        OrderListActivity a = openTab(4, 1);
        tapFirstRow(a, R.id.again_id);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The ids arrive as one comma-joined string, with one new cart row per product of the
        // order.
        String ids = started(a, ConfirmOrderActivity.class).getStringExtra(ParamKey.Id.name());
        String[] cartIds = ids.split(",");
        java.util.List<JsonObject> products = Store.objs(server.store.orderByNumber("M20240004"), "Products");
        assertEquals(products.size(), cartIds.length);
        // Order matters: cart id n must carry the Style_Id of product n, and every row must belong
        // to user 1.
        for (int n = 0; n < cartIds.length; n++) {
            JsonObject row = server.store.byId("Cart", Integer.parseInt(cartIds[n]));
            assertEquals(1, Store.num(row, "User_Id"));
            assertEquals(Store.num(products.get(n), "Style_Id"), Store.num(row, "Style_Id"));
        }
    }

    @Test
    public void payOpensThePayScreenForTheOrder() throws Exception {
        OrderListActivity a = openTab(1, 1);
        tapFirstRow(a, R.id.to_pay_id);
        assertEquals("M20240001", started(a, ToPayActivity.class).getStringExtra(ParamKey.Id.name()));
        Activity pay = next(a);
        // The pay screen is ready once it shows the order number it was given.
        await(() -> text(pay, R.id.order_id).equals("M20240001"));
        shot(pay, "orders_to_pay_screen");
    }

    @Test
    public void theRecordsShowThePaymentsAndDeliveriesOfTheRow() throws Exception {
        OrderListActivity a = openTab(3, 1);
        tapFirstRow(a, R.id.pay_record_id);
        // Each records button starts its own screen from the list row: first the payment records,
        // then the delivery records.
        Activity pay = next(a);
        ListView payments = pay.findViewById(R.id.list_view_id);
        await(() -> payments.getCount() == 1);
        shot(pay, "orders_pay_record");
        tapFirstRow(a, R.id.out_record_id);
        Activity out = next(a);
        assertTrue(out instanceof OrderOutputActivity);
        ListView delivered = out.findViewById(R.id.list_view_id);
        await(() -> delivered.getCount() == 1);
        shot(out, "orders_output");
    }

    /** Eleven more unpaid orders: 12 on the 待付款 tab, two pages. */
    private void addUnpaidOrders() {
        // Each copy takes the unpaid order's fields, drops Id and gets its own order numbers;
        // together with the original, the 待付款 tab then has 12 rows.
        for (int n = 0; n < 11; n++) {
            JsonObject o = Store.copy(server.store.orderByNumber("M20240001"));
            o.remove("Id");
            o.addProperty("OrderMNumber", "M2024010" + n);
            o.addProperty("OrderNumber", "D2024010" + n);
            server.store.add("Orders", o);
        }
    }

    @Test
    public void pagingLoadsTheNextTenAndRefreshStartsOver() throws Exception {
        addUnpaidOrders();
        // A page holds 10 rows, so openTab waits for the first 10 of the 12.
        OrderListActivity a = openTab(1, 10);
        PullToRefreshListView pull = (PullToRefreshListView) page(a).findViewById(R.id.list_view_id);
        // Pulling from the end asks for the second page and appends the last 2 rows (10 + 2 = 12).
        // Pulling from the start loads page one again and replaces the rows, so the count drops
        // back to 10.
        pull.pullFromEnd();
        await(() -> list(a).getCount() == 12);
        pull.pullFromStart();
        await(() -> list(a).getCount() == 10);
    }

    @Test
    public void aTabShownAndPulledBeforeItsReloadIsAnsweredListsEachOrderOnce() throws Exception {
        OrderListActivity a = openTab(0, 5);
        // Lets the first loads answer, including the neighbouring tab's, before the tab is
        // switched.
        awaitAnswers();
        // the 待付款 tab, loaded beside the shown one, reloads when shown and again when pulled
        ((ViewPager) a.findViewById(R.id.view_pager_id)).setCurrentItem(1);
        ((PullToRefreshListView) page(a).findViewById(R.id.list_view_id)).pullFromStart();
        awaitAnswers();
        // 待付款: buyer01's one unpaid order
        assertEquals(1, list(a).getCount());
    }

    @Test
    public void aPullAnsweredWithAnErrorOrNotAtAllEndsAndAPageNotLoadedIsAskedForAgain() throws Exception {
        addUnpaidOrders();
        String orders = "/api/myorder/list";
        AtomicReference<Object> answer = new AtomicReference<>();
        // The route returns whatever answer holds; while answer is null it falls through to the
        // handler it replaced, so each step below picks its answer by setting answer first.
        replaceRoute(orders, r -> answer.get() != null ? answer.get() : replacedRoute(orders).handle(r));
        OrderListActivity a = openTab(1, 10);
        PullToRefreshListView pull = (PullToRefreshListView) page(a).findViewById(R.id.list_view_id);

        // an error answer to a pull shows, and the pull ends, so the next pull is made
        answer.set(ShopServer.error("订单暂不可查"));
        pull.pullFromStart();
        awaitAlert("订单暂不可查");
        // the second page unanswered: the user is told, and the next pull asks for it again
        answer.set("offline");
        pull.pullFromEnd();
        awaitAnswers();
        // With no answer for the second page the toast shows the network message. Clearing answer
        // and pulling again asks for that same page, which now brings the count to 12.
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        answer.set(null);
        pull.pullFromEnd();
        await(() -> list(a).getCount() == 12);
    }

    @Test
    public void orderInfoShowsTheOrderCopiesItsNumberAndConfirmsReceipt() throws Exception {
        OrderListActivity a = openTab(3, 1);
        tapFirstRow(a, R.id.container_id);
        OrderInfoActivity info = (OrderInfoActivity) next(a);
        // Waiting for the loaded number ensures the detail has arrived before any field is read.
        await(() -> text(info, R.id.order_num_id).equals("M20240003"));
        shot(info, "orders_info");
        assertEquals("待收货", text(info, R.id.order_status_id));
        assertEquals("上海市上海市徐汇区漕溪北路1号", text(info, R.id.address_id));
        assertEquals("￥110.00", text(info, R.id.total_money_id));
        // Freight is shown with one decimal while the total is shown with two.
        assertEquals("￥10.0", text(info, R.id.freight_id));
        assertEquals(View.VISIBLE, info.findViewById(R.id.confirm_btn_id).getVisibility());
        click(info.findViewById(R.id.copy_btn_id));
        ClipboardManager cm = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order number in the clipboard's first item and confirms with a
        // toast.
        assertEquals("M20240003", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.to_pay_btn_id));
        assertEquals("M20240003", started(info, ToPayActivity.class).getStringExtra(ParamKey.Id.name()));
        click(info.findViewById(R.id.confirm_btn_id));
        pressOk("确认收货成功");
        // After the success dialog is pressed the detail screen finishes, and the server has the
        // order as done.
        assertTrue(info.isFinishing());
        assertEquals(Store.ORDER_DONE, state("M20240003"));
    }

    @Test
    public void payOpensThePayScreenThoughTheOrderDetailDidNotLoad() throws Exception {
        login("buyer01");
        // With the detail route failing, the pay button still hands on the order number that came
        // in the Data extra.
        failRoute("/api/myorder/detail");
        OrderInfoActivity info = start(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra(ParamKey.Data.name(), "M20240001"));
        awaitAnswers();
        click(info.findViewById(R.id.to_pay_btn_id));
        assertEquals("M20240001", started(info, ToPayActivity.class).getStringExtra(ParamKey.Id.name()));
    }
}
