package com.ralridor.teachinginteraction_student.homework;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralridor.teachinginteraction_student.Host;

import org.junit.After;
import org.junit.Before;

import java.io.File;

/** What the homework tests share: the app against the stub server, and the seed student's homework list as the app reaches it. */
public abstract class Homework {
    protected Host host;

    @Before
    public void serve() throws Exception {
        host = new Host().serve();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Logs in as 13800000001 from the start, opens 我的作业 and picks the spinner's state (0 all). */
    static void list(Host host, int state) throws Exception {
        host.login("13800000001");
        host.click("bottom_me_id");
        host.item("recyclerView", 4);
        host.item("spinner", state);
    }

    /** The seed student's row of studentWorks for a homework. */
    static JsonObject work(Host host, int homeworkId) {
        for (JsonElement e : host.server().table("studentWorks")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("homeworkId").getAsInt() == homeworkId && w.get("userUuid").getAsString().endsWith("01")) return w;
        }
        return null;
    }

    /** A small picture, as a camera or gallery hands it back. */
    static String photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }
}
