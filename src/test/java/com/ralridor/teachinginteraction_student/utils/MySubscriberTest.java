/*
 * Checks how MySubscriber's onError reacts to DataResultException codes. Code 20003 clears the
 * stored token and opens the login screen. Code 30005 opens login with a bookId of 0 and keeps the
 * token. Any other code only toasts the exception's message. setUp stores a token so that each
 * test can see whether it survives.
 */
package com.ralridor.teachinginteraction_student.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.gson.DataResultException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySubscriberTest {

    private static final String LOGIN = "com.ralridor.teachinginteraction_student.login_register.LoginActivityNew";

    private Application app;
    /**
     * onNext is left empty because only the inherited onError is under test.
     */
    private final MySubscriber<Object> subscriber = new MySubscriber<Object>() {
        @Override
        public void onNext(Object o) {
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A known token value, so the tests can tell a cleared token ("") from a kept one.
        AppSharedPreferences.getInstance(app).set(MySpKey.SP_USER_TOKEN_KEY, "token");
    }

    @Test
    public void code20003KicksOut() {
        subscriber.onError(new DataResultException(20003, "登录失效", ""));

        assertEquals("", AppSharedPreferences.getInstance(app).get(MySpKey.SP_USER_TOKEN_KEY));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LOGIN, intent.getComponent().getClassName());
    }

    @Test
    public void code30005AsksForLogin() {
        subscriber.onError(new DataResultException(30005, "请登录", ""));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LOGIN, intent.getComponent().getClassName());
        // A missing extra would read as the default -1, so 0 shows that bookId was put into the
        // intent.
        assertEquals(0L, intent.getLongExtra("bookId", -1));
        assertEquals("token", AppSharedPreferences.getInstance(app).get(MySpKey.SP_USER_TOKEN_KEY));
    }

    @Test
    public void otherCodeToastsMessage() {
        // Any code other than the two handled ones leads only to a toast with the message.
        subscriber.onError(new DataResultException(500, "出错了", null));

        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
    }
}
