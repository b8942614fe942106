package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.s;

/**
 * The stub server's calls for one area of the app: Homework. Tables: "homework" (one row per
 * homework of a class group, with its questionList), "studentWorks" (one row per student and
 * homework: state 1 to do, 2 submitted, 3 marked, 4 closed; score, the teacher's comment and the
 * answers), "comments" (comments on any refType/refId: homework, shares, materials) and
 * "upTokens" (the upload tokens handed out). Objective answers keep the isRight the app computed.
 */
final class Homework {
    private Homework() {
    }

    static void register(StubServer s) {
        s.on("student/homeworkList", c -> {
            String uuid = s(c.user(), "userUuid");
            int state = c.num("state", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("studentWorks")) {
                JsonObject w = e.getAsJsonObject();
                if (s(w, "userUuid").equals(uuid) && (state == 0 || w.get("state").getAsInt() == state)) mine.add(w);
            }
            mine.sort((a, b) -> Long.compare(homework(s, b).get("publishTime").getAsLong(), homework(s, a).get("publishTime").getAsLong()));
            JsonArray items = new JsonArray();
            for (JsonObject w : mine) items.add(item(s, w));
            return StubServer.items(items, c, 10);
        });
        s.on("student/doHomework", c -> paper(s, work(s, c, true)));
        s.on("student/homeworkDetail", c -> paper(s, work(s, c, false)));
        s.on("student/questionGrounp", c -> {
            c.user();
            JsonObject hw = s.first("homework", "homeworkId", c.str("homeworkId"));
            if (hw == null) throw new StubServer.Fail(FAIL, "作业不存在");
            JsonObject question = hw.getAsJsonArray("questionList").get(0).getAsJsonObject().deepCopy();
            JsonArray members = new JsonArray();
            for (JsonElement e : s.rows("studentWorks", c, "homeworkId:homeworkId")) {
                JsonObject w = e.getAsJsonObject(), a = answer(w, s(question, "questionId"));
                JsonObject m = new JsonObject();
                m.addProperty("userId", s(w, "userUuid"));
                m.addProperty("userName", s(s.first("users", "userUuid", s(w, "userUuid")), "name"));
                m.addProperty("stuInput", a == null ? "" : s(a, "content"));
                m.addProperty("result", a == null ? 0 : a.get("isRight").getAsInt());
                m.addProperty("finishStatus", w.get("state").getAsInt() >= 2 ? 1 : 0);
                m.addProperty("studentWorkId", w.get("studentWorkId").getAsLong());
                m.addProperty("allScore", w.get("score").getAsInt());
                JsonArray images = new JsonArray();
                if (a != null) {
                    for (JsonElement img : a.getAsJsonObject("resInfo").getAsJsonArray("resImgList")) images.add(s(img.getAsJsonObject(), "key"));
                }
                m.add("imageList", images);
                members.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("question", question);
            o.add("questionGroupVOList", members);
            return o;
        });

        s.on("student/commentList", c -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.rows("comments", c, "refId:refId", "refType:refType")) {
                JsonObject row = e.getAsJsonObject(), user = s.first("users", "userUuid", s(row, "userUuid"));
                JsonObject replied = s.first("comments", "commentId", s(row, "replyId"));
                JsonObject item = new JsonObject();
                item.addProperty("commentId", row.get("commentId").getAsLong());
                item.addProperty("commentContent", s(row, "content"));
                item.addProperty("inDate", row.get("inDate").getAsLong());
                item.addProperty("headUrl", s(user, "headerUrl"));
                item.addProperty("userName", s(user, "name"));
                item.addProperty("userId", s(row, "userUuid"));
                // A plain comment has an empty reply (CommentListAdapter tests replyUserid for "").
                item.addProperty("replyName", replied == null ? "" : s(s.first("users", "userUuid", s(replied, "userUuid")), "name"));
                item.addProperty("replyUserid", replied == null ? "" : s(replied, "userUuid"));
                all.add(item);
            }
            JsonArray newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            return StubServer.items(newest, c, 10);
        });
        s.on("student/addComment", c -> {
            JsonObject user = c.user();
            String content = c.need("content", "评论内容不能为空");
            String reply = c.str("commentId").isEmpty() ? "0" : c.str("commentId");
            if (!reply.equals("0") && s.first("comments", "commentId", reply) == null) throw new StubServer.Fail(FAIL, "回复的评论不存在");
            long id = 0;
            for (JsonElement e : s.table("comments")) id = Math.max(id, e.getAsJsonObject().get("commentId").getAsLong());
            JsonObject row = new JsonObject();
            row.addProperty("commentId", id + 1);
            row.addProperty("refType", c.need("refType", "refType不能为空"));
            row.addProperty("refId", c.need("refId", "refId不能为空"));
            row.addProperty("userUuid", s(user, "userUuid"));
            row.addProperty("content", content);
            row.addProperty("replyId", Long.parseLong(reply));
            row.addProperty("inDate", System.currentTimeMillis());
            s.table("comments").add(row);
            return "评论成功";
        });
        s.on("student/delComment", c -> {
            JsonObject user = c.user();
            JsonObject row = s.first("comments", "commentId", c.str("commentId"));
            if (row == null) throw new StubServer.Fail(FAIL, "评论不存在");
            if (!s(row, "userUuid").equals(s(user, "userUuid"))) throw new StubServer.Fail(FAIL, "只能删除自己的评论");
            s.table("comments").remove(row);
            return "删除成功";
        });

