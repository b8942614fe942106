/*
 * Opens row 1 under state 3, a marked STEM log, and checks that the result screen shows the mark,
 * its band and the record date.
 */
package com.ralridor.teachinginteraction_student.homework;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The result of a marked STEM log. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkDetailStemAcivityTest extends Homework {

    @Test
    public void showsTheMarkAndItsBand() throws Exception {
        Homework.list(host, 3);
        host.item("listview", 1);
        String screen = host.screen();
        assertTrue(screen.contains("tv_core \"4分\""));
        assertTrue(screen.contains("tv_rate \"优秀\""));
        assertTrue(screen.contains("记录日期：2026年11月26日"));
    }
}
