/*
 * Robolectric tests that drive the cloud product list's narrowing controls and check the rows and
 * bar labels that result. The controls covered are the search field, the brand popup, the two
 * attribute popups, the filter dialog with its class, brand and attribute pickers, and the Intent
 * extras. Each test logs in, opens the list, waits for the server answers, then clicks views and
 * reads the ListView through CloudProductTest.rows. The choose helper opens a bar container, takes
 * the latest popup from the application shadow, then picks or resets before confirming. Two tests
 * build popups and the dialog directly from Gson-parsed beans, to check what survives repeated
 * setter calls.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.cloudproduct.CloudProductListActivity;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.bean.result.CloudProductListBean;
import net.miriria.purchase.dialog.filter.BrandFilterPopup;
import net.miriria.purchase.dialog.filter.FiltrateDialog;
import net.miriria.purchase.dialog.filter.ProductFilterPopup;
import net.miriria.purchase.util.ApiClient;
import net.miriria.shopserver.ShopServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The cloud list's narrowing: keyword, brand popup, attribute popups, filter dialog, extras. */
public class CloudFilterTest extends AppTest {

    /**
     * Collects the product name at each adapter position from 0 to getCount, so assertions compare
     * the whole result in order rather than only a count.
     */
    private static List<String> names(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            l.add(((CloudProductListBean.DataBean.RowsBean) lv.getItemAtPosition(i)).getProductName());
        }
        return l;
    }

    /** Waits for the rows and the attribute bar (the filter answer). */
    private static CloudProductListActivity open(Intent i, int rows) throws Exception {
        // Both conditions are needed: the rows come from the list request, while container_id1
        // only becomes visible once the filter answer has arrived. Waiting on the count alone
        // could let a test open a popup that has no data yet.
        CloudProductListActivity a = start(CloudProductListActivity.class, i);
        ListView lv = CloudProductTest.rows(a);
        await(() -> lv.getCount() == rows && a.findViewById(R.id.container_id1).getVisibility() == View.VISIBLE);
        return a;
    }

    private static Intent list(int classId) {
        // The class id goes under "Id", as the class tree sends it; tests chain further extras
        // onto this Intent.
        return new Intent(RuntimeEnvironment.getApplication(), CloudProductListActivity.class).putExtra("Id", classId);
    }

    private static void pick(AdapterView<?> v, int position) {
        // getChildAt indexes laid-out children, not adapter positions, so the position is shifted
        // by getFirstVisiblePosition. For example, position 2 with position 0 first visible is
        // child 2.
        View row = v.getChildAt(position - v.getFirstVisiblePosition());
        v.performItemClick(row, position, v.getItemIdAtPosition(position));
        idle();
    }

    private static PopupWindow popup() {
        // Reads the popup most recently shown through the application shadow, so it must be called
        // after the click that shows it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a bar popup and confirms the value at position (-1: reset). */
    private static void choose(CloudProductListActivity a, int container, int position) {
        click(a.findViewById(container));
        // The content is read after the container click, because each show replaces the latest
        // popup. Reset or pick must both happen before finish_btn_id confirms the choice.
        View content = popup().getContentView();
        if (position < 0) click(content.findViewById(R.id.reset_btn_id));
        else pick((AdapterView<?>) content.findViewById(R.id.grid_view_id), position);
        click(content.findViewById(R.id.finish_btn_id));
    }

    @Test
    public void aKeywordNarrowsTheListAndAnEmptyOneKeepsIt() throws Exception {
        login("buyer01");
        CloudProductListActivity a = open(list(1), 6);
        ListView lv = CloudProductTest.rows(a);
        EditText search = a.findViewById(R.id.search_id);
        // Class 1 starts with six rows, and the keyword 得力 leaves two.
        search.setText("得力");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> lv.getCount() == 2);
        assertEquals(List.of("得力云仓复印纸 80g", "得力云仓2B铅笔"), names(lv));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty keyword only raises the toast. The count staying at two shows the earlier
        // narrowing is kept, not cleared.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(2, lv.getCount());
    }

    @Test
    public void theBrandPopupNarrowsAndItsResetWidensAgain() throws Exception {
        login("buyer01");
        CloudProductListActivity a = open(list(1), 6);
        ListView lv = CloudProductTest.rows(a);
        // Grid position 1 is 得力 here. The call with -1 below presses reset, which brings back the
        // 品牌 label and all six rows.
        choose(a, R.id.brand_container_id, 1);
        await(() -> lv.getCount() == 2);
        assertEquals("得力", text(a, R.id.band_id));
        assertEquals(List.of("得力云仓复印纸 80g", "得力云仓2B铅笔"), names(lv));
        choose(a, R.id.brand_container_id, -1);
        await(() -> lv.getCount() == 6);
        assertEquals("品牌", text(a, R.id.band_id));
    }

    @Test
    public void theTwoAttributePopupsNarrowTogether() throws Exception {
        login("buyer01");
        CloudProductListActivity a = open(list(1), 6);
        ListView lv = CloudProductTest.rows(a);
        assertEquals("颜色", text(a, R.id.attribute_id1));
        assertEquals("规格", text(a, R.id.attribute_id2));
        // The two popups narrow on top of each other: position 0 of the first takes six rows to
        // two, then position 1 of the second takes two to one.
        choose(a, R.id.container_id1, 0);
        await(() -> lv.getCount() == 2);
        assertEquals("黑色", text(a, R.id.attribute_id1));
        choose(a, R.id.container_id2, 1);
        await(() -> lv.getCount() == 1);
        assertEquals("整盒", text(a, R.id.attribute_id2));
        assertEquals(List.of("得力云仓2B铅笔"), names(lv));
        shot(a, "cloud_list_filtered");
    }

    @Test
    public void theFilterDialogAppliesClassBrandAndTwoAttributes() throws Exception {
        login("buyer01");
        CloudProductListActivity a = open(list(1), 6);
        ListView lv = CloudProductTest.rows(a);
        click(a.findViewById(R.id.filter_id));
        Dialog filter = ShadowDialog.getLatestDialog();
        // The dialog opens showing the list's current class name.
        assertEquals("办公用品", ((TextView) filter.findViewById(R.id.class_id)).getText().toString());

        // Brands sorted by their pinyin letters: 晨光 C, 得力 D.
        click(filter.findViewById(R.id.band_container_id));
        Dialog brands = ShadowDialog.getLatestDialog();
        ListView brandList = brands.findViewById(R.id.list_view_id);
        assertEquals("C", ((TextView) brandList.getChildAt(0).findViewById(R.id.letter_id)).getText().toString());
        assertEquals("D", ((TextView) brandList.getChildAt(1).findViewById(R.id.letter_id)).getText().toString());
        // Dismissing the brand picker leaves filter as the dialog that the later clicks target.
        brands.dismiss();

        // Class: groups 书写工具 (签字笔, 铅笔), 纸张本册 (...); 铅笔 is flat position 2.
        click(filter.findViewById(R.id.class_container_id));
        pick((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id), 2);
        assertEquals("铅笔", ((TextView) filter.findViewById(R.id.class_id)).getText().toString());
        // groups is read now but picked from only after the new class's answer has refilled it.
        ListView groups = filter.findViewById(R.id.filter_list_view_id);

        // The class's answer leaves the open dialog only its brand, 得力.
        awaitAnswers();
        click(filter.findViewById(R.id.band_container_id));
        brandList = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id);
        // A count of one shows the brand list was replaced by 铅笔's answer, not kept from class 1.
        assertEquals(1, brandList.getCount());
        pick(brandList, 0);
        assertEquals("得力", ((TextView) filter.findViewById(R.id.band_id)).getText().toString());

        // The attribute groups of 铅笔 (颜色: 黑色, 规格: 整盒), one value each.
        for (int g = 0; g < 2; g++) {
            // Each group row opens a value dialog, and position 0 there takes that group's only
            // value; g covers both groups.
            pick(groups, g);
            pick((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id), 0);
        }
        // Finish applies class, brand and both values together; the bar labels checked below show
        // these choices carried onto the list screen.
        click(filter.findViewById(R.id.finish_btn_id));
        // The list and the class's filter answer; the latter keeps both chosen values checked.
        awaitAnswers();
        assertEquals(List.of("得力云仓2B铅笔"), names(lv));
        assertEquals("得力", text(a, R.id.band_id));
        assertEquals("黑色", text(a, R.id.attribute_id1));
        assertEquals("整盒", text(a, R.id.attribute_id2));
    }

    @Test
    public void theClassTreesExtrasOpenTheListNarrowedAndMarked() throws Exception {
        login("buyer01");
        // The extras preset a brand and a Param string. The list opens already narrowed to two
        // rows, with both bar labels set from them.
        Intent i = list(1).putExtra("BrandId", 1).putExtra("BrandName", "晨光").putExtra("Param", "1_4");
        CloudProductListActivity a = open(i, 2);
        assertEquals(List.of("晨光云仓中性笔 0.38mm", "晨光云仓B5笔记本"), names(CloudProductTest.rows(a)));
        assertEquals("蓝色", text(a, R.id.attribute_id1));
        assertEquals("晨光", text(a, R.id.band_id));
        click(a.findViewById(R.id.brand_container_id));
        AdapterView<?> grid = popup().getContentView().findViewById(R.id.grid_view_id);
        // The first brand in the popup grid is checked, so the preset reaches the popup's own
        // state, not only the label.
        assertTrue(((CloudProductFilterBean.DataBean.BrandListBean) grid.getItemAtPosition(0)).isCheck());
    }

    private static CloudProductFilterBean.DataBean data(String json) {
        // Gson's default reading is lenient, which accepts the unquoted keys and single-quoted
        // strings used in these tests.
        return new Gson().fromJson(json, CloudProductFilterBean.DataBean.class);
    }

    @Test
    public void aPopupGivenANewListWithNothingCheckedReportsNoEarlierChoice() throws Exception {
        login("buyer01");
        CloudProductListActivity a = open(list(1), 6);
        // before has checked entries; now repeats the same ids unchecked and adds new ones.
        // Feeding both in turn checks that nothing from before survives the second setter call.
        CloudProductFilterBean.DataBean before = data("{BrandList:[{Id:1,Name:'晨光',check:true}],"
                + "FilterList:[{Name:'颜色',ProductFilterList:[{Id:2,Name:'黑色',check:true}]}]}");
        CloudProductFilterBean.DataBean now = data("{BrandList:[{Id:1,Name:'晨光'},{Id:2,Name:'得力'}],"
                + "FilterList:[{Name:'颜色',ProductFilterList:[{Id:2,Name:'黑色'},{Id:4,Name:'蓝色'}]}]}");
        // Both slots start as a marker string, so a listener that never fires is told apart from
        // one that reports null.
        Object[] reported = {"none", "none"};
        BrandFilterPopup brands = new BrandFilterPopup(a);
        brands.setBrands(before.getBrandList());
        brands.setBrands(now.getBrandList());
        brands.setListener(brand -> reported[0] = brand);
        brands.showAt(a.findViewById(R.id.brand_container_id), 0, 0);
        click(popup().getContentView().findViewById(R.id.finish_btn_id));
        ProductFilterPopup values = new ProductFilterPopup(a);
        values.setFilterItems(before.getFilterList().get(0).getProductFilterList());
        values.setFilterItems(now.getFilterList().get(0).getProductFilterList());
        values.setListener((offset, container, item) -> reported[1] = item);
        values.showAt(a.findViewById(R.id.container_id1), 0, 0);
        click(popup().getContentView().findViewById(R.id.finish_btn_id));
        // Both listeners fired with null, meaning neither popup reported a choice carried over
        // from before.
        assertArrayEquals(new Object[]{null, null}, reported);
        assertFalse(now.getBrandList().get(0).isCheck());
        assertFalse(now.getFilterList().get(0).getProductFilterList().get(0).isCheck());
    }

    @Test
    public void withoutTheFilterAnswerTheDialogOpensNoClassAndClearsWithNoBrandList() throws Exception {
        login("buyer01");
        // With the filter route failing, the bar never gets its answer. The test therefore waits
        // on the rows alone, then on the pending answers, before opening the dialog.
        failRoute("/api/proyun/filter");
        CloudProductListActivity a = start(CloudProductListActivity.class, list(1));
        await(() -> CloudProductTest.rows(a).getCount() == 6);
        awaitAnswers();
        click(a.findViewById(R.id.filter_id));
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.class_container_id));
        // No class list arrived, so clicking the class field opens no picker and filter is still
        // the latest dialog.
        assertSame(filter, ShadowDialog.getLatestDialog());
        click(filter.findViewById(R.id.cancel_btn_id));
        click(filter.findViewById(R.id.band_container_id));
        // After cancel, the brand picker still opens but has zero rows.
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id)).getCount());
    }

    @Test
    public void aClassPickedWithNoClassPassedInIsReportedAsTheSelectedClass() throws Exception {
        login("buyer01");
        CloudProductListActivity a = open(list(1), 6);
        // The dialog is built with a class tree but no current class. In the flat picker, position
        // 0 is the 书写工具 group, 1 is 签字笔 and 2 is 铅笔, with Id 112.
        FiltrateDialog dialog = new FiltrateDialog(a);
        dialog.setClassList(data("{ClassList:[{Name:'办公用品',Children:[{Name:'书写工具',"
                + "Children:[{Id:111,Name:'签字笔'},{Id:112,Name:'铅笔'}]}]}]}").getClassList());
        // An array lets the lambda write the reported id; the 0 stays if the listener never fires.
        int[] selected = {0};
        dialog.setClassListener(c -> selected[0] = c.getId());
        dialog.show();
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.class_container_id));
        pick((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id), 2);
        assertEquals("铅笔", ((TextView) filter.findViewById(R.id.class_id)).getText().toString());
        assertEquals(112, selected[0]);
    }

    @Test
    public void aFilterAnswerWithNoSelectedClassNorAttributesHidesTheBarAndKeepsTheClass() throws Exception {
        // Only the class tree (办公用品 > 书写工具 > 铅笔): no selected class, no brands, no attributes.
        replaceRoute("/api/proyun/filter", r -> ShopServer.ok(ShopServer.map("ClassList", List.of(
                ShopServer.map("Id", 1, "Name", "办公用品", "Children", List.of(
                        ShopServer.map("Id", 2, "Name", "书写工具", "Children", List.of(
                                ShopServer.map("Id", 3, "Name", "铅笔")))))))));
        // replaceRoute comes before login and start, so the first filter request already gets the
        // reduced answer.
        login("buyer01");
        CloudProductListActivity a = start(CloudProductListActivity.class, list(1));
        ListView lv = CloudProductTest.rows(a);
        awaitAnswers();
        assertEquals(6, lv.getCount());
        // With no attributes in the answer, both attribute containers are GONE, yet the list still
        // loads all six rows.
        assertEquals(View.GONE, a.findViewById(R.id.container_id1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.container_id2).getVisibility());
        // The dialog's finish, no class chosen: the list reloads in the same class.
        click(a.findViewById(R.id.filter_id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.finish_btn_id));
        awaitAnswers();
        // Six rows again shows the reload kept the class id from the Intent.
        assertEquals(6, lv.getCount());
    }
}
