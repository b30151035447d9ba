/*
 * Robolectric tests of the rules the return screens enforce for buyer01, using the order, return
 * and dialog helpers statically imported from ReturnTest. Each test sets the server state it needs
 * through setState, ReturnRoutes or the store. It then drives the order list, apply, list or
 * detail screen. Finally it checks both what the screen shows and whether the server's Returns
 * data changed. Refused input is expected as a toast with no confirm dialog, and no new return in
 * the store.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.miriria.purchase.ReturnTest.*;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.activity.member.OrderReturnApplyActivity;
import net.miriria.purchase.activity.member.OrderReturnInfoActivity;
import net.miriria.purchase.activity.member.OrderReturnListActivity;
import net.miriria.shopserver.ReturnRoutes;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules the return screens check: open returns, returnable rows, the refund cap, paging, refusals. */
public class ReturnRulesTest extends AppTest {

    @Test
    public void anOrderWithAReturnInProgressOpensThatReturnNotTheApplyScreen() throws Exception {
        login("buyer01");
        OrderListActivity orders = orderTab(4);
        await(() -> orderList(orders).getChildCount() == 1);
        // The single order on tab 4 already has a return in progress, so its apply button must
        // open that return's detail.
        click(orderList(orders).getChildAt(0).findViewById(R.id.apply_return_id));
        OrderReturnInfoActivity info = (OrderReturnInfoActivity) opened(orders);
        await(() -> !text(info, R.id.service_num_id).isEmpty());
        assertEquals("服务编号： " + TO_SEND, text(info, R.id.service_num_id));

        // started straight on such an order, the apply screen says so and closes
        OrderReturnApplyActivity a = apply("M20240004");
        confirm("该订单的退单正在处理中");
        assertTrue(a.isFinishing());
    }

    @Test
    public void returnedRowsCannotBeChosenAndTheRefundIsCappedByTheChosenRows() throws Exception {
        login("buyer01");
        setState(TO_SEND, 11); // the paper (row 41) came back and was refunded
        OrderReturnApplyActivity a = apply("M20240004");
        ListView products = a.findViewById(R.id.list_view_id);
        await(() -> products.getCount() == 2);
        View pens = row(products, 0), paper = row(products, 1);
        // The refunded paper row hides its check box and shows its status instead, while the
        // commit button stays available for the other row.
        assertEquals(View.GONE, paper.findViewById(R.id.check_box_id).getVisibility());
        assertEquals(View.VISIBLE, paper.findViewById(R.id.status_id).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.commit_apply_id).getVisibility());

        click(a.findViewById(R.id.commit_apply_id));
        assertEquals("请选择要退货的商品", ShadowToast.getTextOfLatestToast());
        CheckBox check = pens.findViewById(R.id.check_box_id);
        check.setChecked(true);
        // Checking the pens fills the refund field with their amount, 56.0, which is the cap for
        // this choice.
        assertEquals("56.0", text(a, R.id.return_money_id));
        ((EditText) a.findViewById(R.id.return_money_id)).setText("56.5");
        click(a.findViewById(R.id.commit_apply_id));
        // 56.5 is 0.5 over the chosen rows' amount, so the commit is refused with the cap message.
        assertEquals("退款金额不能商品金额", ShadowToast.getTextOfLatestToast());
        check.setChecked(false);
        // Unchecking the only chosen row empties the refund field again.
        assertEquals("", text(a, R.id.return_money_id));
        click(a.findViewById(R.id.commit_apply_id));
        assertEquals("请选择要退货的商品", ShadowToast.getTextOfLatestToast());
        assertEquals("", dialogMessage());
        // None of these refusals opened a dialog or sent anything: the store still holds its 2
        // returns.
        assertEquals(2, server.store.list("Returns").size());
    }

    @Test
    public void aRefundThatIsNoNumberIsRefusedLikeAnEmptyOne() throws Exception {
        login("buyer01");
        OrderReturnApplyActivity a = apply("M20240002");
        ListView products = a.findViewById(R.id.list_view_id);
        await(() -> products.getCount() == 1);
        ((CheckBox) row(products, 0).findViewById(R.id.check_box_id)).setChecked(true);
        ((EditText) a.findViewById(R.id.return_money_id)).setText(".");
        click(a.findViewById(R.id.commit_apply_id));
        // A lone "." is not a number, so it is refused with the same message as an empty refund
        // and no dialog opens.
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        assertEquals("", dialogMessage());
    }

    @Test
    public void theListPagesByTenAndARefreshStartsAgain() throws Exception {
        login("buyer01");
        // The store is locked while the copies are added, as the server may read it from another
        // thread.
        synchronized (server.store) {
            JsonObject cancelled = server.store.byId("Returns", 2);
            // Nine copies of return 2, with ids 3 to 11, make 11 returns in all; n = 3 gives
            // R202402010003, created at 10:03.
            for (int n = 3; n <= 11; n++) {
                JsonObject r = Store.copy(cancelled);
                r.addProperty("Id", n);
                r.addProperty("ReturnNumber", String.format("R2024020100%02d", n));
                r.addProperty("CreateTime", String.format("2024-02-01 10:%02d:00", n));
                server.store.add("Returns", r);
            }
        }
        OrderReturnListActivity a = start(OrderReturnListActivity.class);
        ListView lv = returnList(a);
        await(() -> lv.getCount() == 10);
        net.miriria.pulltorefresh.PullToRefreshListView pull = a.findViewById(R.id.list_view_id);
        pull.pullFromEnd();
        // Pulling from the end loads the second page, which holds only the eleventh return, the
        // copy numbered 3.
        await(() -> lv.getCount() == 11);
        assertEquals("R202402010003", rowText(row(lv, 10), R.id.order_num_id));
        pull.pullFromEnd(); // no page left: nothing asked, the pull ends 300 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(11, lv.getCount());
        pull.pullFromStart();
        // Pulling from the start reloads only the first page, so the list goes back from 11 rows
        // to 10.
        await(() -> lv.getCount() == 10);
    }

    @Test
    public void aCancelTheServerRefusesLeavesTheDetailOpenWithItsMessage() throws Exception {
        login("buyer01");
        setState(TO_SEND, 1);
        OrderReturnInfoActivity a = info(TO_SEND);
        assertTrue(shown(a, R.id.cancel_btn_id));
        // The approval lands after the detail has loaded, so the cancel button is still shown
        // while the server will refuse the cancel.
        ReturnRoutes.approve(TO_SEND); // the seller approves meanwhile
        click(a.findViewById(R.id.cancel_btn_id));
        confirm("是否取消退单?");
        confirm("该退单当前不能取消");
        assertFalse(a.isFinishing());
        // The refused cancel leaves the detail open and the return in state 6, as approved.
        assertEquals(6, ReturnRoutes.state(TO_SEND));
    }
}
