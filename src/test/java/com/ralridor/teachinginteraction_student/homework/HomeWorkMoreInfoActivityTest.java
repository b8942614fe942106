/*
 * Opens a homework's info page from row 2 under state 1 and works its comments. An empty send is
 * refused with a toast, and a new comment raises the count from 2 to 3. A reply to a classmate's
 * row is stored on the server with replyId 1. Deleting the newest row, the student's own reply,
 * brings the count back to 3.
 */
package com.ralridor.teachinginteraction_student.homework;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A homework's info page and its comments: add, reply, delete one's own; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkMoreInfoActivityTest extends Homework {

    @Test
    public void commentsReplyAndDelete() throws Exception {
        Homework.list(host, 1);
        host.item("listview", 2);
        String screen = host.screen();
        assertTrue(screen.contains("tv_title \"第三单元 动物与植物\""));
        assertTrue(screen.contains("评论（2）"));
        assertTrue(screen.contains("开始作业"));
        host.click("view_comment");
        host.click("send_id");
        assertEquals("不能发送空消息", host.lastToast());
        host.type("message_content_id", "我做完第一题了");
        host.click("send_id");
        assertTrue(host.screen().contains("评论（3）"));
        // Newest first: the classmate's question is the third row; tapping it replies to it.
        host.item("listview", 2);
        host.type("message_content_id", "谢谢");
        host.click("send_id");
        JsonArray comments = host.server().table("comments");
        // The reply is the last row appended to the server's comments table, so its replyId shows
        // which comment was answered.
        JsonObject reply = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(1, reply.get("replyId").getAsInt());
        assertTrue(host.screen().contains("评论（4）"));
        // Newest first, row 0 is now the reply just sent, so 删除 removes it and its text leaves the
        // screen.
        host.item("listview", 0);
        host.dialog("删除");
        assertTrue(host.screen().contains("评论（3）"));
        assertFalse(host.screen().contains("\"谢谢\""));
    }
}
