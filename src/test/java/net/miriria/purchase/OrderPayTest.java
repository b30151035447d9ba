/*
 * Robolectric tests of the check-out screen, the pay screen, the pay result and the invoice screen
 * against the in-process shop server. confirmFromCart opens ConfirmOrderActivity through an
 * ActivityController on cart rows 1 and 2. This lets returnResult pause the screen, deliver a
 * result and resume it, the way the system does when a screen started for a result finishes;
 * startRequested starts that requested screen from its intent. pickInPopup and enterPayPassword
 * drive the popup list and the pay password dialog, and newestOrder reads the order the submit
 * created. The tests check the money shown on screen and the cart rows, points and order state
 * left in server.store.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.activity.order.ConfirmOrderActivity;
import net.miriria.purchase.activity.order.InvoiceActivity;
import net.miriria.purchase.activity.order.PaySuccessActivity;
import net.miriria.purchase.activity.order.SelectAddressActivity;
import net.miriria.purchase.activity.order.ToPayActivity;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.web.CommonWebViewActivity;
import net.miriria.shopserver.ShopServer;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Confirm order from buyer01's cart rows 1 (pen 2.50 × 3) and 2 (mouse 69.00 × 1), then pay. */
@Config(qualifiers = "w360dp-h800dp")
public class OrderPayTest extends AppTest {

    /**
     * Kept between calls so that returnResult pauses and resumes the same screen; it is set only
     * by confirmFromCart, which any test using returnResult must call first.
     */
    private ActivityController<ConfirmOrderActivity> confirm;

    /** The order screen as the cart's check-out opens it. */
    private ConfirmOrderActivity confirmFromCart() throws Exception {
        login("buyer01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        // The cart row ids, comma-joined, as the cart's check-out passes them.
        i.putExtra(ParamKey.Id.name(), "1,2");
        confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup();
        ConfirmOrderActivity a = confirm.get();
        // 3 × 2.50 + 69.00 = 76.50 is the goods total, so waiting for it means the order summary
        // has loaded.
        await(() -> text(a, R.id.money_id).equals("￥76.50"));
        return a;
    }

    /** Hands the result of the screen the order screen asked for back to it, which then resumes. */
    private void returnResult(Activity screen) {
        // get, unlike peek, takes the request off the queue; startRequested only peeked at it, so
        // it is still here.
        ShadowActivity.IntentForResult request = shadowOf(confirm.get()).getNextStartedActivityForResult();
        ShadowActivity s = shadowOf(screen);
        // The result is delivered between pause and resume, in that order, so code that runs on
        // resume already sees it.
        confirm.pause();
        shadowOf(confirm.get()).receiveResult(request.intent, s.getResultCode(), s.getResultIntent());
        confirm.resume();
        idle();
    }

    private static Activity startRequested(Activity from) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        // The class is read from the intent's component, so any screen requested for a result can
        // be started the same way.
        return start(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent);
    }

