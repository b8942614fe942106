/*
 * Drives MainActivity from a cold start against the stub server that Host runs, and asserts on the
 * text dump that host.screen() returns and on rows in the server's tables. Each test builds a new
 * Host in setUp and stops it in tearDown. A period saved in the preferences before launch skips
 * the period dialog. A fresh start asks for the camera first and then for a period: 小学 registers a
 * guest with periodId 2 and 初中 one with periodId 3. The tests cover the bottom tabs, the
 * back-to-exit toast, the first-run guest and tab switching after a recreate.
 */
package com.ralridor.teachinginteraction_student.main.activity;

import com.google.gson.JsonObject;
import com.ralridor.teachinginteraction_student.Host;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shell and the first run, through MainActivity as the start creates it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Host host;
    private AppSharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        host = new Host().serve();
        // This is the preferences singleton the app reads, so values set here before host.launch()
        // steer the first start.
        prefs = AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stopping the host ends its server, so each test serves and stops a Host of its own.
        host.stop();
    }

    @Test
    public void tabsAfterTheCameraIsAllowed() throws Exception {
        host.launch();
        assertEquals(MainActivity.class, host.activity().getClass());
        // On a fresh start the camera request comes first; permission(true) answers it so that the
        // period dialog after it can be picked.
        assertTrue(host.screen().contains("-- permission request: android.permission.CAMERA"));
        host.permission(true);
        host.dialog("小学");

        host.click("bottom_me_id");
        String me = host.screen();
        for (String row : new String[]{"最近浏览", "下载记录", "我的班群", "我的作业", "教师分享", "我的收藏", "我的消息", "账户设置", "更多"}) {
            assertTrue(row, me.contains("\"" + row + "\""));
        }
        // The stub server names a guest 游客 plus the guest count after adding it, so the first
        // guest in a test is 游客1.
        assertTrue(me.contains("userName \"游客1\""));

        host.click("bottom_class_id");
        // The classroom tab's grade label shows the period picked in the dialog.
        assertTrue(host.screen().contains("tv_grade \"小学\""));

        // A guest has no token, so the scan tab asks for a login.
        host.click("bottom_scan_id");
        assertEquals(LoginActivityNew.class, host.activity().getClass());
    }

    @Test
    public void scanTabSaysSoWhenTheCameraIsDenied() throws Exception {
        // A token makes the scan tab go on to the camera check instead of the login screen; with
        // the camera denied, the app stays on MainActivity and toasts.
        prefs.set(MySpKey.SP_USER_TOKEN_KEY, "some-token");
        host.launch();
        host.permission(false);
        host.click("bottom_scan_id");
        assertEquals(MainActivity.class, host.activity().getClass());
        assertEquals("您已拒绝此权限授权信息，请在设置中更改授权信息才可访问", host.lastToast());
    }

    @Test
    public void backTwiceExits() throws Exception {
        // Saving period 2 beforehand keeps the period dialog away, so both back presses reach the
        // activity.
        prefs.set(MySpKey.SP_USER_XUEDUAN_KEY, 2);
        host.launch();
        host.back();
        assertEquals("再点一次退出", host.lastToast());
        assertFalse(host.finished());
        host.back();
        assertTrue(host.finished());
    }

    @Test
    public void primaryGuestIsRegisteredAndShown() throws Exception {
        host.launch();
        assertTrue(host.screen().contains("\"请选择学段\""));
        host.dialog("小学");

        // Picking 小学 makes exactly one registerGuest call; the app saves that row's uuid and name
        // as the user id and name, and keeps 2 as the period.
        assertEquals(1, host.server().table("guests").size());
        JsonObject guest = host.server().table("guests").get(0).getAsJsonObject();
        assertEquals(2, guest.get("periodId").getAsInt());
        assertEquals(guest.get("uuid").getAsString(), prefs.get(MySpKey.SP_USER_ID_KEY));
        assertEquals(2, prefs.getInt(MySpKey.SP_USER_XUEDUAN_KEY));
        assertEquals(guest.get("name").getAsString(), prefs.get(MySpKey.SP_USER_NAME_KEY));

        String screen = host.screen();
        assertFalse(screen.contains("-- dialog"));
        // Period 2 shows the banner and the 科学 subject but not 物理; the junior test checks the
        // reverse.
        assertTrue(screen.contains("files/banner-1.png"));
        assertTrue(screen.contains("textview \"科学\""));
        assertFalse(screen.contains("textview \"物理\""));
    }

    @Test
    public void juniorGuestSeesJuniorSubjects() throws Exception {
        host.launch();
        host.dialog("初中");
        assertEquals(3, prefs.getInt(MySpKey.SP_USER_XUEDUAN_KEY));
        String screen = host.screen();
        assertTrue(screen.contains("tv_grade \"初中\""));
        assertTrue(screen.contains("textview \"物理\""));
        assertFalse(screen.contains("files/banner-1.png"));
    }

    @Test
    public void loginChoiceOpensTheLoginScreen() throws Exception {
        host.launch();
        host.dialog("登录");
        assertEquals(LoginActivityNew.class, host.activity().getClass());
        // Choosing login instead of a period must not register a guest.
        assertEquals(0, host.server().table("guests").size());
    }

    @Test
    public void aSecondStartWithASavedPeriodSkipsTheDialog() throws Exception {
        // With period 3 already saved, launch goes straight to the tabs: no dialog, the 初中 label,
        // and no guest call.
        prefs.set(MySpKey.SP_USER_XUEDUAN_KEY, 3);
        host.launch();
        String screen = host.screen();
        assertFalse(screen.contains("请选择学段"));
        assertTrue(screen.contains("tv_grade \"初中\""));
        assertEquals(0, host.server().table("guests").size());
    }

    @Test
    public void theTabsStillSwitchAfterTheScreenIsRecreated() throws Exception {
        prefs.set(MySpKey.SP_USER_XUEDUAN_KEY, 2);
        host.launch();
        // As a rotation does: the fragment manager restores the classroom tab.
        host.activity().recreate();
        // settle runs after recreate so that the rebuilt activity and its restored fragment finish
        // starting before the clicks.
        host.settle();
        host.click("bottom_me_id");
        assertTrue(host.screen().contains("\"我的收藏\""));
        host.click("bottom_class_id");
        assertTrue(host.screen().contains("tv_grade \"小学\""));
    }
}
