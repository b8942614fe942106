/*
 * Checks the response converter from MyGsonConverterFactory on three JSON replies. A reply with
 * success false must throw DataResultException carrying its code, its msg and its data as JSON
 * text. An object in data must reach a BaseBean<String> caller as JSON text. A normal reply must
 * fill a BaseBean<GuestUserInfo>. Each test goes through convert, which builds the converter for a
 * TypeToken's Type and feeds it a JSON ResponseBody.
 */
package com.ralridor.teachinginteraction_student.gson;

import com.google.gson.reflect.TypeToken;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.bean.GuestUserInfo;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MyGsonConverterFactoryTest {

    /** As Retrofit calls it; the factory does not read the Retrofit (null: Retrofit's Android check fails off-device). */
    @SuppressWarnings("unchecked")
    private <T> T convert(Type type, String json) throws Exception {
        // The unchecked cast lets each test assign the result straight to its own BaseBean type.
        // Because of erasure, a wrong type argument shows up only as a ClassCastException at that
        // assignment.
        return (T) MyGsonConverterFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void failedReplyRaisesDataResultException() throws Exception {
        try {
            convert(new TypeToken<BaseBean<GuestUserInfo>>() {}.getType(),
                    "{\"success\":false,\"code\":30005,\"msg\":\"请先登录\",\"data\":{\"a\":1}}");
            // This line runs only if convert returned normally, so a failed reply that parses
            // without throwing fails the test.
            fail();
        } catch (DataResultException e) {
            assertEquals(30005, e.getCode());
            assertEquals("请先登录", e.getMsg());
            // data is kept as raw text, so the expected string must match the reply's {"a":1}
            // character for character.
            assertEquals("{\"a\":1}", e.getData());
        }
    }

    @Test
    public void objectDataReachesStringCallerAsJsonText() throws Exception {
        BaseBean<String> bean = convert(new TypeToken<BaseBean<String>>() {}.getType(),
                "{\"success\":true,\"code\":0,\"msg\":\"\",\"data\":{\"items\":[1,2]}}");
        assertEquals("{\"items\":[1,2]}", bean.getData());
    }

    @Test
    public void normalReplyIsParsed() throws Exception {
        BaseBean<GuestUserInfo> bean = convert(new TypeToken<BaseBean<GuestUserInfo>>() {}.getType(),
                "{\"success\":true,\"code\":0,\"msg\":\"ok\",\"data\":{\"uuid\":\"g1\",\"periodId\":3,\"name\":\"游客\"}}");
        assertTrue(bean.isSuccess());
        assertEquals("g1", bean.getData().getUuid());
        assertEquals(3, bean.getData().getPeriodId());
        assertEquals("游客", bean.getData().getName());
    }
}
