/*
 * Drives the class group and teachers' share screens against the stub server without Student's
 * helpers. setUp and tearDown start and stop a Host for each test. open() logs in and taps a
 * me-tab row, and rows() filters a stub table by field and value pairs so tests can count what the
 * app wrote. Some tests add rows to the stub tables, such as a membership or a classmate's
 * comment, before the app loads them. Assertions pair on-screen text with the stored rows, so each
 * action is checked both as shown and as saved.
 */
package com.ralridor.teachinginteraction_student.group;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralridor.teachinginteraction_student.Host;
import com.ralridor.teachinginteraction_student.homework.HomeWorkMoreInfoActivity;
import com.ralridor.teachinginteraction_student.main.fragment.ClusteredActivity;
import com.ralridor.teachinginteraction_student.main.fragment.TeachersShareActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.DataDetailsActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.PdfShowActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.ScienceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Class groups and teachers' shares from the start, as the seed's primary student. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * The server's user id of the student who logs in; likes, comments and memberships made by the
     * app carry it.
     */
    private static final String ME = "u1000000000000000000000000000001";
    /**
     * The id of another member of the student's group, used as a comment author and as a chat
     * target.
     */
    private static final String CLASSMATE = "u1000000000000000000000000000003";

    private Host host;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own Host, and tearDown stops it.
        host = new Host().serve();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The classmate's comment on share 1 (the newest), made before the app shows it. */
    private void classmateComments() {
        JsonObject c = new JsonObject();
        c.addProperty("commentId", 9001);
        // refType "3" is the kind used for shares in these tests; student work uses "2".
        c.addProperty("refType", "3");
        c.addProperty("refId", "1");
        c.addProperty("userUuid", CLASSMATE);
        c.addProperty("content", "图好清楚！");
        // A replyId of 0 marks a top-level comment; a reply carries the id of the comment it
        // answers.
        c.addProperty("replyId", 0);
        c.addProperty("inDate", 1797336000000L);
        // It must be in the table before open(), because the share detail loads comments when it
        // opens.
        host.server().table("comments").add(c);
    }

    /** Logs in and opens the me tab's row: 3 我的班群, 5 教师分享. */
    private void open(int row) throws Exception {
        host.login("13800000001");
        host.click("bottom_me_id");
        // Rows are counted from zero, so 3 is the fourth row of the me tab.
        host.item("recyclerView", row);
    }

    /** The rows of a table whose fields have the given values (field, value, field, value ...). */
    private List<JsonObject> rows(String table, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        // The labelled continue drops a row as soon as one pair differs; with no pairs every row
        // is kept. An odd number of arguments overruns the array, and a row without the field
        // throws.
        next:
        for (JsonElement e : host.server().table(table)) {
            for (int i = 0; i < fieldValues.length; i += 2) {
                // Compares as strings, so a numeric field such as discussId 2 matches "2".
                if (!e.getAsJsonObject().get(fieldValues[i]).getAsString().equals(fieldValues[i + 1])) continue next;
            }
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    @Test
    public void myGroupsOpenTheGroupPage() throws Exception {
        open(3);
        String screen = host.screen();
        assertTrue(screen.contains("clustered_listing_name_id \"三年级(2)班\""));
        assertTrue(screen.contains("workNum_id \"陈静\""));
        // The student belongs to one group at first, so the other class is not listed.
        assertFalse(screen.contains("七年级(1)班"));
        host.item("myclustered_listView_id", 0);
        assertEquals(GroupInfoActivity.class, host.activity().getClass());
        host.back();
        // The top-right text on the group list opens the group search.
        host.click("top_right_text_id");
        assertEquals(SearchGroupActivity.class, host.activity().getClass());
    }

    @Test
    public void groupPageHomeworkSharesAndSpinner() throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("discussId", 2);
        m.addProperty("userUuid", ME);
        m.addProperty("joinTime", 1797300000000L);
        // Adding a membership in group 2 before login makes that group the second row of the list.
        host.server().table("members").add(m);
        open(3);
        host.item("myclustered_listView_id", 1);
        String screen = host.screen();
        assertTrue(screen.contains("AppCompatTextView \"七年级(1)班\""));
        // The newly joined group has no homework, so the page shows the empty tip.
        assertTrue(screen.contains("tip \"暂无班群作业\""));

        // Choosing spinner entry 0 switches to the first group, which has homework.
        host.item("group_spinner_id", 0);
        screen = host.screen();
        assertTrue(screen.contains("group_work_title_id \"看图作答：找找身边的杠杆\""));
        assertTrue(screen.contains("group_homework_month_id \"2026年12月\""));
        host.item("group_homework_listView_id", 2);
        assertEquals(HomeWorkMoreInfoActivity.class, host.activity().getClass());
        Bundle bundle = host.activity().getIntent().getBundleExtra("bundle");
        assertEquals(101, bundle.getLong("homeworkId"));
        assertEquals(1101, bundle.getLong("studentWorkId"));
        // The homework page gets the homework id, the student work id and the class name of the
        // group chosen in the spinner.
        assertEquals("三年级(2)班", bundle.getString("className"));
        host.back();

        // Tab 1 of the group page lists the shares.
        host.item("group_info_tabLayout_id", 1);
        assertTrue(host.screen().contains("news_title_id \"《植物的一生》课堂板书\""));
        host.item("recyclerView_id", 0);
        assertEquals(DataDetailsActivity.class, host.activity().getClass());
        host.back();
        host.click("group_info");
        assertEquals(GroupDetailsActivity.class, host.activity().getClass());
    }

    @Test
    public void detailsMembersProfileAndChat() throws Exception {
        open(3);
        host.item("myclustered_listView_id", 0);
        host.click("group_info");
        String screen = host.screen();
        assertTrue(screen.contains("group_num_id \"302415\""));
        assertTrue(screen.contains("member_count_id \"3人\""));
        assertTrue(screen.contains("school_name_id \"东城区实验小学\""));
        host.click("privately_chat_id");
        // The private chat button opens nothing here; the toast names the teacher's id.
        assertEquals("发起聊天：t2000000000000000000000000000001", host.lastToast());

        host.click("person_count_id");
        assertTrue(host.screen().contains("member_name_id \"张小红\""));
        // Member row 2 opens that classmate's profile with the join time and a chat button.
        host.item("group_member_id", 2);
        screen = host.screen();
        assertTrue(screen.contains("user_name_id \"张小红\""));
        assertTrue(screen.contains("user_join_time \"2026-09-01 09:01\""));
        host.click("user_chating_id");
        assertEquals("发起聊天：" + CLASSMATE, host.lastToast());
        host.back();
        host.item("group_member_id", 1);
        // The member at row 1 gets no chat button.
        assertFalse(host.screen().contains("user_chating_id"));
    }

    @Test
    public void joinAGroupByItsCode() throws Exception {
        open(3);
        host.click("top_right_text_id");
        host.type("search_account_id", "701236");
        // On the search page the same top-right id runs the search.
        host.click("top_right_text_id");
        String screen = host.screen();
        assertTrue(screen.contains("add_group_name_id \"七年级(1)班\""));
        assertTrue(screen.contains("add_teacher_name_id \"刘伟\""));
        host.click("join_group_btn_id");
        assertEquals("加入班群成功", host.lastToast());
        assertEquals(ClusteredActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("clustered_listing_name_id \"七年级(1)班\""));
        // Exactly one membership row for the student in group 2 shows that the join wrote it once.
        assertEquals(1, rows("members", "discussId", "2", "userUuid", ME).size());
    }

    @Test
    public void joinJoinsTheShownGroupEvenAfterTheCodeIsEdited() throws Exception {
        open(3);
        host.click("top_right_text_id");
        host.type("search_account_id", "701236");
        host.click("top_right_text_id");
        assertTrue(host.screen().contains("add_group_name_id \"七年级(1)班\""));
        // Editing the code after the search must not change which group the join button joins.
        host.type("search_account_id", "7012");
        host.click("join_group_btn_id");
        assertEquals("加入班群成功", host.lastToast());
        assertEquals(1, rows("members", "discussId", "2", "userUuid", ME).size());
    }

    @Test
    public void joiningByAWrongCodeGetsTheServersMessage() throws Exception {
        open(3);
        host.click("top_right_text_id");
        host.type("search_account_id", "000000");
        host.click("top_right_text_id");
        // The toast text is the server's own error message.
        assertEquals("班群不存在，请检查班群号", host.lastToast());
        // No group is shown, so there is no join button to press.
        assertFalse(host.screen().contains("join_group_btn_id"));
        assertEquals(SearchGroupActivity.class, host.activity().getClass());
        // The failed search leaves no membership behind.
        assertEquals(0, rows("members", "userUuid", ME, "discussId", "2").size());
    }

    @Test
    public void sharesFeedPagesAndOpensEachKind() throws Exception {
        open(5);
        assertEquals(TeachersShareActivity.class, host.activity().getClass());
        host.scroll("recyclerView_id", 9);
        // Scrolling past row 9 loads the next page, which holds this title.
        host.scroll("recyclerView_id", 11);
        assertTrue(host.screen().contains("news_title_id \"班级读书角推荐书目\""));
        // Scrolls back to the top so the taps below hit the first shares.
        host.scroll("recyclerView_id", 0);

        host.item("multiImagView", 1);
        assertEquals(ImagePagerActivity.class, host.activity().getClass());
        // Tapping the second image opens the pager on it, showing 2 of 3.
        assertTrue(host.screen().contains("tv_indicator \"2/3\""));
        host.back();
        host.click("pdf_name_id");
        assertEquals(PdfShowActivity.class, host.activity().getClass());
        assertTrue(host.activity().getIntent().getStringExtra("pdfUrl").endsWith("files/share-2.pdf"));
        host.back();
        host.click("iv_video_play");
        assertEquals(MediaActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("tv_title \"植物的生长 实验视频\""));
        host.back();
        // The share with the frame link is further down the list.
        host.scroll("recyclerView_id", 4);
        host.click("iv_frame");
        assertEquals(ScienceActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("files/share-5.html"));
    }

    @Test
    public void shareDetailsCountsAHitAndListsCommentsAndLikes() throws Exception {
        classmateComments();
        open(5);
        host.item("recyclerView_id", 0);
        String screen = host.screen();
        assertTrue(screen.contains("news_title_id \"《植物的一生》课堂板书\""));
        assertTrue(screen.contains("TextView \"图好清楚！\""));
        // Opening the share detail raises its hit count on the server.
        assertTrue(host.server().table("shares").get(0).getAsJsonObject().get("hits").getAsInt() > 0);
        // Tab 1 of the detail lists who liked the share.
        host.item("data_tabLayout_id", 1);
        assertTrue(host.screen().contains("dianzan_user_name_id \"张小红\""));
    }

    @Test
    public void aCommentDoesNotCountASecondHit() throws Exception {
        open(5);
        host.item("recyclerView_id", 0);
        host.click("data_pinglun_id");
        host.type("message_content_id", "看懂了");
        host.click("send_id");
        assertEquals(1, rows("comments", "refId", "1", "refType", "3", "userUuid", ME).size());
        // After opening the detail and sending a comment, hits is exactly 1, so only the open
        // counted.
        assertEquals(1, host.server().table("shares").get(0).getAsJsonObject().get("hits").getAsInt());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        open(5);
        host.item("recyclerView_id", 0);
        host.click("data_dianzan_id");
        assertEquals(1, rows("likes", "refId", "1", "refType", "3", "userUuid", ME).size());
        // The new like shows at once in the likes tab.
        assertTrue(host.screen().contains("dianzan_user_name_id \"李小明\""));
        host.back();
        // Going back, the feed shows the raised like count of 2.
        assertTrue(host.screen().contains("new_dianzai_id \"2\""));

        host.item("recyclerView_id", 0);
        host.click("data_dianzan_id");
        // The second tap removes the student's like, leaving no like rows by this student in any
        // table entry.
        assertEquals(0, rows("likes", "userUuid", ME).size());
        String screen = host.screen();
        assertFalse(screen.contains("李小明"));
        assertTrue(screen.contains("dianzan_user_name_id \"张小红\""));
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() throws Exception {
        classmateComments();
        open(5);
        host.item("recyclerView_id", 0);
        // A classmate's comment is answered, not offered for deletion.
        host.item("pinglun_listView_id", 0);
        assertFalse(host.screen().contains("tv_delete"));
        host.type("message_content_id", "我也觉得");
        host.click("send_id");
        JsonObject reply = rows("comments", "refType", "3", "userUuid", ME).get(0);
        // Answering the classmate's comment stores the reply with replyId pointing to comment
        // 9001.
        assertEquals(9001, reply.get("replyId").getAsInt());

        assertTrue(host.screen().contains("pinglun_relay_id \"张小红\""));
        // The student's own reply now heads the list, and tapping it offers deletion.
        host.item("pinglun_listView_id", 0);
        host.click("tv_delete");
        assertEquals("删除成功", host.lastToast());
        assertEquals(0, rows("comments", "refType", "3", "userUuid", ME).size());
        // The delete removes only the student's reply; the classmate's comment stays in the table
        // and on screen.
        assertEquals(1, rows("comments", "commentId", "9001").size());
        assertTrue(host.screen().contains("TextView \"图好清楚！\""));
    }

    @Test
    public void studentWorkDetailLikesAndComments() throws Exception {
        host.login("13800000001");
        // Opens the student work detail directly with these ids, without going through the group
        // pages.
        host.launch("group.StudentWorkDetail homeworkId=103 studentWorkId=3103 classGroupId=3103 discussId=1");
        String screen = host.screen();
        assertTrue(screen.contains("top_title_id \"张小红\""));
        assertTrue(screen.contains("remark_content_id \"注意区分三种状态\""));
        assertTrue(screen.contains("question_type_id \"1.选择题\""));

        host.click("data_dianzan_id");
        // Likes on student work are stored with refType "2" and the student work id as refId.
        assertEquals(1, rows("likes", "refId", "3103", "refType", "2", "userUuid", ME).size());
        host.click("data_dianzan_id");
        // The second tap removes the like again.
        assertEquals(0, rows("likes", "refId", "3103", "userUuid", ME).size());

        host.click("data_pinglun_id");
        host.type("message_content_id", "写得真好");
        host.click("send_id");
        assertEquals(1, rows("comments", "refId", "3103", "refType", "2", "userUuid", ME).size());

        // A second launch with other ids must show that homework's own question and content.
        host.launch("group.StudentWorkDetail homeworkId=105 studentWorkId=1105 classGroupId=1105 discussId=1");
        assertTrue(host.screen().contains("question_type_id \"1.11月21日科学小报\""));
        assertTrue(host.screen().contains("user_show_content \"观察一种植物并做成小报。\""));
    }
}
