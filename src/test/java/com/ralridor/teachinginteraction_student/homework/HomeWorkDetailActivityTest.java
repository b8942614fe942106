/*
 * Opens a question homework's result screen from the list and checks the texts the screen dump
 * shows. For row 3 under state 3 these are the score, the own and class rates, the class score,
 * the remark and the answer lines. For row 0 under state 2 it is the objective accuracy of 50%.
 */
package com.ralridor.teachinginteraction_student.homework;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The result of a question homework, submitted and marked. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkDetailActivityTest extends Homework {

    @Test
    public void markedShowsScoresClassFiguresAndAnswers() throws Exception {
        Homework.list(host, 3);
        host.item("listview", 3);
        String screen = host.screen();
        // Screen entries appear as a view id followed by its quoted text, so each check ties the
        // text to that view.
        assertTrue(screen.contains("tv_core \"95\""));
        assertTrue(screen.contains("tv_rate_self \"100%\""));
        assertTrue(screen.contains("tv_rate_class \"75%\""));
        assertTrue(screen.contains("tv_score_class \"8.0\""));
        assertTrue(screen.contains("tv_want \"完成得很好，继续保持！\""));
        assertTrue(screen.contains("\"学生答案：C\""));
        assertTrue(screen.contains("\"正确答案：C\""));
    }

    @Test
    public void submittedShowsTheObjectiveAccuracy() throws Exception {
        Homework.list(host, 2);
        host.item("listview", 0);
        assertTrue(host.screen().contains("客观题正确率 50%"));
    }
}
