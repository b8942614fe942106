package com.ralridor.teachinginteraction_student.homework;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.main.fragment.HomeWorkActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A science newspaper: a template, the fields and pictures, the snapshot uploaded and submitted. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkMakeNewsPaperActivityTest extends Homework {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics draw no text nor scaled pictures
    public void fillsInUploadsTheSnapshotAndSubmits() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 4);
        host.click("view_make_mewspaper");
        assertEquals(HomeWorkMakeNewsPaperChooseStyleActivity.class, host.activity().getClass());
        host.click("view_make_mewspaper");
        host.dialog("确定");
        String[][] fields = {{"edt_xh", "12"}, {"edt_tjmc", "水的三态"}, {"edt_tjwt", "水会变成什么"}, {"edt_tjcl", "冰块"},
                {"edt_tjbz", "加热"}, {"edt_tjjl", "冰化成水"}, {"edt_tanjiujielun", "水有三种状态"}};
        for (String[] f : fields) {
            host.type(f[0], f[1]);
        }
        host.click("btn_submit");
        assertEquals("请添加探究材料图片", host.lastToast());
        host.click("tv_add_img_tjcl");
        host.permission(true);
        host.dialog("拍照");
        host.answer(Homework.photo());
        host.answer(Homework.photo());
        host.click("tv_add_img_tjjl");
        host.dialog("拍照");
        host.answer(Homework.photo());
        host.answer(Homework.photo());
        host.click("btn_submit");
        assertEquals(HomeWorkActivity.class, host.activity().getClass());
        JsonObject work = Homework.work(host, 104);
        assertEquals(2, work.get("state").getAsInt());
        String key = work.getAsJsonArray("answers").get(0).getAsJsonObject().getAsJsonObject("resInfo")
                .getAsJsonArray("resImgList").get(0).getAsJsonObject().get("key").getAsString();
        // The stored snapshot shows the page drawn: even its lower half is not one colour (the legacy
        // graphics leave all but an icon in the corner blank).
        BufferedImage shot = javax.imageio.ImageIO.read(new java.net.URL(key));
        int w = shot.getWidth(), h = shot.getHeight() / 2;
        assertTrue(Arrays.stream(shot.getRGB(0, h, w, h, null, 0, w)).distinct().count() > 1);
    }

    @Test
    public void theStyleChooserStillShowsTheTemplateAfterItIsRecreated() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 4);
        host.click("view_make_mewspaper");
        // As a rotation does: the fragment manager restores the template pages.
        host.activity().recreate();
        host.settle();
        assertEquals(HomeWorkMakeNewsPaperChooseStyleActivity.class, host.activity().getClass());
        assertNotNull(((ImageView) host.activity().findViewById(R.id.img_style)).getDrawable());
    }
}
