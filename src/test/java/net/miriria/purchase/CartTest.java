/*
 * Exercises the cart tab of the main screen against the local shop server. openCart logs in
 * buyer01, switches the tab bar to index 3 and waits until the viable list has both adapter rows
 * and drawn child views, since row() reads child views and can only reach rows on screen. Tests
 * act through clicks, text edits and the positive button of the latest alert dialog, then check
 * the screen (totals, settle label, ticks) and the server store through cartRow. The screen
 * qualifier fixes the height and so how many rows are drawn; one test makes it smaller to force
 * row views to be reused.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.order.ConfirmOrderActivity;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.cart.CartFragment;
import net.miriria.shopserver.Store;

import com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/** The cart tab: buyer01's seed cart holds rows 1 (pen ×3), 2 (mouse ×1), 4 (cloud pen ×5) and row 3 (a keyboard off sale). */
@Config(qualifiers = "w360dp-h800dp")
public class CartTest extends AppTest {

    /**
     * Set by openCart, or directly by the test that needs the activity controller; the helpers
     * below read both.
     */
    private MainActivity main;
    private View cart;

    private void openCart() throws Exception {
        login("buyer01");
        main = start(MainActivity.class);
        MainNavigateTabBar tabs = main.findViewById(R.id.mainTabBar);
        // Child 3 of the tab bar is the cart tab.
        click(tabs.getChildAt(3));
        cart = ((CartFragment) tabs.getFragment(3)).getView();
        ListView viable = cart.findViewById(R.id.viable_list_view_id);
        // Both conditions are needed: the adapter can hold rows before the list has laid out any
        // child views.
        await(() -> viable.getAdapter().getCount() > 0 && viable.getChildCount() > 0);
    }

    private View row(int position) {
        ListView list = cart.findViewById(R.id.viable_list_view_id);
        // The position counts drawn children, so it matches the adapter position only while the
        // list is scrolled to its start.
        return list.getChildAt(position);
    }

