/*
 * Drives the student app's classroom screens end to end against a served host that holds server
 * tables the tests can read and change. Each test starts from a fresh host, either as a guest with
 * a chosen school period or logged in with a phone number. It then moves through the screens by
 * clicking views by their id names, picking list items and confirming dialogs. Results are checked
 * in three ways: the foreground activity class, the text dump of the screen, and the server tables
 * the app wrote to, such as browse and hearing records.
 */
package com.ralridor.teachinginteraction_student.classroom;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.Host;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomBannerDetailActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomChildEActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomDataListActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailQuestionActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailQuestionFinishActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailQuestionFinishDetailActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishHistoryActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomReadActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomScienceActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomWorkActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomWorkDetailActivity;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classroom tab's screens, then the period switch, the exam's scoring and the course resources' filters. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /**
     * Holds the served backend and the app under test for one test; setUp replaces it and tearDown
     * stops it.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Static fields survive from one test to the next in the same process, so this flag is
        // reset before each test.
        MyApp.DOWN_STATE = false;
        // Each test gets its own host, so a table changed by one test (the failed-download test
        // rewrites bookIndexes) cannot reach another.
        host = new Host().serve();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Starts the app without logging in, grants the permission prompt and picks the given school
     * period in the dialog that follows.
     */
    private void guest(String period) throws Exception {
        host.launch();
        host.permission(true);
        host.dialog(period);
    }


    /**
     * Clicks a view by its id name and checks that the screen reached is the expected activity. It
     * returns that screen's text dump so the caller can check its contents.
     */
    private String open(String tile, Class<?> screen) throws Exception {
        host.click(tile);
        assertEquals(screen, host.activity().getClass());
        return host.screen();
    }

    /**
     * Counts the adapter's items rather than the views on screen, so rows scrolled out of sight
     * are counted too.
     */
    private int rows() {
        return ((RecyclerView) host.activity().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** From the classroom tab to the first listening unit's exam (Listening 1 of book 105). */
    private void exam() throws Exception {
        // From the classroom tab: the English tile, the first book (105), then catalogue row 1.
        // Row 0 is the group title "Unit 1 Hello" and row 1 is its first child, "Listening 1".
        host.click("view_english");
        host.item("recyclerView", 0);
        host.item("expand_listView_id", 1);
        assertEquals(ClassRoomEnglishDetailQuestionActivity.class, host.activity().getClass());
    }

    /**
     * Expects exactly one stored hearing record, so a test that submitted twice would fail here
     * instead of reading a stale record.
     */
    private JsonObject record() {
        JsonArray records = host.server().table("hearingRecords");
        assertEquals(1, records.size());
        return records.get(0).getAsJsonObject();
    }

    @Test
    public void tilesOpenTheirScreensAndAGuestIsAskedToLogIn() throws Exception {
        guest("小学");
        String home = host.screen();
        assertTrue(home.contains("tv_name \"三年级语文上册\""));
        // The primary-school guest sees six books on the classroom tab.
        assertEquals(6, rows());
        open("view_english", ClassRoomEnglishActivity.class);
        host.back();
        open("view_read", ClassRoomReadActivity.class);
        host.back();
        open("view_shiyanshi", ClassRoomScienceActivity.class);
        host.back();
        open("view_child", ClassRoomChildEActivity.class);
        host.back();
        open("tv_data_more", ClassRoomDataListActivity.class);
        host.back();
        // The workbooks as a guest: a workbook asks for the login.
        open("view_zuoyeben", ClassRoomWorkActivity.class);
        // A guest who taps the first workbook is sent to the login screen instead of the workbook
        // page.
        host.item("recyclerView", 0);
        assertEquals(LoginActivityNew.class, host.activity().getClass());
    }

    @Test
    public void thePeriodSwitchReloadsBannersSubjectsAndBooks() throws Exception {
        guest("小学");
        // A far tab first: the pager must not bring back a page of the old period.
        host.item("tablayout", 3);
        host.click("view_grade");
        String junior = host.screen();
        assertTrue(junior.contains("tv_grade \"初中\""));
        assertTrue(junior.contains("files/banner-3.png"));
        assertTrue(junior.contains("textview \"物理\""));
        assertTrue(junior.contains("tv_name \"七年级语文上册\""));
        // No book or subject from the primary period may remain after switching to junior school.
        assertFalse(junior.contains("三年级"));
        assertFalse(junior.contains("科学实践"));
        // Switches back the same way, to check that the reload also works in the other direction.
        host.item("tablayout", 3);
        host.click("view_grade");
        String primary = host.screen();
        assertTrue(primary.contains("tv_grade \"小学\""));
        assertTrue(primary.contains("files/banner-1.png"));
        assertFalse(primary.contains("七年级"));
    }

    @Test
    public void aFingerOnTheBannerOpensItsPage() throws Exception {
        guest("初中");
        // A finger lands on the page on screen, not on the banner's own frame.
        android.view.View banner = host.activity().findViewById(R.id.banner);
        // Both events share one down time. The up event comes 50 ms later at the same point, which
        // makes it a plain tap rather than a drag.
        long t = android.os.SystemClock.uptimeMillis();
        float x = banner.getWidth() / 2f, y = banner.getHeight() / 2f;
        banner.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        banner.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the pending work so that the activity started by the tap is in front before the
        // check.
        host.settle();
        assertEquals(ClassRoomBannerDetailActivity.class, host.activity().getClass());
    }

    @Test
    public void aBannerOpensItsServedPage() throws Exception {
        guest("初中");
        host.click("banner");
        assertEquals(ClassRoomBannerDetailActivity.class, host.activity().getClass());
        String screen = host.screen();
        // The banner page's address is built from MyInterface.URL plus the banner id 3.
        String page = MyInterface.URL + "activity/bannerDetail?id=3";
        assertTrue(screen.contains("tv_title \"初中英语听力月\""));
        assertTrue(screen.contains("webview \"" + page + "\""));
        // Fetches the same address directly from the served host to confirm that it returns the
        // expected page body.
        try (InputStream in = new URL(page).openStream()) {
            // With \A as the delimiter, the Scanner returns the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("每天听一段英语"));
        }
    }

    @Test
    public void workbooksByGradeAndSubjectOpenTheirPages() throws Exception {
        host.login("13800000001");
        String screen = open("view_zuoyeben", ClassRoomWorkActivity.class);
        // The student's own grade (三年级) is chosen first.
        assertTrue(screen.contains("\"三年级\""));
        assertTrue(screen.contains("tv_name \"三年级数学上册作业本\""));
        assertFalse(screen.contains("一年级语文上册作业本"));
        // The first workbook of grade one comes from grade index 0 of the spinner.
        host.item("tablayout", 3);
        host.item("spinner_grade", 0);
        assertTrue(host.screen().contains("tv_name \"一年级语文上册作业本\""));
        host.item("tablayout", 3);
        screen = host.screen();
        // After switching tabs again, the list holds grade four's English workbook and none of the
        // grade-three maths entries.
        assertTrue(screen.contains("tv_name \"四年级英语上册作业本\""));
        assertFalse(screen.contains("三年级数学上册作业本"));
        host.item("recyclerView", 0);
        assertEquals(ClassRoomWorkDetailActivity.class, host.activity().getClass());
        // The first row opens workbook 124, whose page address is built from MyInterface.URL.
        assertTrue(host.screen().contains("webview \"" + MyInterface.URL + "files/workbook-124.html\""));
        host.back();
        // On tab 2, the first row opens a book catalogue (SubjectDetailsActivity) rather than a
        // web page.
        host.item("tablayout", 2);
        host.item("recyclerView", 0);
        assertEquals(SubjectDetailsActivity.class, host.activity().getClass());
    }

    @Test
    public void englishBooksByGrade() throws Exception {
        host.login("13800000001");
        open("view_english", ClassRoomEnglishActivity.class);
        // On tab 4, only fourth-grade listening books are listed.
        host.item("tablayout", 4);
        String fourth = host.screen();
        assertTrue(fourth.contains("tv_name \"四年级英语下册听力\""));
        assertFalse(fourth.contains("三年级英语上册听力"));
        // A book with an address opens its web page.
        host.item("recyclerView", 0);
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        host.back();
        // On tab 3, the first book has no address, so it opens the listening-book detail screen.
        host.item("tablayout", 3);
        host.item("recyclerView", 0);
        assertEquals(ClassRoomEnglishDetailActivity.class, host.activity().getClass());
    }

    @Test
    public void theBookAndItsCatalogueAndAUnitsAudioDownload() throws Exception {
        host.login("13800000001");
        host.click("view_english");
        host.item("recyclerView", 0);
        String detail = host.screen();
        // Each expected text is also the assertion message, so a failure names the missing text.
        for (String shown : new String[]{"tv_name \"三年级英语上册听力\"", "tv_publish \"外语教学与研究出版社\"", "ISBN:9787107000105",
                "已有35人听过", "group_title_id \"Unit 1 Hello\"", "child_content_id \"Listening 1 打招呼\"", "group_title_id \"Unit 2 My family\""}) {
            assertTrue(shown, detail.contains(shown));
        }
        // Opening book 105's detail writes a browse entry with that book id to the server.
        assertEquals("105", host.server().table("browse").get(0).getAsJsonObject().get("bookId").getAsString());

        // Tapping the unit's download icon asks for confirmation, and the dialog is answered with
        // 确定.
        host.click("download_state");
        host.dialog("确定");
        // Settles up to 20 times while no download record exists yet; readFile returns null until
        // the record is stored.
        for (int i = 0; i < 20 && FileUtils.readFile(host.activity(), "1052hearing-1052.wav") == null; i++) {
            host.settle();
        }
        // A size above 1000 bytes shows that real audio was written, not an empty or truncated
        // file.
        assertTrue(new File(FileUtils.getAlbumStorageDir(host.activity()), "1052hearing-1052.wav").length() > 1000);
        // The stored record keeps the catalogue name of the entry the audio belongs to.
        assertEquals("Listening 1 打招呼", FileUtils.readFile(host.activity(), "1052hearing-1052.wav").getListName());
    }

    @Test
    public void aFailedAudioDownloadKeepsItsDownloadIconAndIsNotRecorded() throws Exception {
        // The unit's audio address is one the server answers with 404.
        JsonArray indexes = host.server().table("bookIndexes");
        // Rewrites index 1052's audio address from hearing-1052 to missing-1052. The expected file
        // name then becomes 1052missing-1052.wav, following the same id-plus-name pattern as
        // 1052hearing-1052.wav.
        for (int i = 0; i < indexes.size(); i++) {
            JsonObject index = indexes.get(i).getAsJsonObject();
            if (index.get("id").getAsInt() == 1052) {
                index.addProperty("videoUrl", index.get("videoUrl").getAsString().replace("hearing-1052", "missing-1052"));
            }
        }
        host.login("13800000001");
        host.click("view_english");
        host.item("recyclerView", 0);
        host.click("download_state");
        host.dialog("确定");
        // Child 1 of the expandable list is the "Listening 1" row, which sits under the group
        // title at position 0.
        View row = ((ViewGroup) host.activity().findViewById(R.id.expand_listView_id)).getChildAt(1);
        ImageView icon = (ImageView) row.findViewById(R.id.download_state);
        // Waits up to 20 settles for the row's icon to show again after the failure.
        for (int i = 0; i < 20 && icon.getVisibility() != View.VISIBLE; i++) {
            host.settle();
        }
        // Lets more time pass, so that a later change to the icon would be caught by the checks
        // below.
        host.pass(2);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The icon is drawn from the download resource again, so the row still offers the
        // download.
        assertEquals(R.mipmap.btn_xiazai, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A failed download leaves no stored record under the rewritten name.
        assertNull(FileUtils.readFile(host.activity(), "1052missing-1052.wav"));
    }

    @Test
    public void theExamPlaysTheDownloadedAudioAndIsSubmitted() throws Exception {
        host.login("13800000001");
        host.click("view_english");
        host.item("recyclerView", 0);
        host.click("download_state");
        host.dialog("确定");
        // Settles up to 20 times until the audio file exists on disk, before the exam is opened.
        File audio = new File(FileUtils.getAlbumStorageDir(host.activity()), "1052hearing-1052.wav");
        for (int i = 0; i < 20 && !audio.exists(); i++) {
            host.settle();
        }
        host.item("expand_listView_id", 1);
        String exam = host.screen();
        assertTrue(exam.contains("\"1. What's the boy's name?"));
        // The total time shown, three seconds, is taken from the local audio file.
        assertTrue(exam.contains("tv_time_total \"00:03\""));
        // Reads the screen's private player field, then that object's url field, to prove it plays
        // the downloaded local file.
        Field player = ClassRoomEnglishDetailQuestionActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        Object progressbar = player.get(host.activity());
        Field url = progressbar.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(audio.getAbsolutePath(), url.get(progressbar));

        // Submitting with no option chosen is refused with the 题目还没完成哦 toast, and the screen stays
        // open.
        host.click("img_next");
        host.click("btn_submit");
        assertEquals("题目还没完成哦", host.lastToast());
        // Option indices map to letters: 0 is A and 1 is B. These choices answer question 2 with
        // A, then go back and answer question 1 with B.
        host.item("view_options", 0);
        host.click("img_last");
        host.item("view_options", 1);
        host.click("img_next");
        host.click("btn_submit");
        assertEquals("提交成功", host.lastToast());
        assertEquals(ClassRoomEnglishDetailQuestionFinishActivity.class, host.activity().getClass());
        // The stored record names the exam unit it came from.
        assertEquals("Listening 1 打招呼", record().get("bigExamUnit").getAsString());
    }

    @Test
    public void theServerScoresTheChosenOptions() throws Exception {
        host.login("13800000001");
        exam();
        // Question 1 gets A (option id 111), which is wrong because B is right. Question 2 gets A
        // (option id 121), which is right. One of two right gives a rightRate of "50%".
        host.item("view_options", 0);
        host.click("img_next");
        host.item("view_options", 0);
        host.click("btn_submit");
        JsonObject record = record();
        JsonArray answers = record.getAsJsonArray("answers");
        assertEquals(111, answers.get(0).getAsJsonObject().get("optionId").getAsInt());
        assertEquals(0, answers.get(0).getAsJsonObject().get("rightFlag").getAsInt());
        assertEquals(121, answers.get(1).getAsJsonObject().get("optionId").getAsInt());
        assertEquals(1, answers.get(1).getAsJsonObject().get("rightFlag").getAsInt());
        assertEquals("50%", record.get("rightRate").getAsString());
        // The record is stored under the logged-in student's uuid.
        assertEquals("u1000000000000000000000000000001", record.get("userUuid").getAsString());
    }

    @Test
    public void theResultAndItsAnalysisShowRightAndWrong() throws Exception {
        host.login("13800000001");
        exam();
        // Question 1 gets B, which is right, and question 2 gets C, which is wrong, so the result
        // shows 答对1题/共2题 and 50%.
        host.item("view_options", 1);
        host.click("img_next");
        host.item("view_options", 2);
        host.click("btn_submit");
        String result = host.screen();
        assertTrue(result.contains("tv_name \"三年级英语上册听力Listening 1 打招呼\""));
        assertTrue(result.contains("tv_rate \"50%\""));
        assertTrue(result.contains("tv_count \"答对1题/共2题\""));
        // The analysis screen walks through the questions one at a time, showing the correct
        // answer next to the chosen one.
        host.click("btn_detail");
        assertEquals(ClassRoomEnglishDetailQuestionFinishDetailActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("tv_answer \"正确答案：B  你的答案：B\""));
        assertTrue(host.screen().contains("tv_analysis \"男孩自我介绍叫 Mike"));
        host.click("img_next");
        assertTrue(host.screen().contains("tv_answer \"正确答案：A  你的答案：C\""));
    }

    @Test
    public void withNoExamLoadedTheButtonsDoNothingAndACatalogueEntryStillOpensItsExam() throws Exception {
        host.login("13800000001");
        // The words entry has no listening exam, so the screen opens without one (and without a player).
        host.launch("classroom.activity.ClassRoomEnglishDetailQuestionActivity int:indexId=1053 long:bookId=105 listName=Words");
        assertEquals("这一单元还没有听力练习", host.lastToast());
        host.click("img_next");
        host.click("img_last");
        host.click("btn_submit");
        // With nothing loaded, next, last and submit leave the screen unchanged and do not close
        // it.
        assertEquals(ClassRoomEnglishDetailQuestionActivity.class, host.activity().getClass());
        // The catalogue opened from tv_right loads the first listening entry into the same screen,
        // which then shows its title and first question.
        host.click("tv_right");
        host.click("child_content_id");
        assertTrue(host.screen().contains("tv_title \"Listening 1 打招呼\""));
        assertTrue(host.screen().contains("\"1. What's the boy's name?"));
    }

    @Test
    public void eachPlayerIsReleasedWhenTheExamLoadsAgainAndWhenItsScreenCloses() throws Exception {
        host.login("13800000001");
        exam();
        // END is the state a shadow MediaPlayer reaches after release(). The first player must be
        // released when the exam reloads from the catalogue.
        MediaPlayer first = mediaPlayer();
        host.click("tv_right");
        host.click("child_content_id");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = mediaPlayer();
        host.item("view_options", 1);
        host.click("img_next");
        host.item("view_options", 0);
        host.click("btn_submit");
        // Submitting closes the exam screen, which must release its second player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        host.click("btn_detail");
        // The analysis screen has its own player, which going back must release.
        MediaPlayer analysis = mediaPlayer();
        host.back();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(analysis).getState());
    }

    /** The MediaPlayer behind the shown exam screen's player. */
    private MediaPlayer mediaPlayer() throws Exception {
        // Reads the field from the shown activity's own class, so it works on both the exam and
        // the analysis screens. getDeclaredField does not search superclasses.
        Field player = host.activity().getClass().getDeclaredField("player");
        player.setAccessible(true);
        Object progressbar = player.get(host.activity());
        Field media = progressbar.getClass().getDeclaredField("mediaPlayer");
        media.setAccessible(true);
        return (MediaPlayer) media.get(progressbar);
    }

    @Test
    public void recentPracticeShowsTheSubmittedExam() throws Exception {
        host.login("13800000001");
        exam();
        // B then A answers both questions right, so the history row shows 100% and the reopened
        // result shows 答对2题/共2题.
        host.item("view_options", 1);
        host.click("img_next");
        host.item("view_options", 0);
        host.click("btn_submit");
        // Two backs leave the result screen and then the book detail, returning to the screen that
        // shows menu_history.
        host.back();
        host.back();
        host.click("menu_history");
        assertEquals(ClassRoomEnglishHistoryActivity.class, host.activity().getClass());
        String list = host.screen();
        assertTrue(list.contains("tv_name \"三年级英语上册听力Listening 1 打招呼\""));
        assertTrue(list.contains("tv_rate \"正确率  100%\""));
        host.item("listview", 0);
        assertEquals(ClassRoomEnglishDetailQuestionFinishActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("tv_count \"答对2题/共2题\""));
    }

    @Test
    public void readingScienceAndTheEncyclopedia() throws Exception {
        host.login("13800000001");
        String read = open("view_read", ClassRoomReadActivity.class);
        assertTrue(read.contains("tv_name \"小学经典诵读·古诗七十首\""));
        assertFalse(read.contains("论语"));
        host.item("recyclerView", 1);
        // The second reading book opens reading-128's page, with a token appended to its address.
        assertTrue(host.screen().contains(MyInterface.URL + "files/reading-128.html?token="));
        host.back();
        host.back();
        String science = open("view_shiyanshi", ClassRoomScienceActivity.class);
        assertTrue(science.contains("tv_name \"科学实践·简单电路\""));
        // The science list holds two books; the second opens a book catalogue.
        assertEquals(2, rows());
        host.item("recyclerView", 1);
        assertEquals(SubjectDetailsActivity.class, host.activity().getClass());
        host.back();
        host.back();
        String child = open("view_child", ClassRoomChildEActivity.class);
        assertTrue(child.contains("tv_title \"少儿E百科\""));
        // The encyclopedia page's address carries an API token parameter.
        assertTrue(child.contains("webview \"https://baike.example/site/jxhd?JXHDAPIToken="));
    }

    @Test
    public void courseResourcesNarrowBySubjectGradeAndTerm() throws Exception {
        host.login("13800000001");
        String list = open("tv_data_more", ClassRoomDataListActivity.class);
        // The student's grade is chosen at first.
        assertTrue(list.contains("\"三年级\""));
        // Grade three has five course books.
        assertEquals(5, rows());
        // 全部年级 lists each book once: the first page, 30 of the 31.
        host.item("spinner_grade", 0);
        // All grades: the list is paged, so only the first 30 of 31 books are loaded.
        assertEquals(30, rows());
        // Grade index 3 with subject index 3 leaves one book, and version index 2 then leaves
        // none, which brings up tv_no_data.
        host.item("spinner_grade", 3);
        host.item("spinner_subject", 3);
        assertEquals(1, rows());
        host.item("spinner_version", 2);
        assertEquals(0, rows());
        assertTrue(host.screen().contains("tv_no_data"));
        // The term (下学期) stays chosen when the grade changes.
        host.item("spinner_grade", 0);
        assertEquals(2, rows());
        assertTrue(host.screen().contains("tv_name \"四年级英语下册听力\""));
        assertTrue(host.screen().contains("tv_name \"五年级英语下册听力\""));
        host.item("spinner_subject", 0);
        host.item("spinner_version", 0);
        // 31 books: a page of 30, and the last one when the list is scrolled to its end.
        assertEquals(30, rows());
        // Scrolling to row 29, the last loaded row, loads the next page: 30 + 1 = 31.
        host.scroll("recyclerView", 29);
        assertEquals(31, rows());
        // Row 4 of the full list is an English listening book, so it opens the listening-book
        // detail screen.
        host.item("recyclerView", 4);
        assertEquals(ClassRoomEnglishDetailActivity.class, host.activity().getClass());
    }

    @Test
    public void shareShowsTheTitleAndAddressHandedOver() throws Exception {
        host.login("13800000001");
        open("view_english", ClassRoomEnglishActivity.class);
        host.click("menu_share");
        // The share text is the title, a line break and the page address. For the English screen
        // in the primary period the address carries periodId=2.
        assertTrue(host.screen().contains("\"小学英语教辅资源\\nhttps://www.school.example/pubhtml/qingzhiketang/webapp/englishTeachingRes.html?periodId=2\""));
        // Picks a share target in the dialog, then opens book 105, whose share address carries
        // bookId=105.
        host.dialog("微信");
        host.item("recyclerView", 0);
        host.click("menu_share");
        assertTrue(host.screen().contains("\"三年级英语上册听力\\nhttps://www.school.example/pubhtml/qingzhiketang/webapp/englishTeachingRes_catalog.html?bookId=105\""));
    }
}