        // Uploads: a token (type 1 pictures, 3 voice) is good for the uploads of its user.
        s.on("third/qiniuUpToken", c -> {
            JsonObject row = new JsonObject();
            // The token is a random hex string that is only recorded in upTokens, unlike Qiniu,
            // whose upload tokens are signed strings that carry the access key, a signature and
            // the encoded upload policy.
            row.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            row.addProperty("type", c.need("type", "type不能为空"));
            row.addProperty("userUuid", s(c.user(), "userUuid"));
            s.table("upTokens").add(row);
            return s(row, "token");
        });
        s.on("third/qiniuUpload", c -> {
            if (s.first("upTokens", "token", c.str("token")) == null) throw new StubServer.Fail(401, "上传凭证无效");
            String key = c.need("key", "key不能为空");
            s.files.put(key, c.body);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            // The hash is the hex form of Java's array hash of the body, unlike Qiniu, whose
            // upload reply gives the file's own content hash (its etag).
            o.addProperty("hash", Integer.toHexString(Arrays.hashCode(c.body)));
            return o;
        });
        s.on("third/ccDeleteVideo", c -> {
            c.user();
            if (s.files.remove(c.need("videoId", "videoId不能为空")) == null) throw new StubServer.Fail(FAIL, "视频不存在");
            return "删除成功";
        });
        s.on("studenthomework/submitHomework", c -> {
            JsonObject w = work(s, c, true);
            if (w.get("state").getAsInt() != 1) throw new StubServer.Fail(FAIL, "作业已提交");
            JsonArray answers = new JsonArray();
            for (JsonElement e : new JsonParser().parse(c.need("resultList", "没有答案")).getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject(), given = r.getAsJsonObject("userSubmitAnswer");
                JsonObject a = new JsonObject();
                a.addProperty("questionId", r.get("questionId").getAsLong());
                a.addProperty("content", given.has("content") && !given.get("content").isJsonNull() ? given.get("content").getAsString() : "");
                a.addProperty("isRight", given.has("isRight") ? given.get("isRight").getAsInt() : 0);
                a.add("resInfo", stored(s, r.getAsJsonObject("resInfo")));
                answers.add(a);
            }
            w.add("answers", answers);
            w.addProperty("state", 2);
            w.addProperty("submitTime", System.currentTimeMillis());
            return "提交成功";
        });
    }

    /** The homework row of a student work. */
    private static JsonObject homework(StubServer s, JsonObject work) {
        return s.first("homework", "homeworkId", s(work, "homeworkId"));
    }

    /** The studentWorkId of the call, of its homeworkId; with own, only the caller's own. */
    private static JsonObject work(StubServer s, StubServer.Call c, boolean own) {
        JsonObject user = c.user();
        JsonObject w = s.first("studentWorks", "studentWorkId", c.str("studentWorkId"));
        if (w == null || !s(w, "homeworkId").equals(c.str("homeworkId")) || own && !s(w, "userUuid").equals(s(user, "userUuid"))) {
            throw new StubServer.Fail(FAIL, "作业不存在");
        }
        return w;
    }

    private static JsonObject answer(JsonObject work, String questionId) {
        for (JsonElement e : work.getAsJsonArray("answers")) {
            if (s(e.getAsJsonObject(), "questionId").equals(questionId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A row of homeworkList. */
    static JsonObject item(StubServer s, JsonObject w) {
        JsonObject hw = homework(s, w);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"homeworkId", "workName", "workType", "publishTime", "endTime"}) o.add(f, hw.get(f));
        for (String f : new String[]{"studentWorkId", "state", "score"}) o.add(f, w.get(f));
        o.addProperty("remarks", s(hw, "remarks"));
        o.addProperty("groupName", groupName(s, hw));
        o.addProperty("questionCount", hw.getAsJsonArray("questionList").size());
        int comments = 0;
        for (JsonElement e : s.table("comments")) {
            JsonObject row = e.getAsJsonObject();
            if (s(row, "refType").equals("1") && s(row, "refId").equals(s(hw, "homeworkId"))) comments++;
        }
        o.addProperty("commentCount", comments);
        o.addProperty("objAcy", objAcy(hw, w));
        o.addProperty("subAvg", subAvg(w));
        return o;
    }

    private static String groupName(StubServer s, JsonObject hw) {
        JsonObject g = s.first("groups", "discussId", s(hw, "groupId"));
        return g == null ? "" : s(g, "discussName");
    }

    /** The homework as answered in the work: what doHomework and homeworkDetail answer. */
    private static JsonObject paper(StubServer s, JsonObject w) {
        JsonObject hw = homework(s, w);
        JsonArray questions = new JsonArray();
        List<String> asked = new ArrayList<>();
        for (JsonElement e : hw.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            asked.add(s(q, "questionId"));
            questions.add(answered(q, answer(w, s(q, "questionId"))));
        }
        // Newspapers and STEM logs have no questions: their one answer (question 0) is listed alone,
        // under the homework's brief.
        for (JsonElement e : w.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (asked.contains(s(a, "questionId"))) continue;
            JsonObject q = new JsonObject();
            q.add("questionId", a.get("questionId"));
            q.addProperty("questionNum", 1);
            q.addProperty("questionType", 0);
            q.addProperty("questionContent", s(hw, "remarks"));
            q.add("resInfo", stored(null, null));
            JsonObject resolve = new JsonObject();
            resolve.addProperty("content", "");
            resolve.add("resInfo", stored(null, null));
            q.add("resolve", resolve);
            questions.add(answered(q, a));
        }
        JsonObject user = s.first("users", "userUuid", s(w, "userUuid"));
        JsonObject o = new JsonObject();
        o.addProperty("teacherId", s(hw, "teacherId"));
        o.addProperty("homeworkName", s(hw, "workName"));
        o.addProperty("userId", s(w, "userUuid"));
        o.addProperty("userName", s(user, "name"));
        o.addProperty("comment", s(w, "comment"));
        o.add("publishTime", hw.get("publishTime"));
        o.add("endTime", hw.get("endTime"));
        o.add("score", w.get("score"));
        o.add("submitTime", w.get("submitTime"));
        o.addProperty("stuObjAcy", objAcy(hw, w));
        o.addProperty("stuSubAvg", subAvg(w));
        int objSum = 0, objCount = 0;
        double subSum = 0;
        int subCount = 0;
        for (JsonElement e : s.table("studentWorks")) {
            JsonObject other = e.getAsJsonObject();
            if (!s(other, "homeworkId").equals(s(hw, "homeworkId"))) continue;
            if (objAcy(hw, other) >= 0) {
                objSum += objAcy(hw, other);
                objCount++;
            }
            if (subAvg(other) >= 0) {
                subSum += subAvg(other);
                subCount++;
            }
        }
        o.addProperty("homeObjAcy", objCount == 0 ? -1 : Math.round((float) objSum / objCount));
        o.addProperty("homeSubAvg", subCount == 0 ? -1 : Math.round(subSum / subCount * 10) / 10.0);
        o.add("questionList", questions);
        return o;
    }

    /** The question with the student's answer, its score and the teacher's remark on it. */
    private static JsonObject answered(JsonObject q, JsonObject a) {
        JsonObject given = new JsonObject();
        given.addProperty("content", a == null ? "" : s(a, "content"));
        given.addProperty("isRight", a == null ? 0 : a.get("isRight").getAsInt());
        given.add("resInfo", a == null ? stored(null, null) : a.get("resInfo").deepCopy());
        q.add("userSubmitAnswer", given);
        if (a != null && a.has("teacherScore")) q.add("teacherScore", a.get("teacherScore"));
        if (a != null && a.has("teacherComment")) q.add("teacherComment", a.get("teacherComment"));
        for (String list : new String[]{"answerContent", "rightAnswer"}) {
            if (!q.has(list)) q.add(list, new JsonArray());
        }
        return q;
    }

    /** Objective accuracy in percent (choice, true/false, fill-in, card order); -1: none, or not submitted. */
    private static int objAcy(JsonObject hw, JsonObject w) {
        if (w.get("state").getAsInt() < 2) return -1;
        int count = 0, right = 0;
        for (JsonElement e : hw.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            int type = q.get("questionType").getAsInt();
            if (type < 1 || type > 3 && hw.get("workType").getAsInt() != 201) continue;
            count++;
            JsonObject a = answer(w, s(q, "questionId"));
            if (a != null && a.get("isRight").getAsInt() == 2) right++;
        }
        return count == 0 ? -1 : Math.round(100f * right / count);
    }

    /** Average teacher score of the marked answers; -1 when nothing is marked. */
    private static double subAvg(JsonObject w) {
        double sum = 0;
        int count = 0;
        for (JsonElement e : w.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("teacherScore")) {
                sum += a.get("teacherScore").getAsDouble();
                count++;
            }
        }
        return count == 0 ? -1 : Math.round(sum / count * 10) / 10.0;
    }

    /**
     * Attachments as stored: a bare upload key (or "files/KEY") becomes the URL this server serves
     * it at, and a size the app left empty becomes the stored file's length.
     */
    private static JsonObject stored(StubServer s, JsonObject resInfo) {
        JsonObject o = new JsonObject();
        for (String list : new String[]{"resImgList", "resAudioList", "resVideoList", "resDocList"}) {
            JsonArray out = new JsonArray();
            if (resInfo != null && resInfo.has(list)) {
                for (JsonElement e : resInfo.getAsJsonArray(list)) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    String key = s(r, "key").replaceFirst("^files/", "");
                    if (!key.isEmpty() && !key.contains("://")) r.addProperty("key", s.base() + "files/" + key);
                    if (!s(r, "thumbnail").isEmpty() && !s(r, "thumbnail").contains("://")) r.addProperty("thumbnail", s(r, "key"));
                    if (!s(r, "size").matches("\\d+")) r.addProperty("size", s.files.containsKey(key) ? s.files.get(key).length : 0);
                    out.add(r);
                }
            }
            o.add(list, out);
        }
        return o;
    }
}
