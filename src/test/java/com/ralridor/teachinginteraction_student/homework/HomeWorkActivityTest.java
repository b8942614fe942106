/*
 * Checks the homework list screen reached through Homework.list. It covers paging of the 13 seeded
 * homework in pages of ten, filtering by the spinner's state, and which activity a row opens for
 * its state and workType. The second test walks a table of row index and expected activity,
 * pressing back between rows. It then checks that a row under spinner state 4 opens the info page
 * without 开始作业.
 */
package com.ralridor.teachinginteraction_student.homework;

import com.ralridor.teachinginteraction_student.bean.HomeworkList;
import com.ralridor.teachinginteraction_student.main.fragment.HomeWorkActivity;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The seed student's homework list by state, and where a row leads by state and workType. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkActivityTest extends Homework {

    @Test
    public void listsTheChosenStatePageByPage() throws Exception {
        Homework.list(host, 0);
        assertEquals(HomeWorkActivity.class, host.activity().getClass());
        // 13 homework, pages of 10: the first page, each homework once (onResume and the spinner both ask to reload).
        ListView list = host.activity().findViewById(com.ralridor.jxhd.student.R.id.listview);
        // A HashSet of work names counts distinct rows, so a page added twice shows up as more
        // than ten rows or fewer than ten names.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((HomeworkList.ItemsBean) list.getAdapter().getItem(i)).getWorkName());
        }
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(10, names.size());
        // Scrolled to its end, the list loads page 2.
        host.scroll("listview", 9);
        // 10 rows from page 1 plus the remaining 3 from page 2.
        assertEquals(13, list.getAdapter().getCount());
        host.item("spinner", 2);
        String screen = host.screen();
        // The limit of -1 keeps trailing empty strings, so pieces minus one counts every
        // occurrence of the title, even one at the very end of the screen text.
        assertEquals(1, screen.split("第二单元 地球与月球", -1).length - 1);
        assertTrue(screen.contains("tv_state \"待批改\""));
        assertFalse(screen.contains("未提交"));
        assertFalse(screen.contains("已批改"));
    }

    @Test
    public void rowsOpenTheScreenOfTheirStateAndWorkType() throws Exception {
        Homework.list(host, 0);
        // Each pair is a row index and the activity class that row must open; rows 7 and 8 both
        // lead to the group detail.
        Object[][] rows = {{0, HomeWorkMoreInfoActivity.class}, {6, HomeWorkDetailActivity.class},
                {7, HomeWorkDetailGroupActivity.class}, {9, HomeWorkDetailStemAcivity.class}, {8, HomeWorkDetailGroupActivity.class}};
        for (Object[] row : rows) {
            host.item("listview", (Integer) row[0]);
            assertEquals("row " + row[0], row[1], host.activity().getClass());
            // Going back to the list keeps the next row index pointing into the same list.
            host.back();
        }
        host.item("spinner", 4);
        host.item("listview", 0);
        assertEquals(HomeWorkMoreInfoActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("第四单元 声音"));
        assertFalse(host.screen().contains("开始作业"));
    }
}
