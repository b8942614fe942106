/*
 * Runs the login, password reset and registration screens against a stub server that Host starts
 * before each test and stops after it. To get the codes a user would receive, and to check what
 * each step stored, it reads the server's verifyCodes, tokens, users and captchas tables. pref
 * reads the app's shared preferences, field and code look up server rows, and header opens the Me
 * tab and cuts the shown user name out of the screen dump. The tests cover SMS login, input checks
 * made before any request, a password reset, registration with an image captcha, the older login
 * screens, and a second login that ends the first session.
 */
package com.ralridor.teachinginteraction_student.login_register;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralridor.teachinginteraction_student.Host;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.main.activity.MainActivity;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in, resetting the password and registering from their screens against the stub server, then the input checks and the refusals they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    /**
     * JUnit 4 builds a new test instance per test, so each test gets its own Host, served in serve
     * and stopped in tearDown.
     */
    private final Host host = new Host();

    @Before
    public void serve() throws Exception {
        host.serve();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Reads through the app's own preference wrapper on the Robolectric application, so the values
     * are what the app itself saved.
     */
    private String pref(String key) {
        return AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).get(key);
    }

    /** The guest dialog's 登录, as a first start offers it. */
    private void loginScreen() throws Exception {
        host.launch();
        host.permission(true);
        // Permission is granted before the dialog is answered, the order in which a first start
        // raises them.
        host.dialog("登录");
    }

    /** The field's value in the stub server's row whose key field has that value (null when none). */
    private String field(String table, String key, String value, String field) {
        // A linear scan that returns the first match, so with duplicate key values the earliest
        // row wins. A row lacking the key field makes get return null and the call throws.
        for (JsonElement e : host.server().table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsString().equals(value)) {
                return row.get(field).getAsString();
            }
        }
        return null;
    }

    /** The SMS code the stub server printed for the phone. */
    private String code(String phone) {
        return field("verifyCodes", "phone", phone, "code");
    }

    /** The name on the Me tab's header. */
    private String header() throws Exception {
        host.click("bottom_me_id");
        String screen = host.screen();
        int at = screen.indexOf("userName \"");
        // 10 is the length of the marker userName plus space and quote, so for userName "李小明" the
        // substring runs from just after the quote to the closing quote, giving 李小明.
        return screen.substring(at + 10, screen.indexOf('"', at + 10));
    }

    @Test
    public void smsLoginWithThePrintedCode() throws Exception {
        loginScreen();
        host.type("edt_user", "13800000001");
        host.click("btn_check");
        // The countdown text shows that the code request went out.
        assertTrue(host.screen().contains("秒后重新获取\""));
        String code = code("13800000001");
        // Picks a code sure to differ from the real one: 000001 if the real code is 000000, else
        // 000000.
        host.type("edt_password", code.equals("000000") ? "000001" : "000000");
        host.click("btn_login");
        assertEquals("验证码错误", host.lastToast());
        assertEquals(LoginActivityNew.class, host.activity().getClass());

        host.type("edt_password", code);
        host.click("btn_login");
        assertEquals(MainActivity.class, host.activity().getClass());
        String token = pref(MySpKey.SP_USER_TOKEN_KEY);
        // The token the app saved must be a row of the server's tokens table that belongs to the
        // seed student's uuid.
        assertEquals("u1000000000000000000000000000001", field("tokens", "token", token, "userUuid"));
        assertNotNull(field("users", "phone", "13800000001", "nimToken"));
        assertEquals("李小明", header());
    }

    @Test
    public void inputChecksComeBeforeAnyRequest() throws Exception {
        loginScreen();
        // With every field empty, the checks fire in order: the code request asks for the phone,
        // login asks for the phone, then with a phone typed it asks for the code.
        host.click("btn_check");
        assertEquals("手机号不能为空", host.lastToast());
        host.click("btn_login");
        assertEquals("请输入手机号", host.lastToast());
        host.type("edt_user", "13800000001");
        host.click("btn_login");
        assertEquals("请输入验证码", host.lastToast());

        host.click("tv_user");
        host.type("edt_user", "student1");
        host.type("edt_password", "12345");
        host.click("btn_login");
        // After tv_user the password length rule applies, and five characters fail the 6 to 20
        // range.
        assertEquals("请输入6~20位密码", host.lastToast());
        // Summing both tables and expecting 0 proves that no refused step reached the server,
        // neither a code request nor a login.
        assertEquals(0, host.server().table("verifyCodes").size() + host.server().table("tokens").size());

        host.type("edt_password", "654321");
        host.click("btn_login");
        // Unlike the checks above, this refusal comes from the server, and the screen stays on
        // LoginActivityNew.
        assertEquals("用户名或密码错误", host.lastToast());
        assertEquals(LoginActivityNew.class, host.activity().getClass());
        // A retry after typing the right password (FastClickUtils lets one press through a second).
        host.type("edt_password", "123456");
        host.click("btn_login");
        assertEquals(MainActivity.class, host.activity().getClass());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        loginScreen();
        host.click("tv_user");
        host.click("tv_forget");
        assertEquals(ResetPasswordActivity.class, host.activity().getClass());
        // Ten digits, one short of a phone number, fail the format check.
        host.type("edt_phone", "1380000000");
        host.click("btn_get_check_number");
        assertEquals("请输入正确的手机号码", host.lastToast());
        host.type("edt_phone", "13800000001");
        host.click("btn_get_check_number");
        host.type("edt_check_number", code("13800000001"));
        host.type("edt_password", "654321");
        host.click("btn_submit");
        // The server keeps the MD5 of the new password, compared through the app's own
        // Encryption.md5.
        assertEquals(Encryption.md5("654321"), field("users", "phone", "13800000001", "password"));

        assertEquals(LoginActivityNew.class, host.activity().getClass());
        host.type("edt_user", "13800000001");
        host.type("edt_password", "123456");
        host.click("btn_login");
        // After the reset the old password 123456 is refused, and only 654321 gets through.
        assertEquals("用户名或密码错误", host.lastToast());
        host.type("edt_password", "654321");
        host.click("btn_login");
        assertEquals(MainActivity.class, host.activity().getClass());
    }

    @Test
    public void registerWithTheImageCaptchaThenLogIn() throws Exception {
        host.launch("login_register.LoginActivity");
        host.click("img_kszc");
        assertEquals(RefisterActivity.class, host.activity().getClass());
        JsonArray captchas = host.server().table("captchas");
        // captchas is fetched once above, so this loop ends early only if that array grows in
        // place. It waits up to 50 settles and does not fail by itself; get(0) below throws if no
        // row appeared.
        for (int i = 0; i < 50 && captchas.size() == 0; i++) {
            host.settle();
        }
        host.type("edt_phone", "13900000003");
        String captcha = captchas.get(0).getAsJsonObject().get("code").getAsString();
        // Same trick as for the SMS code: 0001 when the real captcha is 0000, else 0000.
        host.type("edt_graphic_verification", captcha.equals("0000") ? "0001" : "0000");
        host.click("btn_get_check_number");
        assertEquals("图形验证码错误", host.lastToast());
        // No SMS code row exists for this phone, so the wrong captcha stopped the request before
        // it reached the server.
        assertEquals(null, code("13900000003"));

        for (int i = 0; i < 50 && captchas.size() == 0; i++) {
            host.settle();
        }
        // Reads row 0 again, so the first captcha in the table must still be the valid one.
        host.type("edt_graphic_verification", captchas.get(0).getAsJsonObject().get("code").getAsString());
        host.click("btn_get_check_number");
        host.type("edt_check_number", code("13900000003"));
        host.type("edt_password", "abc123");
        host.click("tv_service");
        assertTrue(host.screen().contains("tv_title \"用户协议\""));
        // img_left leaves the agreement screen, returning to the register form before
        // btn_register.
        host.click("img_left");
        host.click("btn_register");
        // A successful register lands on LoginActivity, and the server stores the MD5 of abc123.
        assertEquals(LoginActivity.class, host.activity().getClass());
        assertEquals(Encryption.md5("abc123"), field("users", "phone", "13900000003", "password"));

        host.launch("login_register.LoginActivityNew");
        host.click("tv_user");
        host.type("edt_user", "13900000003");
        host.type("edt_password", "abc123");
        host.click("btn_login");
        // The header shows the phone number for this new account.
        assertEquals("13900000003", header());
    }

    @Test
    public void olderLoginScreensLogIn() throws Exception {
        host.launch("login_register.LoginActivity");
        // The older LoginActivity takes the username student1 in its phone field and reaches the
        // same seed name as the phone 13800000001.
        host.type("edt_phone", "student1");
        host.type("edt_password", "123456");
        host.click("btn_login");
        assertEquals("李小明", header());

        host.launch("login_register.DynamicLoginActivity");
        host.type("et_phone", "13800000002");
        // cdv_fsyzm requests the SMS code, which is then read from the server and typed in.
        host.click("cdv_fsyzm");
        host.type("et_sryzm", code("13800000002"));
        host.click("login_register");
        assertEquals(MainActivity.class, host.activity().getClass());
        assertEquals("王芳", header());
    }

    @Test
    public void aLaterLoginOfTheSameUserKicksTheFirstSessionOut() throws Exception {
        loginScreen();
        host.click("tv_user");
        host.type("edt_user", "13800000001");
        host.type("edt_password", "123456");
        host.click("btn_login");
        String first = pref(MySpKey.SP_USER_TOKEN_KEY);
        // The same user logs in on another device.
        String second = RetrofitUtils.getInstance().getApi().login("13800000001", Encryption.md5("123456"), "2").blockingFirst().getData().getJXHDAPIToken();
        assertTrue(!second.equals(first));

        host.click("bottom_me_id");
        // The tap that follows is made with the now stale token. The app returns to
        // LoginActivityNew and leaves the saved token and name as empty strings.
        host.click("userHead");
        assertEquals(LoginActivityNew.class, host.activity().getClass());
        assertEquals("", pref(MySpKey.SP_USER_TOKEN_KEY));
        assertEquals("", pref(MySpKey.SP_USER_NAME_KEY));
    }
}
