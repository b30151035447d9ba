/*
 * Drives the collection list and the address screens against the in-test server, then reads the
 * server's store to check each change the app asked for. Helpers find the ListView inside a
 * screen's pull-to-refresh list, the on-screen view of an adapter position, the edit bar and the
 * newest alert dialog. Each test logs in, starts a screen, waits for rows, taps, and then compares
 * the screen with the Collects and Addresses tables. Some tests change the store before a screen
 * starts, or make a route fail, to check what a later reload shows.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.member.AddAddressActivity;
import net.miriria.purchase.activity.member.AddressManagementActivity;
import net.miriria.purchase.activity.member.ProductCollectActivity;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.bean.result.ProductCollectListBean;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CollectAddressTest extends AppTest {

    /**
     * Adapter positions, child views and scrolling are all read from the ListView inside the
     * PullToRefreshListView, not from the wrapper.
     */
    private static ListView list(android.app.Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.list_view_id)).getRefreshableView();
    }

    /** A row shown on screen (its listeners act on that row's bean). */
    private static View row(android.app.Activity a, int position) {
        ListView l = list(a);
        // Layout is settled first so the children match the current first visible position. A
        // position that is not on screen gives null, since ViewGroup.getChildAt returns null for
        // an index out of range.
        idle();
        return l.getChildAt(position - l.getFirstVisiblePosition());
    }

    /** The select-all/delete bar (the rows hold a container_id too). */
    private static View selectBar(android.app.Activity a) {
        // The tests read this bar's visibility to tell whether edit mode is on: VISIBLE after
        // del_id is tapped, GONE once a delete has finished.
        return (View) a.findViewById(R.id.all_select_id).getParent();
    }

    /** Waits for a new alert dialog and presses its first button. */
    private static String confirm() throws InterruptedException {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The message is returned so a caller can check which question was asked. The button
        // pressed is BUTTON_POSITIVE.
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        return message;
    }

    private List<JsonObject> addresses() {
        // These are user 1's address rows as the server's store holds them. The tests check their
        // count, and take get(1) as the newest, after deletes and adds.
        return server.store.where("Addresses", "User_Id", 1);
    }

    @Test
    public void collectionsEditModeDeletesTheChosenRowsAndPullReloads() throws Exception {
        login("buyer01");
        ProductCollectActivity a = start(ProductCollectActivity.class);
        // buyer01 starts with two collections, and the header shows that count.
        await(() -> list(a).getAdapter().getCount() == 2);
        assertEquals("商品收藏(2)", text(a, R.id.product_num_id));

        // del_id toggles edit mode. Here it shows the select bar; tapped again later, it leaves
        // edit mode without deleting anything.
        click(a.findViewById(R.id.del_id));
        assertEquals(View.VISIBLE, selectBar(a).getVisibility());
        click(row(a, 0).findViewById(R.id.check_box_id));
        shot(a, "collect_edit");
        click(a.findViewById(R.id.del_btn_id));
        assertEquals("是否要删除商品？", confirm());
        awaitAlert("删除成功");
        // After the confirm and the success alert, the list, the header count and the server's
        // Collects table all drop from 2 to 1, and the bar is hidden again.
        assertEquals(1, list(a).getAdapter().getCount());
        assertEquals("商品收藏(1)", text(a, R.id.product_num_id));
        assertEquals(View.GONE, selectBar(a).getVisibility());
        assertEquals(1, server.store.where("Collects", "User_Id", 1).size());

        // nothing chosen: a toast, no call
        click(a.findViewById(R.id.del_id));
        click(a.findViewById(R.id.del_btn_id));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Row 0 is ticked and edit mode is then left, so the reload below has to show that the
        // tick did not survive.
        click(row(a, 0).findViewById(R.id.check_box_id));
        click(a.findViewById(R.id.del_id));

        // a pull from the start reloads page 1 from the server, none of its rows chosen
        JsonObject again = new JsonObject();
        again.addProperty("User_Id", 1);
        again.addProperty("Style_Id", 1009);
        again.addProperty("CreateTime", Store.now());
        server.store.add("Collects", again);
        ((PullToRefreshListView) a.findViewById(R.id.list_view_id)).pullFromStart();
        // The one collection left plus the one just added gives 2 rows after the pull.
        await(() -> list(a).getAdapter().getCount() == 2);
        // Toasts are cleared so the next check can only pass on a toast raised after the reload.
        ShadowToast.reset();
        click(a.findViewById(R.id.del_id));
        click(a.findViewById(R.id.del_btn_id));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.del_id));
        shot(a, "collect_list");
    }

    /** Each shown collection row holds its own product's promotion tags (none for a null list). */
    private static void assertRowsShowTheirOwnTags(ProductCollectActivity a) {
        ListView l = list(a);
        for (int i = 0; i < l.getChildCount(); i++) {
            ProductCollectListBean.DataBean.RowsBean item =
                    (ProductCollectListBean.DataBean.RowsBean) l.getItemAtPosition(l.getFirstVisiblePosition() + i);
            int tags = item.getProductDiscountList() == null ? 0 : item.getProductDiscountList().size();
            // The product name is the failure message. A reused row view that still holds another
            // product's tags makes the child count differ from the list size.
            assertEquals(item.getProductName(), tags,
                    ((ViewGroup) l.getChildAt(i).findViewById(R.id.grid_layout_id)).getChildCount());
        }
    }

    private static String firstTier(ProductCollectActivity a) {
        // The row is reached through row(), so layout is settled and the view is the one now drawn
        // at position 0.
        return ((TextView) ((ViewGroup) row(a, 0).findViewById(R.id.ladder_container_id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aCollectionRowDrawnAgainKeepsItsTickTagsAndTierOrder() throws Exception {
        // eight newer collections, the pen (a 满减 tag, three tiers) newest: the list outgrows the screen
        int[] styles = {1002, 1003, 1004, 1007, 1008, 1011, 1014, 1001};
        for (int i = 0; i < styles.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("User_Id", 1);
            c.addProperty("Style_Id", styles[i]);
            // With i from 0 to 7 the day digit runs from 1 to 8. The last style, 1001, therefore
            // gets the latest time and shows as row 0.
            c.addProperty("CreateTime", "2024-03-0" + (i + 1) + " 10:00:00");
            server.store.add("Collects", c);
        }
        // This is set up before login and before the screen starts, so it is in place for the
        // first load of the collection route.
        CatalogTest.noEmptyDiscountLists(this, "/api/UserCenter/GetCollectForPage", "Rows");
        login("buyer01");
        ProductCollectActivity a = start(ProductCollectActivity.class);
        // The 2 seeded collections plus the 8 added make 10 rows.
        await(() -> list(a).getAdapter().getCount() == 10);

        // the highest tier first, however often the row is drawn
        assertEquals("≥100件￥2.0", firstTier(a));
        // Entering edit mode redraws the rows, and the first tier must still be the same
        // afterwards.
        click(a.findViewById(R.id.del_id));
        assertEquals("≥100件￥2.0", firstTier(a));

        // the pen is ticked; its row view is drawn again further down, then the pen comes back
        click(row(a, 0).findViewById(R.id.check_box_id));
        ListView l = list(a);
        int deepest = 0;
        // The list moves six half-heights down, then six up, so row views are reused for other
        // positions before it returns to the top. Every step checks the tags of all rows on
        // screen.
        for (int step : new int[]{1, 1, 1, 1, 1, 1, -1, -1, -1, -1, -1, -1}) {
            l.scrollListBy(step * l.getHeight() / 2);
            idle();
            deepest = Math.max(deepest, l.getFirstVisiblePosition());
            assertRowsShowTheirOwnTags(a);
        }
        // A first visible position above 2 shows the scroll went well past the first rows, far
        // enough for row 0's view to have been reused.
        assertTrue(deepest > 2);
        assertEquals(0, l.getFirstVisiblePosition());
        // The tick follows the bean, not the view: row 0 is still ticked after reuse, and the
        // delete removes only style 1001, leaving 9 of the 10.
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.check_box_id)).isChecked());
        click(a.findViewById(R.id.del_btn_id));
        confirm();
        awaitAlert("删除成功");
        assertTrue(server.store.where("Collects", "Style_Id", 1001).isEmpty());
        assertEquals(9, server.store.where("Collects", "User_Id", 1).size());
    }

    @Test
    public void addressesSetDefaultDeleteAndAddThroughThePicker() throws Exception {
        login("buyer01");
        AddressManagementActivity a = start(AddressManagementActivity.class);
        await(() -> list(a).getAdapter().getCount() == 2);
        shot(a, "address_list");

        click(row(a, 1).findViewById(R.id.check_box_id));
        // Tapping row 1's box makes address 2 the default (Stat 1) on the server and sets Stat 0
        // on address 1. The wait covers the request's round trip.
        await(() -> Store.num(server.store.byId("Addresses", 2), "Stat") == 1);
        assertEquals(0, Store.num(server.store.byId("Addresses", 1), "Stat"));

        // Deleting row 0, after the confirm, leaves one row on screen and one address in the
        // store.
        click(row(a, 0).findViewById(R.id.del_id));
        confirm();
        await(() -> list(a).getAdapter().getCount() == 1);
        assertEquals(1, addresses().size());

        click(a.findViewById(R.id.add_btn_id));
        // next(a) gives the add screen that the add button started.
        AddAddressActivity add = (AddAddressActivity) next(a);
        ((EditText) add.findViewById(R.id.name_id)).setText("赵六");
        ((EditText) add.findViewById(R.id.mobile_id)).setText("1380000000");
        ((EditText) add.findViewById(R.id.address_id)).setText("天河路1号");
        click(add.findViewById(R.id.save_btn_id));
        // A 10-digit mobile is refused with a toast, and the line after sets it to 11 digits.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.mobile_id)).setText("13800000009");

        click(add.findViewById(R.id.select_address_id));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The loop walks the three picker levels. Each list must load before its first item is
        // taken, and the shot is taken once the city level is filled.
        for (int id : new int[]{R.id.province_list_id, R.id.city_list_id, R.id.area_list_id}) {
            ListView level = (ListView) picker.findViewById(id);
            await(() -> level.getAdapter().getCount() > 0);
            if (id == R.id.city_list_id) shotDialog(picker, "address_picker");
            level.performItemClick(null, 0, 0);
            idle();
        }
        // The chosen province, city and area are joined by spaces, and trim drops any padding
        // around them.
        assertEquals("广东省 广州市 越秀区", text(add, R.id.select_address_id).trim());
        shot(add, "address_add");
        click(add.findViewById(R.id.save_btn_id));
        awaitAlert("添加成功");
        // Confirming the success alert leaves the add screen finishing.
        confirm();
        assertTrue(add.isFinishing());
        // Only one address was left after the delete, so index 1 is the one just added. Its area
        // name and code come from the picker's first-item choices.
        JsonObject added = addresses().get(1);
        assertEquals("越秀区", Store.str(added, "BoroughName"));
        assertEquals(440104, Store.num(added, "Borough"));
    }

    @Test
    public void editLoadsTheAddressAndTheServerRefusesAMissingArea() throws Exception {
        login("buyer01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        // Id 2 in the extras opens the screen for address 2, and the wait ends once that address's
        // name and region are filled in.
        i.putExtra(ParamKey.Id.name(), 2);
        AddAddressActivity edit = start(AddAddressActivity.class, i);
        await(() -> text(edit, R.id.name_id).equals("王五"));
        assertEquals("江苏省 南京市 玄武区", text(edit, R.id.select_address_id));
        ((EditText) edit.findViewById(R.id.name_id)).setText("王五五");
        // Only the name changes, and the save writes it to address 2 on the server.
        click(edit.findViewById(R.id.save_btn_id));
        awaitAlert("修改成功");
        assertEquals("王五五", Store.str(server.store.byId("Addresses", 2), "Name"));

        // This fresh add has a valid 11-digit mobile but no region picked. The refusal comes as an
        // alert, and the store keeps its two addresses.
        AddAddressActivity add = start(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.name_id)).setText("赵六");
        ((EditText) add.findViewById(R.id.mobile_id)).setText("13800000009");
        ((EditText) add.findViewById(R.id.address_id)).setText("天河路1号");
        click(add.findViewById(R.id.save_btn_id));
        awaitAlert("请选择所在地区");
        assertEquals(2, addresses().size());
    }

    @Test
    public void thePickerShownAgainStillShowsTheProvinces() throws Exception {
        login("buyer01");
        AddAddressActivity add = start(AddAddressActivity.class);
        click(add.findViewById(R.id.select_address_id));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView provinces = (ListView) picker.findViewById(R.id.province_list_id);
        await(() -> provinces.getAdapter().getCount() > 0);
        int count = provinces.getAdapter().getCount();
        // The dialog is dismissed and shown again, then tab 1 and tab 0 are selected in turn. The
        // province list must come back with the same count and stay VISIBLE.
        picker.dismiss();
        picker.show();
        idle();
        TabLayout tabs = (TabLayout) picker.findViewById(R.id.tlTabLayout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        idle();
        assertEquals(count, provinces.getAdapter().getCount());
        assertEquals(View.VISIBLE, provinces.getVisibility());
    }

    @Test
    public void aCollectionLoadThatFailsIsToldAndEveryRowIsShownOnTheNextPull() throws Exception {
        login("buyer01");
        // Ten collections of one style, with minutes 10 to 19, join the 2 seeded ones for 12 in
        // all, more than the first page of 10 that is shown.
        for (int i = 0; i < 10; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("User_Id", 1);
            c.addProperty("Style_Id", 1005);
            c.addProperty("CreateTime", "2024-01-01 10:" + (10 + i) + ":00");
            server.store.add("Collects", c);
        }
        // The returned flag is set to true around the loads meant to fail and back to false for
        // the ones meant to succeed.
        AtomicBoolean offline = failRouteWhile("/api/UserCenter/GetCollectForPage");
        ProductCollectActivity a = start(ProductCollectActivity.class);
        PullToRefreshListView pull = a.findViewById(R.id.list_view_id);
        // The wait needs the first page's 10 rows and at least one drawn child before the failing
        // pulls start.
        await(() -> list(a).getCount() == 10 && list(a).getChildCount() > 0);

        // a pull from the start that fails: the list, scrolled before the answer, holds no row it lost
        pullFailsThenPull(pull, offline);
        await(() -> list(a).getCount() == 10);

        // a next page that fails is asked for again by the next pull from the end
        offline.set(true);
        // With the route failing, this next-page pull brings no rows. With it working again, the
        // next pull from the end must ask for that page again and bring the last 2, making 12.
        pull.pullFromEnd();
        awaitAnswers();
        offline.set(false);
        pull.pullFromEnd();
        await(() -> list(a).getCount() == 12);
    }

    @Test
    public void anAddressLoadThatFailsIsToldAndTheNextPullShowsTheRows() throws Exception {
        login("buyer01");
        for (int i = 0; i < 8; i++) {
            // Eight copies of address 2 without their Id make 10 addresses. The route is made to
            // fail only after this first load has shown them.
            JsonObject copy = addresses().get(1).deepCopy();
            copy.remove("Id");
            server.store.add("Addresses", copy);
        }
        AddressManagementActivity a = start(AddressManagementActivity.class);
        await(() -> list(a).getCount() == 10 && list(a).getChildCount() > 0);
        AtomicBoolean offline = failRouteWhile("/api/UserCenter/GetAddress");

        PullToRefreshListView pull = a.findViewById(R.id.list_view_id);
        // a pull from the start that fails: the list, scrolled before the answer, holds no row it lost
        pullFailsThenPull(pull, offline);
        await(() -> list(a).getCount() == 10);
    }
}
