/*
 * Drives the drag-and-drop ordering homework, 109, with Robolectric. It opens row 1 of the list
 * under spinner state 1, starts the homework and moves cards by dragging RecyclerView rows, then
 * submits. It then reads the stub server's studentWorks row to check the stored content, isRight
 * and picture key. One test reaches the right order and the other drops each card straight across,
 * which is marked wrong.
 */
package com.ralridor.teachinginteraction_student.homework;

import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ordering cards by dragging them into the slots, and the order's right/wrong. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics mode
public class DragAndDropActivityTest extends Homework {

    @Test
    public void dragsTheCardsInOrderAndSubmits() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 1);
        host.click("view_begin");
        assertEquals(DragAndDropActivity.class, host.activity().getClass());
        // Submitting with no card placed is refused with a toast before anything is sent.
        host.click("btn_submit");
        assertEquals("答案不能为空", host.lastToast());
        // Rows: 0 question, 1-4 the cards (pupa, egg, butterfly, larva), 5 header, 6-9 the slots.
        host.drag("recyclerView", 1, 6);
        host.drag("recyclerView", 2, 7);
        // From here the moves drag a card already sitting in a slot (row 6) and drop cards onto
        // slots already filled (7 and 6). The sequence must still end with the content B,D,A,C.
        host.drag("recyclerView", 6, 8);
        host.drag("recyclerView", 4, 7);
        host.drag("recyclerView", 2, 6);
        host.drag("recyclerView", 3, 9);
        host.click("btn_submit");
        assertEquals(HomeWorkDetailGroupActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("tv_core \"正确\""));
        JsonObject answer = Homework.work(host, 109).getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("B,D,A,C", answer.get("content").getAsString());
        // isRight 2 is the right mark here; the wrong order in the other test stores 1.
        assertEquals(2, answer.get("isRight").getAsInt());
        assertTrue(answer.getAsJsonObject("resInfo").getAsJsonArray("resImgList").get(0).getAsJsonObject()
                .get("key").getAsString().endsWith("/files/hw-card-egg.png"));
    }

    @Test
    public void aWrongOrderIsWrong() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 1);
        host.click("view_begin");
        for (int card = 1; card <= 4; card++) {
            // Card n goes to row n+5, so rows 1 to 4 land in slots 6 to 9 and keep the listed
            // order pupa, egg, butterfly, larva. That order is wrong.
            host.drag("recyclerView", card, card + 5);
        }
        host.click("btn_submit");
        assertTrue(host.screen().contains("tv_core \"错误\""));
        assertEquals(1, Homework.work(host, 109).getAsJsonArray("answers").get(0).getAsJsonObject().get("isRight").getAsInt());
    }
}
