/*
 * Walks a STEM log homework, 106, from row 3 under state 1. Submit is refused while no picture is
 * added. After permission is granted, a camera photo is added and uploaded. Submit is then
 * confirmed with btn_ok. Afterwards the server's studentWorks row has state 2 and exactly one
 * picture in its answer.
 */
package com.ralridor.teachinginteraction_student.homework;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A STEM log with a picture: uploaded, confirmed and submitted. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkMakeStemActivityTest extends Homework {

    @Test
    public void addsAPictureConfirmsAndSubmits() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 3);
        host.click("view_make_mewspaper");
        assertEquals(HomeWorkMakeStemActivity.class, host.activity().getClass());
        host.click("btn_submit");
        assertEquals("请添加图片", host.lastToast());
        host.click("view_add");
        host.permission(true);
        host.dialog("拍照");
        host.answer(Homework.photo());
        assertEquals("上传成功", host.lastToast());
        host.click("btn_submit");
        // Submit alone is not checked; the state is read only after btn_ok confirms it.
        host.click("btn_ok");
        assertEquals(2, Homework.work(host, 106).get("state").getAsInt());
        assertEquals(1, Homework.work(host, 106).getAsJsonArray("answers").get(0).getAsJsonObject()
                .getAsJsonObject("resInfo").getAsJsonArray("resImgList").size());
    }
}
