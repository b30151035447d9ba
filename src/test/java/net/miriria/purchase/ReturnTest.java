/*
 * Drives the buyer's return screens under Robolectric against the ShopServer, whose Store the
 * tests also read and edit directly. Helpers start each screen with the extras the app passes:
 * ParamKey.Id carries a tab index or a return number, and ParamKey.Data carries an order row.
 * Other helpers find list rows and dialog buttons and wait for asynchronous answers before
 * anything is asserted. Each test logs in as buyer01, may force the seeded return TO_SEND into
 * another state, then clicks through the UI and checks both the screen text and ReturnRoutes.state
 * on the server. The failure tests make a route fail and check what is shown and that the screen
 * stays.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.activity.member.OrderReturnApplyActivity;
import net.miriria.purchase.activity.member.OrderReturnInfoActivity;
import net.miriria.purchase.activity.member.OrderReturnListActivity;
import net.miriria.purchase.adapter.FragmentTabAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.shopserver.ReturnRoutes;
import net.miriria.shopserver.ShopServer;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** Returns: the list, applying for one from the order list, its detail with cancel and send back. */
public class ReturnTest extends AppTest {

    /** Seed return of order M20240004: approved, to be sent back (state 6). */
    static final String TO_SEND = "R202403100001";

    /** Puts a return into a state the seller's side would give it (no app route does). */
    static void setState(String returnNumber, int state) {
        // Holds the store's monitor while walking and editing the Returns rows, so the edit cannot
        // interleave with other code that locks the same store. Every row with a matching
        // ReturnNumber is changed; an unknown number changes nothing and raises no error.
        Store store = ShopServer.get().store;
        synchronized (store) {
            for (com.google.gson.JsonObject r : store.list("Returns")) {
                if (r.get("ReturnNumber").getAsString().equals(returnNumber)) r.addProperty("ReturnsaleState", state);
            }
        }
    }

    /**
     * The tab index goes under the name of ParamKey.Id; the apply test uses tab 2, whose page
     * holds the one order offering a return.
     */
    static OrderListActivity orderTab(int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        i.putExtra(ParamKey.Id.name(), tab);
        return start(OrderListActivity.class, i);
    }

    /** The list of the order tab shown now. */
    static ListView orderList(OrderListActivity a) {
        // Reads the fragment behind the pager's current item, so a call made inside an await
        // follows whichever page is selected at that moment; getView stays null until that
        // fragment has built its view.
        ViewPager pager = a.findViewById(R.id.view_pager_id);
        View page = ((FragmentTabAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.list_view_id)).getRefreshableView();
    }

