package com.ralridor.teachinginteraction_student.homework;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Homework 101 (every question type) answered page by page, as the app starts it; then
 * the rules under it: each question type's right/wrong, and submit refused while a question is undone.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkAnswerQuestionActivityTest extends Homework {

    @Before
    public void open() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 2);
        host.click("view_begin");
        host.permission(true);
    }

    private void camera() throws Exception {
        host.dialog("拍照");
        host.answer(Homework.photo());
    }

    @Test
    public void answersEveryTypeUploadsAndSubmits() throws Exception {
        host.item("view_answers_sign", 0);
        host.item("view_answers_sign", 2);
        host.item("viewpager", 1);
        host.item("view_choose_answers", 0);
        host.item("viewpager", 2);
        host.type("edt_answer", "光合");
        host.item("viewpager", 3);
        host.type("edt_answer", "月亮先变圆再变弯");
        host.click("add_voice_id");
        host.click("audio_btn_id");
        host.click("audio_btn_id");
        assertEquals("上传成功", host.lastToast());
        host.click("delete_voice_id");
        // The first photo comes from the gallery, before any camera photo has made the cache folder.
        host.item("viewpager", 4);
        host.item("view_answers", 0);
        host.dialog("从相册选择");
        host.answer(Homework.photo());
        host.answer(Homework.photo());
        host.item("view_answers", 1);
        camera();
        host.item("viewpager", 3);
        host.click("add_pic_id");
        camera();
        assertEquals("上传成功", host.lastToast());
        host.item("viewpager", 5);
        host.click("btn_submit");
        assertEquals("还有题目没有完成", host.lastToast());
        assertEquals(1, Homework.work(host, 101).get("state").getAsInt());

        host.click("add_pic_id");
        camera();
        host.click("btn_submit");
        assertEquals(HomeWorkDetailActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("客观题正确率 100%"));
        JsonObject work = Homework.work(host, 101);
        assertEquals(2, work.get("state").getAsInt());
        JsonArray answers = work.getAsJsonArray("answers");
        assertEquals("A,C", answers.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(2, answers.get(2).getAsJsonObject().get("isRight").getAsInt());
        String photo = answers.get(3).getAsJsonObject().getAsJsonObject("resInfo").getAsJsonArray("resImgList")
                .get(0).getAsJsonObject().get("key").getAsString();
        // The photo was stored by the upload and is served at the stored address.
        assertTrue(new java.net.URL(photo).openStream().read() >= 0);
        JsonArray slots = answers.get(4).getAsJsonObject().getAsJsonObject("resInfo").getAsJsonArray("resImgList");
        assertEquals(2, slots.size());
        assertTrue(new java.net.URL(slots.get(0).getAsJsonObject().get("key").getAsString()).openStream().read() >= 0);
    }

    @Test
    public void thePhotoQuestionKeepsOneAnswerWhenItsPageIsBuiltAgain() throws Exception {
        host.item("viewpager", 4);
        // Three pages away the pager drops the photo page's view, and builds it again on the way back.
        host.item("viewpager", 1);
        host.item("viewpager", 4);
        assertEquals(1, HomeWorkAnswerQuestionActivity.arrayList.get(4).getSubmitAnswer().size());
    }

    @Test
    public void choiceTrueFalseAndFillInAreMarkedRightOrWrong() throws Exception {
        // Choice: one of the two right options is wrong, both are right, a wrong one added is wrong.
        host.item("view_answers_sign", 0);
        assertEquals(1, HomeWorkAnswerQuestionActivity.arrayList.get(0).getIsRight());
        host.item("view_answers_sign", 2);
        assertEquals(2, HomeWorkAnswerQuestionActivity.arrayList.get(0).getIsRight());
        host.item("view_answers_sign", 1);
        assertEquals(1, HomeWorkAnswerQuestionActivity.arrayList.get(0).getIsRight());
        host.item("viewpager", 1);
        host.item("view_choose_answers", 1);
        assertEquals(1, HomeWorkAnswerQuestionActivity.arrayList.get(1).getIsRight());
        host.item("view_choose_answers", 0);
        assertEquals(2, HomeWorkAnswerQuestionActivity.arrayList.get(1).getIsRight());
        host.item("viewpager", 2);
        host.type("edt_answer", "呼吸");
        assertEquals(1, HomeWorkAnswerQuestionActivity.arrayList.get(2).getIsRight());
        host.type("edt_answer", " 光合 ");
        assertEquals(2, HomeWorkAnswerQuestionActivity.arrayList.get(2).getIsRight());
    }
}