    private String cartText(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private void confirm() {
        // Assumes an alert dialog has been shown; with none, d is null and the click throws.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A screenshot with the check boxes drawn in their final state (no half-run check animation). */
    private void snap(String name) throws Exception {
        main.getWindow().getDecorView().jumpDrawablesToCurrentState();
        shot(main, name);
    }

    private JsonObject cartRow(int id) {
        // null once the row has left the store, which the awaits below wait for.
        return server.store.byId("Cart", id);
    }

    @Test
    public void selectAllTotalsTheRowsALadderQuantityRepricesAndCheckOutOpensTheOrder() throws Exception {
        openCart();
        ListView invalid = cart.findViewById(R.id.unviable_list_view_id);
        // Rows 1, 2 and 4 are viable; the keyboard row is in the invalid list, and the divider
        // title shows because that list is not empty.
        assertEquals(3, ((ListView) cart.findViewById(R.id.viable_list_view_id)).getAdapter().getCount());
        assertEquals(1, invalid.getAdapter().getCount());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.divider_title_id).getVisibility());

        // Ticking select all counts 3 + 1 + 5 = 9 pieces.
        click(cart.findViewById(R.id.all_check_id));
        // 2.50 × 3 + 69.00 × 1 + 1.80 × 5
        assertEquals("合计：￥85.50", cartText(R.id.total_money_id));
        assertEquals("结算(9件)", cartText(R.id.settle_btn_id));

        // 10 pens reach the ladder price 2.20
        ((TextView) row(0).findViewById(R.id.edit_id)).setText("10");
        // Setting the text reprices the row, 2.20 × 10 = 22.00, plus 69.00 + 9.00 = 100.00; the
        // wait covers the quantity being sent to the server.
        await(() -> cartText(R.id.total_money_id).equals("合计：￥100.00"));
        assertEquals("￥2.20", ((TextView) row(0).findViewById(R.id.price_id)).getText().toString());
        // The new quantity reached the store row of the pen.
        assertEquals(10, Store.num(cartRow(1), "Num"));
        snap("cart_selected");

        click(cart.findViewById(R.id.settle_btn_id));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The Id extra is a comma-joined list of cart row ids; comparing sets ignores their order.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "4")),
                new HashSet<>(Arrays.asList(next.getStringExtra(ParamKey.Id.name()).split(","))));
    }

    @Test
    public void aQuantityAboveTheStockIsSetToTheStock() throws Exception {
        openCart();
        // the mouse (row 2) has 40 in stock
        ((TextView) row(1).findViewById(R.id.edit_id)).setText("50");
        // The toast and the capped text come at once, while the stored quantity follows once the
        // update is answered.
        assertEquals("购买数量不能大于库存数量", ShadowToast.getTextOfLatestToast());
        assertEquals("40", ((TextView) row(1).findViewById(R.id.edit_id)).getText().toString());
        await(() -> Store.num(cartRow(2), "Num") == 40);
    }

    @Test
    public void inEditModeRowsAreCollectedOrDeletedAndAnInvalidRowIsDeleted() throws Exception {
        openCart();
        // Edit mode with nothing ticked: delete only shows a toast, no dialog to confirm.
        click(cart.findViewById(R.id.edit_id));
        click(cart.findViewById(R.id.del_btn_id));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        // collect the pen: it joins the collection and leaves the cart
        click(row(0).findViewById(R.id.check_box_id));
        click(cart.findViewById(R.id.collection_btn_id));
        confirm();
        // The pen's store row is gone, and a collect record for its style exists.
        await(() -> cartRow(1) == null);
        assertFalse(server.store.where("Collects", "Style_Id", 1001).isEmpty());
        // After the reload the mouse has moved up to row 0, which the next step ticks.
        await(() -> ((TextView) row(0).findViewById(R.id.title_id)).getText().toString().equals("罗技M185无线鼠标"));

        // delete the mouse
        click(row(0).findViewById(R.id.check_box_id));
        click(cart.findViewById(R.id.del_btn_id));
        confirm();
        // the row leaves the list in the callback that shows 删除成功, before the next dialog opens
        await(() -> ((ListView) cart.findViewById(R.id.viable_list_view_id)).getAdapter().getCount() == 1);
        assertNull(cartRow(2));

        // delete the invalid keyboard row
        ListView invalid = cart.findViewById(R.id.unviable_list_view_id);
        // An invalid row is deleted through its own button, not through a tick.
        click(invalid.getChildAt(0).findViewById(R.id.del_id));
        confirm();
        await(() -> invalid.getAdapter().getCount() == 0);
        assertNull(cartRow(3));
        // With the invalid list empty, its divider title is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.divider_title_id).getVisibility());
        snap("cart_edited");
    }

    @Test
    public void selectAllTakesTheRowsThatAreNotDrawn() throws Exception {
        // Two more rows of 4 pieces each make the list longer than the screen, which the check
        // below confirms.
        for (int style : new int[]{1004, 1016}) {
            JsonObject r = new JsonObject();
            r.addProperty("User_Id", 1);
            r.addProperty("Style_Id", style);
            r.addProperty("Num", 4);
            r.addProperty("CreateTime", "2024-03-01 09:00:00");
            server.store.add("Cart", r);
        }
        openCart();
        ListView viable = cart.findViewById(R.id.viable_list_view_id);
        assertTrue(viable.getChildCount() < viable.getAdapter().getCount());

        click(cart.findViewById(R.id.all_check_id));
        // An extra idle lets the work posted by select all finish.
        idle();
        // 85.50 for the seed rows + 9.90 × 4 + 8.50 × 4
        assertEquals("合计：￥159.10", cartText(R.id.total_money_id));
        assertEquals("结算(17件)", cartText(R.id.settle_btn_id));
        assertTrue(((CheckBox) cart.findViewById(R.id.all_check_id)).isChecked());
        click(cart.findViewById(R.id.settle_btn_id));
        // All five viable rows are in the order, including those never drawn.
        assertEquals(5, shadowOf(main).getNextStartedActivity().getStringExtra(ParamKey.Id.name()).split(",").length);
    }

    @Test
    public void aRowUntickedAfterSelectAllStaysOutOfTheSelection() throws Exception {
        openCart();
        click(cart.findViewById(R.id.all_check_id));
        // Unticking the pen after select all leaves the mouse and the cloud pen ticked; collecting
        // them leaves the pen alone in the list.
        click(row(0).findViewById(R.id.check_box_id));
        click(cart.findViewById(R.id.edit_id));
        click(cart.findViewById(R.id.collection_btn_id));
        confirm();
        await(() -> ((ListView) cart.findViewById(R.id.viable_list_view_id)).getAdapter().getCount() == 1);
        idle();
        // the pen stays, unticked, and the total counts nothing
        assertFalse(((CheckBox) row(0).findViewById(R.id.check_box_id)).isChecked());
        assertEquals("合计：￥0.00", cartText(R.id.total_money_id));
        snap("cart_untick_collect");
    }

    @Test
    public void aSelectionClearedOnReturningToTheCartLeavesNoTotalEvenBeforeTheCartIsReloaded() throws Exception {
        // The controller is kept so the test can pause and resume the main screen below.
        ActivityController<MainActivity> c = CatalogTest.mainOnTab(this, 3);
        main = c.get();
        cart = CatalogTest.tab(main, 3);
        ListView viable = cart.findViewById(R.id.viable_list_view_id);
        await(() -> viable.getAdapter().getCount() > 0);
        click(cart.findViewById(R.id.all_check_id));
        assertEquals("合计：￥85.50", cartText(R.id.total_money_id));

        // back from another screen, the cart's reload unanswered: nothing is selected any more
        failRoute("/api/Cart/GetShopCartData");
        // With the reload answered as a failure, pause and resume on their own must clear the
        // ticks and the totals.
        c.pause().resume();
        awaitAnswers();
        assertEquals("合计：￥0.00", cartText(R.id.total_money_id));
        assertEquals("结算(0件)", cartText(R.id.settle_btn_id));
        assertFalse(((CheckBox) cart.findViewById(R.id.all_check_id)).isChecked());
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aTickedRowScrolledOutAndBackStaysInTheSelection() throws Exception {
        openCart();
        click(row(0).findViewById(R.id.check_box_id));
        // The pen alone: 2.50 × 3 = 7.50.
        assertEquals("合计：￥7.50", cartText(R.id.total_money_id));

        // on this screen under two rows show: the pen's row view is drawn again for the cloud pen,
        // then the pen comes back
        ListView viable = cart.findViewById(R.id.viable_list_view_id);
        // Half-height steps, down twice then up twice; deepest records that the list moved far
        // enough for the pen's row view to be reused for another row.
        int deepest = 0;
        for (int step : new int[]{1, 1, -1, -1}) {
            viable.scrollListBy(step * viable.getHeight() / 2);
            idle();
            deepest = Math.max(deepest, viable.getFirstVisiblePosition());
        }
        assertTrue(deepest > 0);
        assertEquals(0, viable.getFirstVisiblePosition());
        // Back at the top, the pen's tick and the totals are unchanged after its view was drawn
        // for another row.
        assertTrue(((CheckBox) row(0).findViewById(R.id.check_box_id)).isChecked());
        assertEquals("合计：￥7.50", cartText(R.id.total_money_id));
        assertEquals("结算(3件)", cartText(R.id.settle_btn_id));
    }
}
