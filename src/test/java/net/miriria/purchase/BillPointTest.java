/*
 * Drives the member bill and point list screens against the local shop server. Each test logs in
 * buyer01, starts the activity and waits on the adapter count of the tab the pager shows, because
 * answers arrive on other threads. tab() asks the pager's adapter for the current fragment and
 * searches that fragment's view tree for the pull-to-refresh list, so every check reads whichever
 * tab is current at that moment. Changes to the server store or to a route count only for requests
 * made after them, and the base class puts replaced routes back after each test.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.activity.member.BillInfoActivity;
import net.miriria.purchase.activity.member.BillListActivity;
import net.miriria.purchase.activity.member.PointListActivity;
import net.miriria.purchase.adapter.FragmentTabAdapter;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.shopserver.ShopServer;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class BillPointTest extends AppTest {

    /** The pull-to-refresh list of the pager's current tab. */
    private static PullToRefreshListView tab(Activity a) {
        // The cast assumes the pager's adapter is a FragmentTabAdapter, and the fragment must
        // already have made its view for the search below to find anything.
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager_id);
        Fragment f = ((FragmentTabAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem());
        return (PullToRefreshListView) findList(f.getView());
    }

    private static ListView tabList(Activity a) {
        return tab(a).getRefreshableView();
    }

    /**
     * Depth-first, in child order: the first pull-to-refresh list found is returned, and null
     * comes back when the subtree holds none.
     */
    private static View findList(View v) {
        if (v instanceof PullToRefreshListView) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String rowText(ListView list, int position, int id) {
        // A new row view is built with no view to reuse, so any position can be read, whether or
        // not the list has drawn it.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void billsListPerTabWithTheQuotaAndOpenTheirDetail() throws Exception {
        login("buyer01");
        BillListActivity a = start(BillListActivity.class);
        // The first tab lists all three of buyer01's bills.
        await(() -> tabList(a).getAdapter().getCount() == 3);
        // credit 5000, unpaid bills 1280.5 + 350 used
        assertTrue(text(a, R.id.bill_used_id).startsWith("1630.5"));
        // Usable quota is 5000 − 1630.5 = 3369.5; startsWith accepts whatever the screen adds
        // after the amount.
        assertTrue(text(a, R.id.bill_usable_id).startsWith("3369.5"));
        shot(a, "bill_list");

        ((ViewPager) a.findViewById(R.id.view_pager_id)).setCurrentItem(2);
        // due within a week or overdue and unpaid: only the bill of 2024-03-05 (due 2024-03-05)
        await(() -> tabList(a).getAdapter().getCount() == 1);
        // Read again after the wait, because the adapter now holds the third tab's single row.
        ListView list = tabList(a);
        assertEquals("1280.5", rowText(list, 0, R.id.money_id));
        // The click listener is set on the row view that getView just built, so clicking this view
        // starts the detail screen, which next() then runs.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.container_id));
        BillInfoActivity info = (BillInfoActivity) next(a);
        ListView rows = (ListView) info.findViewById(R.id.list_view_id);
        // Position 0 of the detail list is the payment state and position 6 is the bill number.
        assertEquals("未还", rowText(rows, 0, R.id.value_id));
        assertEquals("ZD20240205002", rowText(rows, 6, R.id.value_id));
        shot(info, "bill_info");
        // 去还款: the repay page of the pay server in the setting, unpaid
        click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.pay_id));
        String url = shadowOf(info).getNextStartedActivity().getStringExtra(ParamKey.Url.name());
        // OrderNumber=2 is the Id of the bill that the next step marks as paid.
        assertTrue(url.startsWith(App.payIp + "/Ysepay/pay?OrderNumber=2&OrderType=XY"));

        // paid meanwhile: a pull from the start reloads the tab (now empty) and the quota
        server.store.byId("Bills", 2).addProperty("DBState", 1);
        tab(a).pullFromStart();
        // Used quota falls from 1630.5 to 350 once bill 2 (1280.5) counts as paid.
        await(() -> text(a, R.id.bill_used_id).startsWith("350"));
        assertEquals(0, tabList(a).getAdapter().getCount());
    }

    /** Shows the tab and pulls its list down before the tab's own reload is answered. */
    private static int rowsAfterShowingAndPulling(Activity a, int tab) throws Exception {
        // The first tab's own load is answered first, so only the new tab's reload and the pull
        // are in flight together.
        awaitAnswers();
        ((ViewPager) a.findViewById(R.id.view_pager_id)).setCurrentItem(tab);
        // The pull is made before the reload started by setCurrentItem is answered, so two answers
        // for the same tab arrive; the count passes only if the second replaces the rows instead
        // of adding to them.
        tab(a).pullFromStart();
        awaitAnswers();
        return tabList(a).getAdapter().getCount();
    }

    @Test
    public void aBillTabReloadedTwiceListsEachBillOnce() throws Exception {
        login("buyer01");
        // 未还款: its two bills
        assertEquals(2, rowsAfterShowingAndPulling(start(BillListActivity.class), 1));
    }

    @Test
    public void aPointTabReloadedTwiceListsEachRecordOnce() throws Exception {
        login("buyer01");
        // 获得: the records that gained points
        assertEquals(3, rowsAfterShowingAndPulling(start(PointListActivity.class), 1));
    }

    @Test
    public void aPullAnsweredWithAnErrorOrNotAtAllEndsAndAPageNotLoadedIsAskedForAgain() throws Exception {
        login("buyer01");
        // ten more paid bills: 13 on the 全部 tab, two pages
        for (int i = 0; i < 10; i++) {
            // Each copy of bill 1 has its Id taken out, so no copy carries bill 1's Id into the
            // store.
            JsonObject b = Store.copy(server.store.byId("Bills", 1));
            b.remove("Id");
            server.store.add("Bills", b);
        }
        String pages = "/api/UserCenter/GetMyBillForPage";
        AtomicReference<Object> answer = new AtomicReference<>();
        // With answer null the seed route answers; otherwise the object set in answer is sent back
        // as it is.
        replaceRoute(pages, r -> answer.get() != null ? answer.get() : replacedRoute(pages).handle(r));
        BillListActivity a = start(BillListActivity.class);
        // The first page holds 10 of the 13 bills.
        await(() -> tabList(a).getAdapter().getCount() == 10);

        // an error answer to a pull shows, and the pull ends, so the next pull is made
        answer.set(ShopServer.error("账单暂不可查"));
        tab(a).pullFromStart();
        awaitAlert("账单暂不可查");
        // the second page unanswered: the user is told, and the next pull asks for it again
        answer.set("offline");
        tab(a).pullFromEnd();
        awaitAnswers();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        answer.set(null);
        tab(a).pullFromEnd();
        // Once the seed route answers again, the end pull fetches the second page that failed
        // before: 10 + 3 = 13 rows.
        await(() -> tabList(a).getAdapter().getCount() == 13);
    }

    @Test
    public void pointsListPerTabAndTheLookupNarrowsTheCurrentTab() throws Exception {
        login("buyer01");
        // The first record is stamped with the current time, so it alone falls inside the
        // last-7-days lookup below.
        server.store.list("PointRecords").get(0).addProperty("CreateTime", net.miriria.shopserver.Store.now());
        for (int i = 0; i < 8; i++) {
            com.google.gson.JsonObject r = new com.google.gson.JsonObject();
            r.addProperty("User_Id", 1);
            r.addProperty("PFPointType_Name", "签到");
            r.addProperty("Remark", "每日签到");
            // i runs 0 to 7, so the day is a single digit after "0"; eight fixed, old timestamps
            // that the lookup leaves out.
            r.addProperty("CreateTime", "2023-01-0" + (i + 1) + " 09:00:00");
            r.addProperty("Gain", 5);
            r.addProperty("Pay", 0);
            server.store.add("PointRecords", r);
        }
        PointListActivity a = start(PointListActivity.class);
        // 4 seed records plus 8 added make 12, so the first page shows 10 of them.
        await(() -> tabList(a).getAdapter().getCount() == 10);
        shot(a, "point_list");
        // pull from the end: the second page
        tab(a).pullFromEnd();
        // The end pull adds the remaining 2.
        await(() -> tabList(a).getAdapter().getCount() == 12);

        ((ViewPager) a.findViewById(R.id.view_pager_id)).setCurrentItem(1);
        await(() -> tabList(a).getAdapter().getCount() == 10);

        click(a.findViewById(R.id.look_up_id));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView periods = (ListView) d.findViewById(R.id.list_view_id);
        shotDialog(d, "point_lookup");
        // Picking position 0 of the period list chooses the last 7 days, and the lookup narrows
        // the tab now showing, not the first one.
        periods.performItemClick(null, 0, 0);
        // last 7 days on the "gained" tab: only the record made now
        await(() -> tabList(a).getAdapter().getCount() == 1);
        // The record stamped with the current time gained 200 points.
        assertEquals("+ 200", rowText(tabList(a), 0, R.id.point_id));
        shot(a, "point_lookup_result");
    }
}
