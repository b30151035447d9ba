/*
 * Robolectric tests that drive the product list tab of MainActivity and the product detail screen
 * against the test server from AppTest. They tap children of the list's filtrate bar, or open the
 * filter dialog with openFilter and choose a class with pickClass. Each result is checked by
 * waiting for the list's row count or first names. openFilter is only called once the list has
 * shown its first 10 rows. The CatalogTest helpers find the tabs, dialogs, rows and items. The
 * last test builds the class tree dialog directly from JSON parsed with Gson.
 */
package net.miriria.purchase;

import static net.miriria.purchase.CatalogTest.awaitRows;
import static net.miriria.purchase.CatalogTest.dialogWith;
import static net.miriria.purchase.CatalogTest.item;
import static net.miriria.purchase.CatalogTest.mainOnTab;
import static net.miriria.purchase.CatalogTest.productList;
import static net.miriria.purchase.CatalogTest.row;
import static net.miriria.purchase.CatalogTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.bean.result.ProductClassBean;
import net.miriria.purchase.dialog2.ProductClassDialog;
import net.miriria.shopserver.Catalog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules of the product list's sort bar and filter dialog, and the detail's error paths. */
public class ProductFilterTest extends AppTest {

    /** Opens the filter dialog of the list tab, once the class tree it is given has come. */
    private static Dialog openFilter(MainActivity main) throws InterruptedException {
        awaitAnswers();
        // Child 3 of the filtrate bar opens the filter dialog; the tests use children 1 and 2 as
        // sort controls.
        click(((ViewGroup) tab(main, 1).findViewById(R.id.filtrate_bar_id)).getChildAt(3));
        return dialogWith(R.id.class_list_view_id);
    }

    /** Picks the child at the flat position of the class tree of 办公用品 (1 签字笔, 4 复印纸, 5 笔记本). */
    private static void pickClass(Dialog filter, int flat) throws InterruptedException {
        ListView classes = filter.findViewById(R.id.class_list_view_id);
        // performItemClick needs a laid-out row view, so the test waits until row 0 exists before
        // clicking the top class.
        await(() -> row(classes, 0) != null);
        classes.performItemClick(row(classes, 0), 0, 0);
        idle();
        // The class tree comes up in a second, newer dialog rather than inside filter, so it is
        // looked up as the latest dialog.
        ExpandableListView tree = (ExpandableListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id);
        await(() -> row(tree, flat) != null);
        // The flat position counts group rows and child rows together, and the tree's own item id
        // for that position is passed with the click; idle lets the pick reach the filter before
        // the caller goes on.
        tree.performItemClick(row(tree, flat), flat, tree.getItemIdAtPosition(flat));
        idle();
    }

    @Test
    public void anotherClassPickedWithoutABrandDropsTheEarlierBrand() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        Dialog filter = openFilter(main);
        pickClass(filter, 1);
        // The brand button opens a side dialog that only appears once its list is ready, hence the
        // wait before looking it up.
        click(filter.findViewById(R.id.band_id));
        await(() -> dialogWith(R.id.side_id) != null);
        ListView brands = dialogWith(R.id.side_id).findViewById(R.id.list_view_id);
        brands.performItemClick(row(brands, 0), 0, 0);
        click(filter.findViewById(R.id.finish_btn_id));
        // Three rows is what the server returns for the first class with the first brand; this is
        // the narrowed state the second pick must undo.
        awaitRows(list, 3);