    private static void pickInPopup(int position) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = p.getContentView().findViewById(R.id.list_view_id);
        // No row view is passed, so the click goes by position alone.
        list.performItemClick(null, position, position);
        idle();
    }

    private static void enterPayPassword(String password) {
        // The latest dialog is taken to be the pay password dialog, so this helper is called right
        // after that dialog opens.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pass_et_id)).setText(password);
        click(d.findViewById(R.id.confirm_btn_id));
    }

    private JsonObject newestOrder() {
        List<JsonObject> orders = server.store.list("Orders");
        // The last row of Orders is taken as the one the submit has just added.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void anOnlineOrderWithAddressCourierPointsAndInvoiceLeavesTheCartAndOpensTheUnpaidPayPage() throws Exception {
        ConfirmOrderActivity a = confirmFromCart();
        // the default address, express delivery 10.00 (free only from 199.00)
        assertEquals("张三", text(a, R.id.name_id));
        // 76.50 for goods plus 10.00 express freight, which is charged because the total is below
        // 199.00.
        assertEquals("￥86.50", text(a, R.id.deal_with_id));
        // both cart rows are shown in the scrolling page
        assertEquals(2, ((ListView) a.findViewById(R.id.list_view_id)).getChildCount());
        assertEquals("500", text(a, R.id.usable_point_id));

        // another address
        click(a.findViewById(R.id.select_add_id));
        SelectAddressActivity select = (SelectAddressActivity) startRequested(a);
        ListView addresses = select.findViewById(R.id.list_view_id);
        await(() -> addresses.getAdapter().getCount() == 2);
        shot(select, "order_select_address");
        // Position 1 is the second of the two addresses, whose receiver the name field then shows.
        addresses.performItemClick(null, 1, 1);
        returnResult(select);
        assertEquals("王五", text(a, R.id.name_id));

        // freight delivery 30.00
        click(a.findViewById(R.id.freight_type_id));
        pickInPopup(1);
        // Position 1 of the delivery popup is freight delivery at 30.00, shown with one decimal.
        await(() -> text(a, R.id.freight_id).equals("￥30.0"));

        // 200 points are 2.00 (100 points a yuan)
        ((EditText) a.findViewById(R.id.edit_point_id)).setText("600");
        // 600 is more than the 500 points available, so a toast names the maximum and the field is
        // set back to 500, which is worth 5.00.
        assertEquals("最大可用积分：500", ShadowToast.getTextOfLatestToast());
        assertEquals("500", text(a, R.id.edit_point_id));
        await(() -> text(a, R.id.point_id).equals("(500点)-￥5.00"));
        ((EditText) a.findViewById(R.id.edit_point_id)).setText("200");
        // At 100 points a yuan, 200 points take 2.00 off.
        await(() -> text(a, R.id.point_id).equals("(200点)-￥2.00"));

        // a personal plain invoice: 6% tax on the goods
        click(a.findViewById(R.id.fill_invoice_id));
        InvoiceActivity invoice = (InvoiceActivity) startRequested(a);
        click(invoice.findViewById(R.id.normal_btn_id));
        shot(invoice, "order_invoice");
        click(invoice.findViewById(R.id.confirm_btn_id));
        returnResult(invoice);
        assertEquals("普票-王五", text(a, R.id.fill_invoice_id));
        // 6% of the 76.50 goods total is 4.59; neither the freight nor the points change the tax.
        assertEquals("￥4.59", text(a, R.id.invoice_id));
        // 76.50 + 30.00 - 2.00 + 4.59
        assertEquals("￥109.09", text(a, R.id.deal_with_id));
        shot(a, "order_confirm");

        // the address and invoice screens' starts are behind us
        while (shadowOf(a).getNextStartedActivity() != null) {
            idle();
        }
        click(a.findViewById(R.id.commit_order_id));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject order = newestOrder();
        assertEquals(109.09, Store.dbl(order, "OrderPrice"), 0.001);
        assertEquals("王五", Store.str(order, "ShPeopleName"));
        // Ordered rows 1 and 2 leave the cart while row 4, which is not in the order, stays;
        // points fall from 500 to 300 with exactly one record of −200.
        assertNull(server.store.byId("Cart", 1));
        assertNull(server.store.byId("Cart", 2));
        assertNotNull(server.store.byId("Cart", 4));
        assertEquals(300, Store.num(server.store.userByName("buyer01"), "Point"));
        assertEquals(1, server.store.where("PointRecords", "Pay", -200).size());

        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // An online order opens the pay page through a path relative to the server that names the
        // order by its OrderMNumber.
        assertEquals("/Order/PayOrder?Order_Number=" + Store.str(order, "OrderMNumber"), web.getStringExtra(ParamKey.Url.name()));
    }

    @Test
    public void creditTermAsksThePayPasswordAndAWrongOneAsksAgain() throws Exception {
        ConfirmOrderActivity a = confirmFromCart();
        click(a.findViewById(R.id.pay_type_id));
        // Position 1 of the pay-type popup is 账期支付, which opens the pay password dialog that
        // enterPayPassword fills straight after.
        pickInPopup(1);
        assertEquals("账期支付", text(a, R.id.pay_type_id));
        enterPayPassword("000000");

        click(a.findViewById(R.id.commit_order_id));
        awaitAlert("支付密码不正确");
        // The wrong password is refused before any order is made, so cart row 1 is still there.
        assertNotNull(server.store.byId("Cart", 1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Pressing OK on the refusal brings the password dialog back for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enterPayPassword("112233");

        click(a.findViewById(R.id.commit_order_id));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Credit term does not open the pay page; it goes to the order list, and the order is
        // stored unpaid with its pay type.
        assertEquals(OrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = newestOrder();
        assertEquals("账期支付", Store.str(order, "PayType"));
        assertEquals(Store.ORDER_UNPAID, Store.num(order, "OrderState"));
    }

    @Test
    public void testPayFailsUntilTheOrderIsPaidThenShowsPaySuccess() throws Exception {
        login("buyer01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ToPayActivity.class);
        i.putExtra(ParamKey.Id.name(), "M20240001");
        ToPayActivity pay = start(ToPayActivity.class, i);
        await(() -> text(pay, R.id.order_id).equals("M20240001"));
        assertEquals("￥44.9", text(pay, R.id.total_money_id));
        shot(pay, "pay_to_pay");

        click(pay.findViewById(R.id.ali_pay_id));
        click(pay.findViewById(R.id.confirm_btn_id));
        Intent web = shadowOf(pay).getNextStartedActivity();
        String url = web.getStringExtra(ParamKey.Url.name());
        // The Ali Pay choice opens a web page on the pay host for this order; only the start of
        // that URL is checked.
        assertTrue(url.startsWith(App.payIp + "/Ysepay/Pay?OrderNumber=M20240001"));

        click(pay.findViewById(R.id.test_we_pay_id));
        click(pay.findViewById(R.id.confirm_btn_id));
        // The test pay choice fails while the server still has the order unpaid: an alert shows
        // and no screen starts.
        awaitAlert("支付失败！");
        assertNull(shadowOf(pay).getNextStartedActivity());

        server.markPaid("M20240001");
        click(pay.findViewById(R.id.confirm_btn_id));
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity done = (PaySuccessActivity) next(pay);
        // The success screen loads the order and shows its total and the receiver's name, phone
        // and address.
        await(() -> text(done, R.id.pay_total_id).equals("总额：￥44.9"));
        assertEquals("张三    13800000001", text(done, R.id.name_id));
        assertEquals("上海市上海市徐汇区漕溪北路1号", text(done, R.id.address_id));
        shot(done, "pay_success");
    }

    @Test
    public void anOrderSummaryWithNoAddressListAsksForOneAndAFailedOneSendsNothing() throws Exception {
        login("buyer01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra(ParamKey.Id.name(), "1,2");
        // A buyer with no address yet: the summary has no address list.
        replaceRoute("/api/order/MakeOrder", r -> ShopServer.ok(ShopServer.map("Flag", "0", "PeiSong", List.of())));
        start(ConfirmOrderActivity.class, i);
        // A summary with Flag "0" and an empty PeiSong list makes the screen ask for a delivery
        // address.
        awaitAlert("请添加收货地址");

        failRoute("/api/order/MakeOrder");
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, i);
        awaitAnswers();
        // A failed summary load shows the network toast. A submit after that adds no order, so the
        // Orders count is unchanged and no screen starts.
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        int orders = server.store.list("Orders").size();
        click(a.findViewById(R.id.commit_order_id));
        awaitAnswers();
        assertEquals(orders, server.store.list("Orders").size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The invoice screen as the order screen opens it on a personal plain invoice (goodsTotal null: none passed). */
    private static InvoiceActivity personalInvoice(String goodsTotal) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra(ParamKey.Name.name(), "张三").putExtra(ParamKey.Type.name(), 1).putExtra(ParamKey.SubType.name(), 1);
        // Data carries the goods total that the entered invoice amount is checked against, and is
        // left out when goodsTotal is null.
        if (goodsTotal != null) i.putExtra(ParamKey.Data.name(), goodsTotal);
        return start(InvoiceActivity.class, i);
    }

    @Test
    public void aPlainInvoiceChosenAgainAfterTheSpecialOneKeepsThePersonShown() throws Exception {
        login("buyer01");
        InvoiceActivity invoice = personalInvoice("76.5");
        click(invoice.findViewById(R.id.special_btn_id));
        click(invoice.findViewById(R.id.normal_btn_id));
        click(invoice.findViewById(R.id.confirm_btn_id));
        // Choosing plain again after special must still return SubType 1 with the person's name.
        assertTrue(invoice.isFinishing());
        Intent result = shadowOf(invoice).getResultIntent();
        assertEquals(1, result.getIntExtra(InvoiceActivity.InvoiceExtraKey.SubType.name(), 0));
        assertEquals("张三", result.getStringExtra(InvoiceActivity.InvoiceExtraKey.Name.name()));
    }

    @Test
    public void anIncompleteAmountOrNoGoodsTotalIsRefusedWithAMessage() throws Exception {
        login("buyer01");
        InvoiceActivity invoice = personalInvoice("76.5");
        ((EditText) invoice.findViewById(R.id.invoice_money_id)).setText(".");
        click(invoice.findViewById(R.id.confirm_btn_id));
        assertEquals("请输入发票金额", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isFinishing());

        invoice = personalInvoice(null);
        ((EditText) invoice.findViewById(R.id.invoice_money_id)).setText("10");
        click(invoice.findViewById(R.id.confirm_btn_id));
        // With no goods total passed, even an amount of 10 is refused as larger than the goods
        // total.
        assertEquals("发票金额不能大于商品总金额", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isFinishing());
    }
}
