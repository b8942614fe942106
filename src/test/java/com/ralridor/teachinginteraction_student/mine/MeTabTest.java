/*
 * Tests the Me tab and the screens it opens, started through MainActivity against the stub server,
 * and then narrower rules such as the old-password checks, the birthday range and the school
 * drill-down. Most tests call meTab() to log the seed student in by password and land on the Me
 * tab. The helpers user(), row() and code() read rows back from the server's tables, so assertions
 * can compare what the screens show with what the server stored. Rows of the Me list are opened by
 * index through host.item; headerAndRows maps indexes 1 to 9 to their screens, with 8 as account
 * settings and 9 as the More screen. Tests that seed server rows do so before meTab(), so the
 * first loads see them.
 */
package com.ralridor.teachinginteraction_student.mine;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralridor.teachinginteraction_student.Host;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomHistoryListActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.DownLoadHistoryActivity;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.db.DaoSession;
import com.ralridor.teachinginteraction_student.db.Province;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.DetailPageActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ExamsUnderActivity;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.main.activity.MainActivity;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.Encryption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Me tab's screens through MainActivity as the start creates it, then the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * The userUuid that seeded collection rows are filed under. The collection and mistake-book
     * tests only pass if this is the seed student's uuid, because those rows show up after meTab()
     * logs that student in.
     */
    private static final String UUID = "u1000000000000000000000000000001";

    private Host host;
    private AppSharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        host = new Host().serve();
        prefs = AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Logs the seed student 13800000001 in from the first start and opens the Me tab. */
    private void meTab() throws Exception {
        host.launch();
        host.permission(true);
        // Picking 登录 in the first-run dialog opens login without registering a guest. tv_user
        // switches from the SMS-code form, which afterACodeLoginTheRightOldPasswordIsAccepted
        // uses, to the password form.
        host.dialog("登录");
        host.click("tv_user");
        host.type("edt_user", "13800000001");
        host.type("edt_password", "123456");
        host.click("btn_login");
        host.click("bottom_me_id");
    }

    private JsonObject user() {
        // The seed student is the first row of users; tests read and change this row in place, so
        // updates the app makes through the server show here.
        return host.server().table("users").get(0).getAsJsonObject();
    }

    private JsonObject row(String table, String field, String value) {
        // Scans the table in order and returns the first row whose field, read as a string, equals
        // value, or null if none does; numeric fields match by their string form, so id 12 matches
        // "12".
        for (JsonElement e : host.server().table(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** From the me tab: account settings, change password, with the old and the new one. */
    private void changePassword(String old, String fresh) throws Exception {
        // Row 8 of the Me list opens MineSetActivity, the account settings, as headerAndRows
        // checks.
        host.item("recyclerView", 8);
        host.click("view_fix_psw");
        host.type("edt_psw_old", old);
        host.type("edt_psw_new", fresh);
        host.click("tv_right");
    }

    private String code(String phone) {
        // The SMS code the stub server stored for this phone; the code has to be requested first,
        // or row() returns null.
        return row("verifyCodes", "phone", phone).get("code").getAsString();
    }

    private File picture() throws Exception {
        // A blank 40 by 40 PNG in a temp file, handed to the app when it asks for a picture.
        File file = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void headerAndRows() throws Exception {
        host.launch();
        host.permission(true);
        host.dialog("小学");
        host.click("bottom_me_id");
        // For a guest, row 9 does not show the screen with 意见反馈; after back, the Me tab offers the
        // entrance view, which leads to login.
        host.item("recyclerView", 9);
        assertFalse(host.screen().contains("意见反馈"));
        host.back();
        assertTrue(host.screen().contains("entrance"));
        host.click("entrance");
        assertEquals(LoginActivityNew.class, host.activity().getClass());
        host.click("tv_user");
        host.type("edt_user", "13800000001");
        host.type("edt_password", "123456");
        host.click("btn_login");
        host.click("bottom_me_id");
        String me = host.screen();
        assertTrue(me.contains("userName \"李小明\""));
        assertFalse(me.contains("entrance"));
        // After login, the head picture URL saved in the preferences equals the user's headerUrl
        // on the server.
        assertEquals(user().get("headerUrl").getAsString(), prefs.get(MySpKey.SP_USER_HEAD_KEY));

        // Indexes 0 to 8 stand for Me rows 1 to 9; a null entry marks a row whose screen is only
        // checked not to be MainActivity.
        Class<?>[] screens = {ClassRoomHistoryListActivity.class, DownLoadHistoryActivity.class, null, null, null,
                MineClooectionListActivity.class, MessageActivity.class, MineSetActivity.class, MineMoreActivity.class};
        for (int row = 1; row <= 9; row++) {
            host.item("recyclerView", row);
            if (screens[row - 1] != null) assertEquals(screens[row - 1], host.activity().getClass());
            assertFalse(host.activity() instanceof MainActivity);
            host.back();
        }
        host.click("userHead");
        assertEquals(MineFixActivity.class, host.activity().getClass());
    }

    @Test
    public void browsedBooksAndClear() throws Exception {
        meTab();
        host.click("bottom_class_id");
        // Classroom item 4 (the English listening book) is opened before item 0 (三年级语文上册). The
        // history lists 语文 first, so the most recent book comes first.
        host.item("recyclerView", 4);
        host.back();
        host.item("recyclerView", 0);
        host.back();
        host.click("bottom_me_id");
        host.item("recyclerView", 1);
        String list = host.screen();
        assertTrue(list.indexOf("三年级语文上册") < list.indexOf("三年级英语上册听力"));
        // Greater than zero also rules out indexOf returning -1 for a missing title.
        assertTrue(list.indexOf("三年级语文上册") > 0);

        host.click("img_right");
        host.dialog("确定");
        assertEquals("清除成功", host.lastToast());
        // Clearing empties the server's browse table, and the list shows its no-data text.
        assertEquals(0, host.server().table("browse").size());
        assertTrue(host.screen().contains("tv_no_data \"暂无数据\""));
    }

    @Test
    public void aClearedHistoryHasNothingLeftToClear() throws Exception {
        meTab();
        host.click("bottom_class_id");
        host.item("recyclerView", 4);
        host.back();
        host.click("bottom_me_id");
        host.item("recyclerView", 1);
        host.click("img_right");
        host.dialog("确定");
        host.click("img_right");
        // A second tap on an already cleared list is answered with the toast saying there is no
        // record.
        assertEquals("还没有记录哦", host.lastToast());
    }

    @Test
    public void downloadRecordsManageAndDelete() throws Exception {
        meTab();
        host.click("bottom_class_id");
        host.item("recyclerView", 4);
        // Downloading the first unit asks for a confirmation; folding unit 1 afterwards makes the
        // next download_state button belong to unit 2.
        host.click("download_state");
        host.dialog("确定");
        // Unit 1 folded, the next download button is Unit 2's.
        host.item("expand_listView_id", 0);
        host.click("download_state");
        host.back();
        host.click("bottom_me_id");
        host.item("recyclerView", 2);
        String records = host.screen();
        assertTrue(records, records.contains("\"三年级英语上册听力Listening 1 打招呼\""));
        // choose_delete only appears after gl switches the records list into managing mode.
        assertFalse(records.contains("choose_delete"));

        host.click("gl");
        host.item("recyclerView", 0);
        host.click("choose_delete");
        records = host.screen();
        assertFalse(records.contains("打招呼"));
        assertTrue(records, records.contains("\"三年级英语上册听力Unit 2 My family\""));
        // After sc and the confirmation, reopening row 2 shows no 三年级英语上册听力 entry at all.
        host.click("sc");
        host.dialog("确定");
        host.back();
        host.item("recyclerView", 2);
        assertFalse(host.screen().contains("三年级英语上册听力"));
    }

    @Test
    public void collectionsBySubject() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("userUuid", UUID);
        row.addProperty("contentId", 12);
        row.addProperty("contentType", 5);
        // A collected item, content 12 with contentType 5, filed under the seed student before
        // login so the list loads it.
        row.addProperty("createTime", System.currentTimeMillis());
        host.server().table("collections").add(row);
        meTab();
        host.item("recyclerView", 6);
        assertTrue(host.screen().contains("textview \"数学\""));
        assertTrue(host.screen().contains("课文朗读"));
        // Tab 2 hides the item and tab 1 shows it again, so the list is filtered by subject.
        host.item("tablayout", 2);
        assertFalse(host.screen().contains("课文朗读"));
        host.item("tablayout", 1);
        assertTrue(host.screen().contains("课文朗读"));

        // Opening a collected item shows DetailPageActivity and makes the server count one more
        // view of content 12; browerNum is read before and after.
        int views = row("contents", "id", "12").get("browerNum").getAsInt();
        host.item("recyclerView", 0);
        assertEquals(DetailPageActivity.class, host.activity().getClass());
        assertEquals(views + 1, row("contents", "id", "12").get("browerNum").getAsInt());
    }

    @Test
    public void messagesPageByPage() throws Exception {
        meTab();
        host.item("recyclerView", 7);
        assertTrue(host.screen().contains("\"欢迎使用\""));
        // Item 23 can only be reached once more messages have been loaded, so the title 成绩发布23 on
        // screen shows that paging worked.
        host.item("recyclerView", 19);
        host.item("recyclerView", 23);
        assertTrue(host.screen().contains("\"成绩发布23\""));
    }

    @Test
    public void profileEdits() throws Exception {
        meTab();
        host.click("userHead");
        host.click("view_name");
        host.type("edt_name", "李小华");
        host.click("tv_right");
        assertTrue(host.screen().contains("tv_name \"李小华\""));
        host.click("view_gender");
        host.dialog("女");
        assertTrue(host.screen().contains("tv_gender \"女\""));
        host.click("view_grade");
        // fluidLayout index 4 picks 五年级, and the preferences keep its grade code "5".
        host.item("fluidLayout", 4);
        assertTrue(host.screen().contains("tv_grade \"五年级\""));
        assertEquals("5", prefs.get(MySpKey.SP_USER_GRADE_KEY));

        host.click("view_head");
        host.click("view_photo");
        host.permission(true);
        // The album path is given two picture answers and the camera path one; after the first
        // path the server holds a headerUrl under /files/header-, and the camera path must replace
        // it.
        host.answer(picture().getPath());
        host.answer(picture().getPath());
        assertEquals("头像设置成功", host.lastToast());
        String first = user().get("headerUrl").getAsString();
        assertTrue(first.contains("/files/header-"));
        host.click("view_head");
        host.click("view_camera");
        host.answer(picture().getPath());
        assertFalse(first.equals(user().get("headerUrl").getAsString()));

        host.back();
        // Back on the Me tab, the new name shows and the saved head URL matches the server's.
        assertTrue(host.screen().contains("userName \"李小华\""));
        assertEquals(user().get("headerUrl").getAsString(), prefs.get(MySpKey.SP_USER_HEAD_KEY));
    }

    @Test
    public void accountPasswordPhoneLogout() throws Exception {
        meTab();
        host.item("recyclerView", 8);
        // The phone is shown masked, keeping the first three and last four digits: 13800000001
        // becomes 138****0001.
        assertTrue(host.screen().contains("tv_phone \"138****0001\""));
        host.click("view_fix_psw");
        host.type("edt_psw_old", "123456");
        host.type("edt_psw_new", "abcdef");
        host.click("tv_right");
        // The server stores the MD5 of the new password, which is the form student/login compares
        // against, ignoring case.
        assertEquals(Encryption.md5("abcdef"), user().get("password").getAsString());

        host.click("view_fix_phone");
        host.type("edt_phone_old", "13800000001");
        // Changing the phone takes two code rounds: the old number is verified with its code, then
        // the new number with its own code and a new password.
        host.click("btn_get_check_number");
        host.type("edt_check_number", code("13800000001"));
        host.click("btn_ok");
        host.type("edt_phone_new", "13900000009");
        host.click("btn_get_check_number");
        host.type("edt_check_number", code("13900000009"));
        host.type("edt_psw_new", "654321");
        host.click("btn_ok");
        assertTrue(host.screen().contains("tv_phone \"139****0009\""));

        host.click("btn_logout");
        assertEquals(LoginActivityNew.class, host.activity().getClass());
        // Logout opens the login screen and leaves the token as the empty string.
        assertEquals("", prefs.get(MySpKey.SP_USER_TOKEN_KEY));
    }

    @Test
    public void moreFeedbackAboutSwitch() throws Exception {
        // A 4096-byte file in the app's storage root makes the cache read 4096 / 1024 = 4.00KB;
        // clearing it brings the label down to 0K.
        new File(AppConfig.SDCARD_APP_ROOT).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(AppConfig.SDCARD_APP_ROOT, "cache.bin"))) {
            out.write(new byte[4096]);
        }
        meTab();
        host.item("recyclerView", 9);
        assertTrue(host.screen().contains("tv_cache \"当前缓存4.00KB\""));
        host.click("view_rublish");
        host.dialog("确定");
        assertTrue(host.screen().contains("tv_cache \"当前缓存0K\""));

        host.click("view_opinion");
        host.type("edt_opinion", "希望增加夜间模式");
        host.click("tv_right");
        assertEquals("希望增加夜间模式", host.server().table("feedback").get(0).getAsJsonObject().get("content").getAsString());
        host.click("view_help");
        host.item("listview", 0);
        assertTrue(host.screen().contains("tv_answer"));
        host.back();

        host.click("view_about");
        assertTrue(host.screen().contains("tv_version \"检查更新\""));
        // A second stub server on port 0, so the system picks a free port. Entering its address
        // through the logo and connecting sends the next login there, which a token in its tables
        // proves.
        StubServer other = StubServer.start(0);
        try {
            host.click("logo");
            host.type("ip", "127.0.0.1:" + other.port());
            host.click("connect");
            assertEquals(LoginActivityNew.class, host.activity().getClass());
            host.click("tv_user");
            host.type("edt_user", "13800000001");
            host.type("edt_password", "123456");
            host.click("btn_login");
            assertEquals(1, other.table("tokens").size());
        } finally {
            // Stopped in finally so that a failed assertion does not leave it running.
            other.stop();
        }
    }

    @Test
    public void mistakeBook() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("userUuid", UUID);
        row.addProperty("contentId", 1);
        row.addProperty("contentType", 6);
        host.server().table("collections").add(row);
        meTab();
        // launch with a class name opens that screen directly; the count of 1 follows from the
        // seeded row with contentType 6.
        host.launch("mine.MineWrongSubjectListActivity");
        assertTrue(host.screen().contains("tv_count \"1道题\""));
        host.item("listview", 0);
        assertEquals(ExamsUnderActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("大青树下的小学里"));

        // The text after the class name passes extras: a long bundle.id of 1 and a bundle.name of
        // 语文.
        host.launch("mine.MineWrongQuestionListActivity long:bundle.id=1 bundle.name=语文");
        assertTrue(host.screen().contains("\"正确答案：C\""));
        // Deleting the first wrong question removes it from the list, shows the next one, and
        // removes the row with wrongQuestionId 1 from the server.
        host.click("view_delete");
        assertFalse(host.screen().contains("正确答案：C"));
        assertTrue(host.screen().contains("\"正确答案：处处闻啼鸟\""));
        assertTrue(row("wrongQuestions", "wrongQuestionId", "1") == null);
    }

    @Test
    public void olderScreens() throws Exception {
        meTab();
        host.launch("mine.MineFixGenderActivity");
        host.click("tv_gender_girl");
        assertTrue(host.screen().contains("tv_title \"性别：女\""));
        host.launch("mine.MineFixBirthdayActivity");
        // The wheels are zero-based: year index 18 gives 2008, month index 11 gives December, and
        // day index 30 gives the 31st.
        host.item("wheel_year", 18);
        host.item("wheel_month", 11);
        host.item("wheel_day", 30);
        host.click("btn_ok");
        assertTrue(host.screen().contains("tv_birthday \"2008年12月31日\""));
        host.launch("mine.ShoppingActivity");
        assertTrue(host.screen().contains("top_title_id \"商城\""));
        // The shop screen's back button returns to the birthday screen underneath it.
        host.click("top_back_id");
        assertEquals(MineFixBirthdayActivity.class, host.activity().getClass());
    }

    @Test
    public void aFutureBirthdayIsRefused() throws Exception {
        meTab();
        host.click("userHead");
        host.click("view_birthday");
        // By the count in olderScreens, year index 60 is far in the future; it is refused with a
        // toast and the server's birthYear stays 2018. Index 21 gives 2011, which is accepted with
        // January 1 left as month and day.
        host.item("wheel_year", 60);
        host.click("btn_ok");
        assertEquals("时间选择无效", host.lastToast());
        assertEquals(2018, user().get("birthYear").getAsInt());
        host.item("wheel_year", 21);
        host.click("btn_ok");
        assertTrue(host.screen().contains("tv_birthday \"2011年1月1日\""));
    }

    @Test
    public void theOldPasswordIsCheckedOnTheScreenAndOnTheServer() throws Exception {
        meTab();
        // 654321 is not the student's password, so the screen refuses it with 输入的旧密码有误.
        changePassword("654321", "abcdef");
        assertEquals("输入的旧密码有误", host.lastToast());

        // The stored one matches what is typed, but the server's password has changed since.
        user().addProperty("password", Encryption.md5("999999"));
        host.type("edt_psw_old", "123456");
        host.click("tv_right");
        assertEquals("旧密码错误", host.lastToast());
        // The server's own check answers 旧密码错误 and leaves its password unchanged.
        assertEquals(Encryption.md5("999999"), user().get("password").getAsString());
    }

    @Test
    public void theTypedPasswordIsNotKeptYetTheRightOldOneStillPasses() throws Exception {
        meTab();
        // The stored password value never holds the typed text, neither before nor after the
        // change, yet the right old password is still accepted.
        assertFalse(prefs.get(MySpKey.SP_USER_PWD_KEY).contains("123456"));
        changePassword("123456", "abcdef");
        assertEquals("修改成功", host.lastToast());
        assertFalse(prefs.get(MySpKey.SP_USER_PWD_KEY).contains("abcdef"));
    }

    @Test
    public void afterACodeLoginTheRightOldPasswordIsAccepted() throws Exception {
        host.launch();
        host.permission(true);
        host.dialog("登录");
        host.type("edt_user", "13800000001");
        host.click("btn_check");
        // This login uses an SMS code, so no password was ever typed; changing it with the right
        // old password must still pass.
        host.type("edt_password", code("13800000001"));
        host.click("btn_login");
        host.click("bottom_me_id");
        changePassword("123456", "abcdef");
        assertEquals("修改成功", host.lastToast());
    }

    @Test
    public void theSchoolDrillDownReadsTheLocalTablesFirst() throws Exception {
        meTab();
        DaoSession dao = ((MyApp) RuntimeEnvironment.getApplication()).getDaoSession();
        // A province that exists only in the local database; the list shows it and not the
        // server's 北京市, so local rows are read first.
        dao.getProvinceDao().insert(new Province(null, "浙江省(本地)", "330000", 0));
        host.click("userHead");
        host.click("view_school");
        assertTrue(host.screen().contains("\"浙江省(本地)\""));
        assertFalse(host.screen().contains("北京市"));

        host.item("listview", 0);
        assertTrue(host.screen().contains("\"杭州市\""));
        // Opening the province fills the local city table, which then holds two rows.
        assertEquals(2, dao.getCityDao().queryBuilder().list().size());
        host.item("listview", 0);
        // Three more picks reach a school; choosing it saves 西湖区求是小学 on the server and shows it on
        // screen.
        host.item("listview", 1);
        host.item("listview", 0);
        assertEquals("修改成功", host.lastToast());
        assertEquals("西湖区求是小学", user().get("schoolName").getAsString());
        assertTrue(host.screen().contains("tv_school \"西湖区求是小学\""));
    }

    @Test
    public void anAreaWithoutSchoolsIsAskedForOnce() throws Exception {
        JsonObject area = new JsonObject();
        area.addProperty("areaCode", "330108");
        area.addProperty("areaName", "滨江区");
        area.addProperty("parentCode", "330100");
        area.addProperty("isLast", 1);
        // An area marked isLast 1 with no school rows under it, added before login so the
        // drill-down can reach it.
        host.server().table("areas").add(area);
        meTab();
        host.click("userHead");
        host.click("view_school");
        host.item("listview", 1);
        host.item("listview", 0);
        host.item("listview", 2);
        assertTrue(host.screen().contains("tv_title \"选择学校\""));
        // No answer may be left pending: an empty list must not ask the server again and again.
        Thread.sleep(500);
        assertTrue(org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    @Test
    public void theOldPasswordsEyeShowsAndHidesIt() throws Exception {
        meTab();
        host.item("recyclerView", 8);
        host.click("view_fix_psw");
        host.type("edt_psw_old", "123456");
        android.widget.EditText old = host.activity().findViewById(com.ralridor.jxhd.student.R.id.edt_psw_old);
        host.click("img_see_psw_old");
        // Each tap on the eye switches the old-password field between shown and hidden text.
        assertTrue(old.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        host.click("img_see_psw_old");
        assertTrue(old.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }
}