        // 复印纸 is only 得力's: with the 晨光 brand kept, nothing would be left.
        Dialog again = openFilter(main);
        pickClass(again, 4);
        click(again.findViewById(R.id.finish_btn_id));
        // Two rows instead of none show that the brand chosen before was not carried into the new
        // class filter.
        awaitRows(list, 2);
        assertEquals("得力A4复印纸 70g", item(list, 0).getProductName());
    }

    @Test
    public void theSortBarOrdersNewestFirstAndKeepsOnlyPromotions() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        ViewGroup bar = tab(main, 1).findViewById(R.id.filtrate_bar_id);
        click(bar.getChildAt(1));
        // The count is 10 both before and after sorting, so the wait also needs the new first
        // name; otherwise it could pass on the old order.
        await(() -> list.getAdapter().getCount() == 10 && "晨光A5笔记本".equals(item(list, 0).getProductName()));
        assertEquals("罗技M185无线鼠标", item(list, 2).getProductName());
        // Child 2 keeps only promotions: the 10 rows drop to 5, and every one must be one of the
        // two promoted products.
        click(bar.getChildAt(2));
        awaitRows(list, 5);
        for (int p = 0; p < 5; p++) {
            String name = item(list, p).getProductName();
            assertTrue(name, name.equals("晨光中性笔 0.5mm") || name.equals("罗技M185无线鼠标"));
        }
    }

    @Test
    public void theStockSwitchHidesEmptyStylesAndClearingResetsEveryFilter() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        Dialog filter = openFilter(main);
        pickClass(filter, 5);
        click(filter.findViewById(R.id.promotion_id));
        ((SwitchCompat) filter.findViewById(R.id.switch_id)).setChecked(true);
        click(filter.findViewById(R.id.finish_btn_id));
        // 笔记本 has no promotion: nothing; then without the label, only the red style has stock.
        await(() -> tab(main, 1).findViewById(R.id.tips_id).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
        Dialog again = openFilter(main);
        // The stock switch keeps its state when the dialog is opened again; all_id then clears
        // only the label, and the stock filter still leaves one style.
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_id)).isChecked());
        click(again.findViewById(R.id.all_id));
        click(again.findViewById(R.id.finish_btn_id));
        awaitRows(list, 1);
        assertEquals("红色", item(list, 0).getStyleName());

        Dialog third = openFilter(main);
        click(third.findViewById(R.id.reset_btn_id));
        click(third.findViewById(R.id.finish_btn_id));
        // The reset button clears class, label and stock together, so the full first page of 10
        // rows comes back.
        awaitRows(list, 10);
    }

    @Test
    public void detailOfAnOffShelfStyleShowsTheMessageAndACollectedOneIsNotSentAgain() throws Exception {
        login("buyer01");
        Intent off = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
        off.putExtra(ParamKey.Id.name(), 1011);
        start(ProductInfoActivity.class, off);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("商品不存在或已下架", CatalogTest.alertMessage());

        Intent collected = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
        collected.putExtra(ParamKey.Id.name(), 1005);
        ProductInfoActivity info = start(ProductInfoActivity.class, collected);
        // The wait ensures the detail has loaded and shows the item as already collected before
        // the button is tapped.
        await(() -> "已收藏".equals(text(info, R.id.collection_id)));
        click(info.findViewById(R.id.collection_id));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any request started by the tap time to reach the server; the
        // store must still list the item as collected afterwards.
        Thread.sleep(300);
        idle();
        assertTrue(Catalog.collected(server.store, 1, 1005));

        // The quantity is held to the stock (1000).
        click(info.findViewById(R.id.buy_btn_id));
        Dialog sheet = dialogWith(R.id.num_edit_id);
        ((TextView) sheet.findViewById(R.id.edit_id)).setText("1001");
        assertEquals("购买数量不能大于库存", ShadowToast.getTextOfLatestToast());
        // Typing past the stock both raises the toast and rewrites the field to the stock value,
        // 1000.
        assertEquals("1000", ((TextView) sheet.findViewById(R.id.edit_id)).getText().toString());
    }

    @Test
    public void aLabelCheckedAgainAfterTheResetNarrowsAgain() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        ListView list = productList(main);
        awaitRows(list, 10);
        Dialog filter = openFilter(main);
        RadioButton promotion = filter.findViewById(R.id.promotion_id);
        click(promotion);
        click(filter.findViewById(R.id.reset_btn_id));
        click(promotion);
        // After the reset, checking the label again must bring back this text colour, and
        // finishing must narrow the list to the 5 promotion rows seen in the sort bar test.
        assertEquals(Color.parseColor("#eb3d3e"), promotion.getCurrentTextColor());
        click(filter.findViewById(R.id.finish_btn_id));
        awaitRows(list, 5);
    }

    @Test
    public void theClassTreeGivenItsGroupsAgainExpandsEachOnce() throws Exception {
        MainActivity main = mainOnTab(this, 1).get();
        // Gson's reader accepts the unquoted names and single quotes, giving two groups with 2 and
        // 1 child classes.
        List<ProductClassBean.DataBean.ChildClassListBeanX> groups = new Gson().fromJson(
                "{ChildClassList:[{Name:'书写工具',ChildClassList:[{Id:1,Name:'签字笔'},{Id:2,Name:'铅笔'}]},"
                        + "{Name:'纸张本册',ChildClassList:[{Id:4,Name:'复印纸'}]}]}",
                ProductClassBean.DataBean.class).getChildClassList();
        ProductClassDialog tree = new ProductClassDialog(main);
        tree.setClassGroups(groups);
        // Giving the same groups twice must not add rows again: 2 groups plus 3 children make the
        // 5 rows when every group is expanded.
        tree.setClassGroups(groups);
        tree.show();
        // Two groups and their three classes.
        assertEquals(5, ((ExpandableListView) dialogWith(R.id.list_view_id).findViewById(R.id.list_view_id)).getCount());
    }
}