    /** The apply screen as the order list opens it: the order row under ParamKey.Data. */
    static OrderReturnApplyActivity apply(String orderMNumber) {
        // Only OrderMNumber is filled; the other fields of the row keep their defaults.
        OrderListBean.DataBean.RowsBean row = new OrderListBean.DataBean.RowsBean();
        row.setOrderMNumber(orderMNumber);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderReturnApplyActivity.class);
        i.putExtra(ParamKey.Data.name(), row);
        return start(OrderReturnApplyActivity.class, i);
    }

    static OrderReturnInfoActivity info(String returnNumber) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderReturnInfoActivity.class);
        i.putExtra(ParamKey.Id.name(), returnNumber);
        OrderReturnInfoActivity a = start(OrderReturnInfoActivity.class, i);
        // Waits until the service number is bound, which marks that the detail answer has arrived;
        // without it, callers would read still-empty fields.
        await(() -> !text(a, R.id.service_num_id).isEmpty());
        return a;
    }

    static ListView returnList(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.list_view_id)).getRefreshableView();
    }

    /** Row {@code pos} of a list: the one on screen, else as its adapter draws it (listeners bound). */
    static View row(ListView lv, int pos) {
        // Maps the adapter position to a child index: with first visible position 3, position 5 is
        // child 2 if at least 3 children are laid out. Otherwise getView with a null convertView
        // builds a detached row, whose clicks still run the adapter's listeners but which never
        // appears on screen.
        int shown = pos - lv.getFirstVisiblePosition();
        if (shown >= 0 && shown < lv.getChildCount()) return lv.getChildAt(shown);
        return lv.getAdapter().getView(pos, null, lv);
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // Checks the parent's visibility, not the view's own, so a view left VISIBLE inside a
        // hidden container counts as not shown.
        return ((View) a.findViewById(id).getParent()).getVisibility() == View.VISIBLE;
    }

    /** Presses the positive button of the dialog once it shows {@code message}. */
    static void confirm(String message) throws Exception {
        awaitAlert(message);
        // Takes the latest alert, so the wait for the message must come first or an earlier
        // dialog's button would be pressed.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static Activity opened(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    @Test
    public void theListShowsEachStateCancelsAReturnUnderReviewAndOpensADetail() throws Exception {
        login("buyer01");
        // State 1 is shown in the list as under review, with a cancel button on the row.
        setState(TO_SEND, 1);
        OrderReturnListActivity a = start(OrderReturnListActivity.class);
        ListView lv = returnList(a);
        // buyer01 has two returns here; childCount > 0 also waits for the rows to be laid out, so
        // row() hands back on-screen views.
        await(() -> lv.getCount() == 2 && lv.getChildCount() > 0);
        shot(a, "return_list");
        assertEquals(TO_SEND, rowText(row(lv, 0), R.id.order_num_id));
        assertEquals("审核中", rowText(row(lv, 0), R.id.state_id));
        assertEquals("已取消", rowText(row(lv, 1), R.id.state_id));
        assertEquals(View.GONE, row(lv, 1).findViewById(R.id.cancel_id).getVisibility());

        click(row(lv, 0).findViewById(R.id.cancel_id));
        // Two dialogs follow each other, the question and then the notice of the result, each
        // closed by its positive button.
        confirm("是否取消订单?");
        confirm("退单已取消");
        assertEquals(0, ReturnRoutes.state(TO_SEND));
        // The cancelled return stays listed: after the reload the count is still 2 and row 0 shows
        // the cancelled state.
        await(() -> lv.getCount() == 2 && "已取消".equals(rowText(row(lv, 0), R.id.state_id)));

        click(row(lv, 0).findViewById(R.id.container_id));
        OrderReturnInfoActivity detail = (OrderReturnInfoActivity) opened(a);
        await(() -> !text(detail, R.id.service_num_id).isEmpty());
        assertEquals("服务编号： " + TO_SEND, text(detail, R.id.service_num_id));
        assertEquals("已取消", text(detail, R.id.order_status_id));

        // the payments of the return's order
        click(row(lv, 0).findViewById(R.id.pay_record_id));
        // The pay record click opens a payment screen whose list holds the one payment of that
        // order.
        ListView payments = opened(a).findViewById(R.id.list_view_id);
        await(() -> payments.getCount() == 1);
    }

    @Test
    public void aReturnAppliedForFromTheOrderListOpensItsDetail() throws Exception {
        login("buyer01");
        OrderListActivity orders = orderTab(2);
        // orderList is called on every poll, since the page's list exists only once the tab's
        // fragment has built its view.
        await(() -> orderList(orders).getChildCount() == 1);
        click(orderList(orders).getChildAt(0).findViewById(R.id.apply_return_id));
        OrderReturnApplyActivity a = (OrderReturnApplyActivity) opened(orders);
        ListView products = a.findViewById(R.id.list_view_id);
        await(() -> products.getChildCount() == 1);
        ((CheckBox) row(products, 0).findViewById(R.id.check_box_id)).setChecked(true);
        // Ticking the only product fills the refund with its amount, 138.0; the test then types a
        // lower 100, which the detail later shows as 100.0.
        assertEquals("138.0", text(a, R.id.return_money_id));
        ((EditText) a.findViewById(R.id.return_money_id)).setText("100");
        ((EditText) a.findViewById(R.id.remark_id)).setText("鼠标失灵");
        shot(a, "return_apply");
        click(a.findViewById(R.id.commit_apply_id));
        confirm("是否提交申请?");

        OrderReturnInfoActivity info = (OrderReturnInfoActivity) opened(a);
        await(() -> !text(info, R.id.order_status_id).isEmpty());
        shot(info, "return_info_applied");
        assertEquals("审核中", text(info, R.id.order_status_id));
        assertEquals("退款金额： ￥100.0", text(info, R.id.return_money_id));
        assertEquals("订单编号： M20240002", text(info, R.id.order_num_id));
        // The new return's number is taken from the detail label by stripping its prefix, and the
        // server must hold it in state 1.
        assertEquals(1, ReturnRoutes.state(text(info, R.id.service_num_id).replace("服务编号： ", "")));
    }

    @Test
    public void aRejectedReturnIsCancelledFromItsDetail() throws Exception {
        login("buyer01");
        // State 3 is shown as rejected, where only the cancel button is offered.
        setState(TO_SEND, 3);
        OrderReturnInfoActivity a = info(TO_SEND);
        assertEquals("拒绝", text(a, R.id.order_status_id));
        assertTrue(shown(a, R.id.cancel_btn_id) && !shown(a, R.id.send_btn_id));
        click(a.findViewById(R.id.cancel_btn_id));
        confirm("是否取消退单?");
        confirm("退单已取消");
        assertEquals(0, ReturnRoutes.state(TO_SEND));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theApprovedReturnIsSentBack() throws Exception {
        login("buyer01");
        // No setState here: the test relies on TO_SEND being in its seed state 6, shown as
        // awaiting shipment with only the send button.
        OrderReturnInfoActivity a = info(TO_SEND);
        shot(a, "return_info_to_send");
        assertEquals("待发货", text(a, R.id.order_status_id));
        assertTrue(shown(a, R.id.send_btn_id) && !shown(a, R.id.cancel_btn_id));
        click(a.findViewById(R.id.send_btn_id));
        confirm("是否发货给卖家?");
        confirm("发货成功");
        assertEquals(7, ReturnRoutes.state(TO_SEND));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aListLoadThatFailsIsToldAndEveryRowIsShownOnTheNextPull() throws Exception {
        login("buyer01");
        // Adds ten copies of the second Returns row, numbered R202403010010 to R202403010019 and
        // timed 10:10 to 10:19, so buyer01 has twelve returns and the first load shows ten.
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject r = server.store.list("Returns").get(1).deepCopy();
            // The Id is removed so no copy carries the Id of the row it was copied from.
            r.remove("Id");
            r.addProperty("ReturnNumber", "R2024030100" + (10 + i));
            r.addProperty("CreateTime", "2024-03-01 10:" + (10 + i) + ":00");
            server.store.add("Returns", r);
        }
        AtomicBoolean offline = failRouteWhile("/api/myreturnorder/list");
        OrderReturnListActivity a = start(OrderReturnListActivity.class);
        PullToRefreshListView pull = a.findViewById(R.id.list_view_id);
        ListView lv = returnList(a);
        await(() -> lv.getCount() == 10 && lv.getChildCount() > 0);

        // a pull from the start that fails: the list, scrolled before the answer, holds no row it lost
        pullFailsThenPull(pull, offline);
        // After the failed pull and the one that follows it, all ten rows are back.
        await(() -> lv.getCount() == 10);

        // a next page that fails is asked for again by the next pull from the end
        offline.set(true);
        pull.pullFromEnd();
        awaitAnswers();
        assertEquals(10, lv.getCount());
        offline.set(false);
        pull.pullFromEnd();
        // The repeated pull from the end fetches the remaining two, making twelve.
        await(() -> lv.getCount() == 12);
    }

    @Test
    public void aSendBackThatFailsIsToldAndTheScreenStays() throws Exception {
        login("buyer01");
        OrderReturnInfoActivity a = info(TO_SEND);
        failRoute("/api/myreturnorder/fahuo");
        click(a.findViewById(R.id.send_btn_id));
        confirm("是否发货给卖家?");
        // No result dialog follows the question, so the test waits for the answers and reads the
        // toast instead.
        awaitAnswers();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(6, ReturnRoutes.state(TO_SEND));
        assertFalse(a.isFinishing());
    }
}
