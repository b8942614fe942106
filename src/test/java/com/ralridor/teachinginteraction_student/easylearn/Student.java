package com.ralridor.teachinginteraction_student.easylearn;

import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.Host;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the easylearn tests share: the app against the stub server, and the seed's primary student. */
public abstract class Student {
    protected Host host;

    @Before
    public void serve() throws Exception {
        host = new Host().serve();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Starts the app and logs in as 13800000001. */
    void login() throws Exception {
        host.login("13800000001");
    }

    /** Settles until the screen shows the text (a first request can answer after one settle). */
    String waitFor(String text) throws Exception {
        until(() -> host.screen().contains(text));
        return host.screen();
    }

    /** Settles until done (work of the app's own threads, such as a page fetch, ends unseen by settle). */
    void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            host.settle();
        }
    }

    /** The WebView that SubjectAnalysisActivity's AgentWeb put in its frame. */
    WebView page() {
        return (WebView) ((FrameLayout) host.activity().findViewById(R.id.frameLayout)).getChildAt(0);
    }

    /** The stub server's row of that table whose field has that value. */
    JsonObject row(String table, String field, String value) {
        for (JsonElement e : host.server().table(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An image the stub server wrote at start into the build's "qr" folder. */
    static String qr(String name) throws Exception {
        return new File(new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile().getParentFile().getParentFile(),
                "qr/" + name).getPath();
    }
}
