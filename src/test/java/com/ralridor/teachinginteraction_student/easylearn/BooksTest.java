/*
 * Tests the easy-learn screens against the served host, using the login, waitFor, until, page and
 * row helpers inherited from Student. The tests cover a book's catalogue and where its leaves
 * lead, a web word-list page, and the bridge object that page calls for speech scoring. They also
 * cover the paged items under a catalogue node, together with the storage permission and refresh
 * timing around them, and a subject's book list with its sort and filters. The last test checks
 * that the question search refuses an empty keyword.
 */
package com.ralridor.teachinginteraction_student.easylearn;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.webkit.WebView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ExamsUnderActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tt.WebAppInterface;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A word-list page with the speech-scoring bridge, a book's contents, the items under
 * a node, a subject's books and the question search.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTest extends Student {

    /**
     * Passes the subject list to the course list screen as a typed list extra, in the same text
     * format the launch helper takes for int extras.
     */
    private static final String SUBJECTS = "list:subjectsList=bean.Subjects:[{\"subjectId\":1,\"subjectName\":\"语文\"},{\"subjectId\":2,\"subjectName\":\"数学\"}]";

    @Test
    public void contentsFromTheClassroomAndFromRecentlyBrowsed() throws Exception {
        login();
        host.item("recyclerView", 0);
        assertEquals(SubjectDetailsActivity.class, host.activity().getClass());
        // Waits until the catalogue text shows the third unit before reading the screen, because
        // the catalogue loads asynchronously.
        String contents = waitFor("第三单元");
        assertTrue(contents.contains("top_title_id \"三年级语文上册\""));
        assertTrue(contents.contains("child_content_id \"5 铺满金色巴掌的水泥道\""));
        assertTrue(contents.contains("TextView \"课后练习\""));

        host.back();
        // From the me tab, row 1 opens the recently browsed list, whose first entry reopens the
        // same book's catalogue.
        host.click("bottom_me_id");
        host.item("recyclerView", 1);
        waitFor("三年级语文上册");
        host.item("listview", 0);
        assertEquals(SubjectDetailsActivity.class, host.activity().getClass());
        host.click("child_content_id");
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("tv_title \"第二单元生字表\""));
    }

    @Test
    public void aLeafWithoutLoginCarriesTheBooksIdToTheLogin() throws Exception {
        login();
        host.item("recyclerView", 0);
        waitFor("第二单元生字表");
        AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).set(MySpKey.SP_USER_TOKEN_KEY, "");
        host.click("child_content_id");
        assertEquals(LoginActivityNew.class, host.activity().getClass());
        // The login screen receives the book id 101 from the leaf it was opened from.
        assertEquals(101L, host.activity().getIntent().getLongExtra("bookId", 0));
    }

    @Test
    public void pageLoadsAndTheBridgeAnswersThePagesCallback() throws Exception {
        login();
        host.item("recyclerView", 0);
        waitFor("第二单元生字表");
        host.click("child_content_id");
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        WebView web = page();
        ShadowWebView page = shadowOf(web);
        // The page body comes through loadDataWithBaseURL, so the test waits for that call before
        // checking the text.
        until(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("学校 坪坝"));
        assertTrue(web.getUrl().endsWith("/files/words-1004.html"));

        WebAppInterface bridge = (WebAppInterface) page.getJavascriptInterface("Android_Skegn_Engine");
        // With no scoring engine available, skegn_start returns false and still answers through
        // the page's named callback.
        assertFalse(bridge.skegn_start("{\"coreType\":\"word.eval\",\"refText\":\"学校\"}", "onScore"));
        host.settle();
        String call = page.getLastLoadedUrl();
        assertTrue(call.startsWith("javascript:onScore('"));
        // The callback arrives as javascript:onScore('<base64>') followed by three closing
        // characters. The payload is cut out between the prefix and those characters, then
        // Base64-decoded as UTF-8 text.
        String answer = new String(Base64.decode(call.substring("javascript:onScore('".length(), call.length() - 3), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(answer.contains("评测引擎不可用"));
        // Stop, playback and cancel are each called with no engine behind them; cancel reports
        // false.
        bridge.skegn_stop();
        bridge.playback();
        assertFalse(bridge.skegn_cancel());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics mode, in which the ten rows of page 1 fit on the screen
    public void itemsUnderANodePageAndOpenWithTheCounter() throws Exception {
        firstUnit();
        assertEquals(ExamsUnderActivity.class, host.activity().getClass());
        host.permission(true);
        RecyclerView list = host.activity().findViewById(R.id.recyclerView);
        // Page 1 of the node's items holds ten rows.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(host.screen().contains("tv_type \"单选题\""));
        // A scroll past the last row of a list that shows it pulls the list up at its end, which loads page 2.
        host.scroll("recyclerView", 9);
        host.scroll("recyclerView", 12);
        assertEquals(13, list.getAdapter().getItemCount());
        assertTrue(host.screen().contains("tv_context \"读课文第一自然段，回答问题。\\n\\n\""));

        host.item("recyclerView", 9);
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("files/content-8.html"));
        // Opening an item raises its view counter on the server; content 8's browerNum reads 12
        // afterwards.
        assertEquals(12, row("contents", "id", "8").get("browerNum").getAsInt());
    }

    @Test
    public void aStoragePermissionDeniedForGoodIsNotAskedAgainAndTheItemsStillLoad() throws Exception {
        firstUnit();
        // The screen dump lists the pending storage permission request.
        assertTrue(host.screen().contains("-- permission request: android.permission.WRITE_EXTERNAL_STORAGE"));
        // Robolectric shows no rationale: the user ticked "don't ask again".
        host.permission(false);
        assertFalse(host.screen().contains("-- permission request"));
        RecyclerView list = host.activity().findViewById(R.id.recyclerView);
        // Even after the permission is denied, the items still load their first page of ten.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void whileARefreshLoadsNoOldRowIsLeftToTapAndAResumeShowsTheFirstPageOnce() throws Exception {
        firstUnit();
        host.permission(true);
        RecyclerView list = host.activity().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) host.activity().findViewById(R.id.reFreshLayout)).autoRefresh();
        // The refresh asks for page 0; before its answer comes the screen resumes and asks again.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The list is empty until that answer comes, so no row of the old list is offered to a tap.
        assertNull(list.findViewHolderForAdapterPosition(2));
        // The activity resumes while the refresh is still waiting for its answer. One settle must
        // then leave ten rows, not twenty, so the two requests for page 0 do not both append.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(host.activity());
        host.settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Logged in, from the first book's catalogue into its first unit's items. */
    private void firstUnit() throws Exception {
        login();
        host.item("recyclerView", 0);
        waitFor("第一单元");
        host.click("group_title_id");
    }

    /**
     * Walks the view counts in screen order and returns false as soon as one is larger than the
     * count before it. For example, 30, 12, 12, 5 passes, while 5, 12 fails. A screen with no
     * counts leaves last at MAX_VALUE and also returns false.
     */
    private static boolean mostViewedFirst(String screen) {
        Matcher count = Pattern.compile("tv_count \"浏览(\\d+)次\"").matcher(screen);
        int last = Integer.MAX_VALUE;
        while (count.find()) {
            if (Integer.parseInt(count.group(1)) > last) {
                return false;
            }
            last = Integer.parseInt(count.group(1));
        }
        return last < Integer.MAX_VALUE;
    }

    @Test
    public void booksOfASubjectSortAndFilter() throws Exception {
        host.launch("easylearn.view.activity.CourseListActivity int:position=0 " + SUBJECTS);
        // The list starts with no grade filter (全部年级), so a seventh-grade book is shown.
        assertTrue(waitFor("七年级语文上册").contains("spinner_grade \"全部年级\""));
        // Sort index 1 orders the books by view count; the test waits until the screen shows them
        // in that order.
        host.item("spinner_sort", 1);
        until(() -> mostViewedFirst(host.screen()));
        assertTrue(mostViewedFirst(host.screen()));

        host.click("spinner_grade");
        // Phase index 1 with grade index 3 narrows the list to third grade, which drops the
        // seventh-grade book.
        host.item("listview_phase", 1);
        host.item("listview_grade", 3);
        until(() -> !host.screen().contains("七年级语文上册"));
        String third = host.screen();
        assertTrue(third.contains("bookName \"三年级语文上册\""));
        assertFalse(third.contains("七年级语文上册"));

        // Subject index 1 switches to 数学, which also retitles the screen.
        host.item("spinner_subject", 1);
        assertTrue(waitFor("三年级数学上册作业本").contains("top_title_id \"数学\""));
        host.click("courseImage");
        assertEquals(SubjectDetailsActivity.class, host.activity().getClass());
    }

    @Test
    public void searchRefusesAnEmptyKeyword() throws Exception {
        login();
        host.launch("easylearn.view.activity.SearchSubjectActivity");
        host.click("query");
        // An empty keyword is refused with a toast and does not start a search.
        assertEquals("搜素内容不能为空", host.lastToast());
        host.type("searchContent", "课文");
        host.click("query");
        assertTrue(waitFor("读课文第一自然段").contains("课文插图：大青树下的小学"));
        host.item("searchContentView", 0);
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
    }
}
