/*
 * Checks a group homework's result from row 0 under state 3, then follows tv_right to the
 * classmates' answers, with a name, a mark and an answer text. The second test sends ten comments
 * and checks that the count reads 11 and that the list keeps exactly one footer.
 */
package com.ralridor.teachinginteraction_student.homework;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The result of a group homework and, from 更多, the classmates' answers and the comments. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkDetailGroupActivityTest extends Homework {

    @Test
    public void resultThenClassmatesAnswers() throws Exception {
        Homework.list(host, 3);
        host.item("listview", 0);
        assertTrue(host.screen().contains("tv_core \"正确\""));
        host.click("tv_right");
        assertEquals(HomeWorkMoreInfoGroupActivity.class, host.activity().getClass());
        String screen = host.screen();
        assertTrue(screen.contains("\"张小红\""));
        assertTrue(screen.contains("\"错误\""));
        assertTrue(screen.contains("原来是先发芽再开花！"));
    }

    @Test
    public void commentingOnAFullPageKeepsOneLoadMoreRow() throws Exception {
        Homework.list(host, 3);
        host.item("listview", 0);
        host.click("tv_right");
        host.click("view_comment");
        // Ten comments added to the one already there make 11, which is why the count below reads
        // 11.
        for (int i = 1; i <= 10; i++) {
            host.type("message_content_id", "评论" + i);
            host.click("send_id");
        }
        assertTrue(host.screen().contains("评论（11）"));
        android.widget.ListView list = (android.widget.ListView) host.activity().findViewById(com.ralridor.jxhd.student.R.id.listview);
        // getFooterViewsCount counts the footers added to the ListView, so 1 means no send added
        // the load-more row a second time.
        assertEquals(1, list.getFooterViewsCount());
    }
}
