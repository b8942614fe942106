/*
 * Drives the student app under Robolectric against the stub server to check the materials library.
 * Each test logs in, opens a materials list from the main list or the me tab, and checks the
 * visible screen text, adapter row counts and the stub server's tables. rows() reads the
 * materialView adapter, so it only works while that list is on screen. until and waitFor settle at
 * most 20 times and never fail themselves, so an assertion always follows a wait.
 */
package com.ralridor.teachinginteraction_student.easylearn;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.main.fragment.TeachersShareActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MaterialActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.PdfShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The materials library and its licence gate, the document viewer and an outside link, and a material book in the browsing history. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest extends Student {

    @Before
    public void logIn() throws Exception {
        login();
    }

    private int rows() {
        // Counts the adapter's items, not the views drawn, so rows loaded below the visible area
        // count too.
        return ((RecyclerView) host.activity().findViewById(R.id.materialView)).getAdapter().getItemCount();
    }

    @Test
    public void materialOfAnUnpaidCourseAsksForAnActivationCode() throws Exception {
        host.item("recyclerView", 1);
        assertEquals(MaterialActivity.class, host.activity().getClass());
        // waitFor returns the screen only after the first material title appears, so the title
        // check runs against the loaded list.
        assertTrue(waitFor("古诗三首课件").contains("top_title_id \"五年级语文下册\""));
        assertEquals(6, rows());

        host.item("materialView", 0);
        assertTrue(host.screen().contains("content \"您还没有开通五年级语文下册的资料，请输入激活码\""));
        // Read from the stub table after the tap, so even a refused open must leave this
        // material's heat at 36.
        assertEquals(36, row("materials", "materialId", "1").get("heat").getAsInt());
    }

    @Test
    public void theMaterialBookIsBrowsedAndReopensFromTheHistory() throws Exception {
        host.item("recyclerView", 1);
        waitFor("古诗三首课件");
        // Opening the book first puts it in the history that the me tab's second row lists.
        host.back();
        host.click("bottom_me_id");
        host.item("recyclerView", 1);
        host.item("listview", 0);
        assertEquals(MaterialActivity.class, host.activity().getClass());
        assertTrue(waitFor("古诗三首课件").contains("top_title_id \"五年级语文下册\""));
    }

    @Test
    public void theActivationIsRefused() throws Exception {
        host.item("recyclerView", 1);
        waitFor("古诗三首课件");
        // The third material asks for a code split over four boxes of four characters each.
        host.item("materialView", 2);
        host.type("et_id1", "AB12");
        host.type("et_id2", "CD34");
        host.type("et_id3", "EF56");
        host.type("et_id4", "GH78");
        host.click("tv_sure_id");
        assertEquals("激活码无效或已被使用", host.lastToast());
        // The refusal keeps the dialog open so the code can be entered again.
        assertTrue(host.screen().contains("-- dialog"));
        host.click("tv_cancle_id");
        // Tapping the same row again must ask for a code again, which shows the refused code
        // unlocked nothing.
        host.item("materialView", 2);
        assertEquals(MaterialActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("请输入激活码"));
    }

    @Test
    public void theFiltersNarrowTheMaterialList() throws Exception {
        host.item("recyclerView", 1);
        waitFor("古诗三首课件");
        host.click("filtrate");
        host.item("view_types", 2);
        host.click("btn_ok");
        // Waits on the row count rather than on text, because the old rows stay on screen until
        // the filtered list replaces them.
        until(() -> rows() == 2);
        assertTrue(host.screen().contains("tv_title \"草船借箭练习\""));

        host.click("filtrate");
        host.item("view_types", 2);
        // Four entries of the expandable list are tapped out of order, and the result must still
        // be just the two poem materials.
        host.item("expandalistview", 0);
        host.item("expandalistview", 2);
        host.item("expandalistview", 1);
        host.item("expandalistview", 3);
        host.click("btn_ok");
        until(() -> rows() == 2);
        String poems = host.screen();
        assertTrue(poems.contains("tv_title \"古诗三首课件\""));
        assertTrue(poems.contains("tv_title \"古诗三首练习\""));

        // The keyword search runs with the filter still set, so the two filtered rows narrow to
        // one.
        host.type("materialName", "练习");
        host.click("searchMaterial");
        until(() -> rows() == 1);
        assertFalse(host.screen().contains("古诗三首课件"));
    }

    @Test
    public void loadingMoreKeepsTheSearch() throws Exception {
        // 12 materials match "练习" and 14 do not.
        for (int i = 0; i < 20; i++) {
            // deepCopy leaves the seed row untouched, and each copy keeps material 1's other
            // fields so only the id and name differ.
            JsonObject m = row("materials", "materialId", "1").deepCopy();
            m.addProperty("materialId", 100 + i);
            // The ten copies with i from 0 to 9 match the keyword and the other ten do not, which
            // together with the seed's own matches gives 12.
            m.addProperty("materialName", (i < 10 ? "练习题" : "课外阅读") + i);
            host.server().table("materials").add(m);
        }
        host.item("recyclerView", 1);
        waitFor("古诗三首课件");
        host.type("materialName", "练习");
        host.click("searchMaterial");
        // The first page holds 10 rows.
        until(() -> rows() == 10);
        host.scroll("materialView", 9);
        // Scrolling past the tenth row loads the next page; ending at 12 and not more shows the
        // next request kept the keyword.
        host.scroll("materialView", 11);
        assertEquals(12, rows());
    }

    @Test
    public void teachersDocumentOpensAndThePaidLinkIsRefused() throws Exception {
        host.click("bottom_me_id");
        host.item("recyclerView", 5);
        waitFor("动物与植物课后练习.pdf");
        host.click("pdf_name_id");
        assertEquals(PdfShowActivity.class, host.activity().getClass());
        // The PDF viewer opens on the first of three pages.
        assertTrue(waitFor("page_id").contains("page_id \"1/3\""));

        host.back();
        host.scroll("recyclerView_id", 9);
        // Row 12 exists only once the scroll to row 9 has loaded the next page.
        host.scroll("recyclerView_id", 12);
        host.click("iv_frame");
        assertEquals(TeachersShareActivity.class, host.activity().getClass());
        // The link is refused in place: the shares screen stays and only a toast appears.
        assertEquals("该资源尚未开通", host.lastToast());
    }
}
