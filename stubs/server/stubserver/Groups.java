package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The stub server's calls for one area of the app: Class groups and shares.
 * <p>
 * Tables: "groups" {discussId, discussName, headerUrl, joinCode, createUserUuid, learnName,
 * subjectStr, gradeStr, gmtCreate}; "members" {discussId, userUuid, joinTime}; "teachers" (who have
 * no account here; students are "users"): {userUuid, name, headerUrl, genderStr, birthYear,
 * gradeName, schoolName}; "shares" {mediaShareId, discussId, mediaUserUuid, mediaTitle, mediaDes,
 * comments, freeFlag, gmtCreate, hits, resInfoVO}; "likes" {clickLikeId, refId, refType,
 * classGroupId, userUuid, time}. The shares' documents, audio, video and pages
 * are generated and served at the keys the seed names (a PDF of as many pages as its "pages", or one).
 */
final class Groups {
    private Groups() {
    }

    static void register(StubServer s) {
        for (JsonElement e : s.table("shares")) {
            for (String list : new String[]{"resDocList", "resAudioList", "resVideoList", "outsideList"}) {
                for (JsonElement r : e.getAsJsonObject().getAsJsonObject("resInfoVO").getAsJsonArray(list)) {
                    JsonObject file = r.getAsJsonObject();
                    String key = StubServer.s(file, "key");
                    if (!key.startsWith(s.base() + "files/")) continue;
                    String name = key.substring(s.base().length() + 6);
                    s.files.put(name, name.endsWith(".wav") ? Classroom.wav(2) : StubServer.sample(name, file.has("pages") ? file.get("pages").getAsInt() : 1));
                }
            }
        }

        s.on("student/listMyJoin", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : joined(s, c)) {
                JsonObject row = new JsonObject();
                row.addProperty("name", StubServer.s(g, "discussName"));
                row.addProperty("headerUrl", StubServer.s(g, "headerUrl"));
                row.addProperty("courseName", StubServer.s(g, "learnName"));
                row.addProperty("createUserName", StubServer.s(person(s, StubServer.s(g, "createUserUuid")), "name"));
                out.add(row);
            }
            return out;
        });
        s.on("student/listMyJoinSimple", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : joined(s, c)) {
                JsonObject row = new JsonObject();
                row.add("discussId", g.get("discussId"));
                row.addProperty("discussName", StubServer.s(g, "discussName"));
                out.add(row);
            }
            return out;
        });
        s.on("student/getDiscussInfo", c -> info(s, group(s, c, c.str("discussId"))));
        s.on("student/getInfoByJoinCode", c -> {
            c.user();
            JsonObject g = s.first("groups", "joinCode", c.need("joinCode", "请输入班群号"));
            if (g == null) throw new StubServer.Fail(StubServer.FAIL, "班群不存在，请检查班群号");
            return info(s, g);
        });
        s.on("student/addMember", c -> {
            String uuid = StubServer.s(c.user(), "userUuid");
            JsonObject g = s.first("groups", "joinCode", c.need("joinCode", "请输入班群号"));
            if (g == null) throw new StubServer.Fail(StubServer.FAIL, "班群不存在，请检查班群号");
            if (member(s, StubServer.s(g, "discussId"), uuid) != null) throw new StubServer.Fail(StubServer.FAIL, "您已经是该班群的成员");
            JsonObject m = new JsonObject();
            m.add("discussId", g.get("discussId"));
            m.addProperty("userUuid", uuid);
            m.addProperty("joinTime", System.currentTimeMillis());
            s.table("members").add(m);
            return "加入成功";
        });
        s.on("student/getMembers", c -> {
            String id = StubServer.s(group(s, c, c.str("discussId")), "discussId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("members")) {
                if (!StubServer.s(e.getAsJsonObject(), "discussId").equals(id)) continue;
                JsonObject p = person(s, StubServer.s(e.getAsJsonObject(), "userUuid"));
                JsonObject row = new JsonObject();
                row.addProperty("userUuid", StubServer.s(p, "userUuid"));
                row.addProperty("headerUrl", StubServer.s(p, "headerUrl"));
                row.addProperty("name", StubServer.s(p, "name"));
                out.add(row);
            }
            return out;
        });
        s.on("student/memberInfo", c -> {
            JsonObject g = group(s, c, c.str("discussId"));
            JsonObject m = member(s, StubServer.s(g, "discussId"), c.str("userUuid"));
            if (m == null) throw new StubServer.Fail(StubServer.FAIL, "该用户不是班群成员");
            JsonObject p = person(s, c.str("userUuid"));
            JsonObject o = new JsonObject();
            o.addProperty("discussName", StubServer.s(g, "discussName"));
            for (String f : new String[]{"headerUrl", "name", "genderStr", "gradeName", "schoolName"}) o.addProperty(f, StubServer.s(p, f));
            o.addProperty("age", p.has("birthYear") ? Calendar.getInstance().get(Calendar.YEAR) - p.get("birthYear").getAsInt() : 0);
            o.add("joinTime", m.get("joinTime"));
            return o;
        });
        s.on("student/grouphomeworkList", c -> {
            JsonObject g = group(s, c, c.str("classGroupId"));
            String uuid = StubServer.s(c.user(), "userUuid");
            List<JsonObject> works = new ArrayList<>();
            for (JsonElement e : s.table("studentWorks")) {
                JsonObject w = e.getAsJsonObject();
                if (StubServer.s(w, "userUuid").equals(uuid) && StubServer.s(homework(s, w), "groupId").equals(StubServer.s(g, "discussId"))) works.add(w);
            }
            // Newest first: the list's month headers need each month's rows together.
            works.sort((a, b) -> Long.compare(homework(s, b).get("publishTime").getAsLong(), homework(s, a).get("publishTime").getAsLong()));
            JsonArray all = new JsonArray();
            for (JsonObject w : works) {
                JsonObject row = Homework.item(s, w);
                row.addProperty("courseName", StubServer.s(g, "learnName"));
                all.add(row);
            }
            return StubServer.items(all, c, 10);
        });

        s.on("student/listShareToMe", c -> {
            String discussId = c.str("discussId");
            List<JsonObject> groups = discussId.isEmpty() ? joined(s, c) : Collections.singletonList(group(s, c, discussId));
            List<JsonObject> shares = new ArrayList<>();
            for (JsonObject g : groups) {
                for (JsonElement e : s.table("shares")) {
                    JsonObject share = e.getAsJsonObject();
                    if (!StubServer.s(share, "discussId").equals(StubServer.s(g, "discussId"))) continue;
                    JsonObject row = share.deepCopy();
                    JsonObject teacher = person(s, StubServer.s(share, "mediaUserUuid"));
                    row.addProperty("discussName", StubServer.s(g, "discussName"));
                    row.addProperty("mediaUserName", StubServer.s(teacher, "name"));
                    row.addProperty("mediaUserHeader", StubServer.s(teacher, "headerUrl"));
                    row.addProperty("upCount", likes(s, StubServer.s(share, "mediaShareId"), "3").size());
                    row.addProperty("commentsCount", comments(s, StubServer.s(share, "mediaShareId")));
                    shares.add(row);
                }
            }
            // Newest first, as a feed.
            shares.sort((a, b) -> Long.compare(b.get("gmtCreate").getAsLong(), a.get("gmtCreate").getAsLong()));
            JsonArray all = new JsonArray();
            for (JsonObject row : shares) all.add(row);
            return StubServer.items(all, c, 10);
        });
        s.on("student/addShareHit", c -> {
            JsonObject share = s.first("shares", "mediaShareId", c.str("mediaShareId"));
            if (share == null) throw new StubServer.Fail(StubServer.FAIL, "资料不存在");
            share.addProperty("hits", share.get("hits").getAsInt() + 1);
            return "成功";
        });

        s.on("student/isClickLike", c -> {
            JsonObject like = myLike(s, c);
            JsonObject o = new JsonObject();
            o.addProperty("isClick", like != null);
            o.addProperty("clickLikeId", like == null ? "" : StubServer.s(like, "clickLikeId"));
            return o;
        });
        s.on("student/addClickLike", c -> {
            if (myLike(s, c) != null) throw new StubServer.Fail(StubServer.FAIL, "您已经点过赞了");
            int id = 1;
            for (JsonElement e : s.table("likes")) id = Math.max(id, e.getAsJsonObject().get("clickLikeId").getAsInt() + 1);
            JsonObject like = new JsonObject();
            like.addProperty("clickLikeId", id);
            like.addProperty("refId", c.need("refId", "参数错误"));
            like.addProperty("refType", c.need("refType", "参数错误"));
            like.addProperty("classGroupId", c.str("classGroupId"));
            like.addProperty("userUuid", StubServer.s(c.user(), "userUuid"));
            like.addProperty("time", System.currentTimeMillis());
            s.table("likes").add(like);
            return "点赞成功";
        });
        s.on("student/cancelClickLike", c -> {
            JsonObject like = s.first("likes", "clickLikeId", c.str("clickLikeId"));
            if (like == null || !StubServer.s(like, "userUuid").equals(StubServer.s(c.user(), "userUuid"))) {
                throw new StubServer.Fail(StubServer.FAIL, "没有这个点赞");
            }
            s.table("likes").remove(like);
            return "已取消点赞";
        });
        s.on("student/clickLikeList", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject like : likes(s, c.str("refId"), c.str("refType"))) {
                JsonObject p = person(s, StubServer.s(like, "userUuid"));
                JsonObject row = new JsonObject();
                row.addProperty("headUrl", StubServer.s(p, "headerUrl"));
                row.addProperty("userName", StubServer.s(p, "name"));
                out.add(row);
            }
            return out;
        });
    }

    /** The groups the caller belongs to, in the order of the groups table (both join lists use it). */
    private static List<JsonObject> joined(StubServer s, StubServer.Call c) {
        String uuid = StubServer.s(c.user(), "userUuid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("groups")) {
            if (member(s, StubServer.s(e.getAsJsonObject(), "discussId"), uuid) != null) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The group of that id, which the caller must belong to. */
    private static JsonObject group(StubServer s, StubServer.Call c, String discussId) {
        JsonObject g = s.first("groups", "discussId", discussId);
        if (g == null) throw new StubServer.Fail(StubServer.FAIL, "班群不存在");
        if (member(s, discussId, StubServer.s(c.user(), "userUuid")) == null) throw new StubServer.Fail(StubServer.FAIL, "您不是该班群的成员");
        return g;
    }

    private static JsonObject member(StubServer s, String discussId, String userUuid) {
        for (JsonElement e : s.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (StubServer.s(m, "discussId").equals(discussId) && StubServer.s(m, "userUuid").equals(userUuid)) return m;
        }
        return null;
    }

    /** A student's profile from "users", else a teacher's from "teachers". */
    static JsonObject person(StubServer s, String userUuid) {
        JsonObject p = s.first("users", "userUuid", userUuid);
        if (p == null) p = s.first("teachers", "userUuid", userUuid);
        return p == null ? new JsonObject() : p;
    }

    private static JsonObject info(StubServer s, JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("name", StubServer.s(g, "discussName"));
        JsonObject creator = person(s, StubServer.s(g, "createUserUuid"));
        o.addProperty("createUserName", StubServer.s(creator, "name"));
        o.addProperty("createUserSchoolName", StubServer.s(creator, "schoolName"));
        int count = 0;
        for (JsonElement e : s.table("members")) {
            if (StubServer.s(e.getAsJsonObject(), "discussId").equals(StubServer.s(g, "discussId"))) count++;
        }
        o.addProperty("memberCount", count);
        return o;
    }

    private static List<JsonObject> likes(StubServer s, String refId, String refType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (StubServer.s(like, "refId").equals(refId) && StubServer.s(like, "refType").equals(refType)) out.add(like);
        }
        return out;
    }

    /** The homework row (the Homework calls' "homework" table) of a student's work. */
    private static JsonObject homework(StubServer s, JsonObject work) {
        return s.first("homework", "homeworkId", StubServer.s(work, "homeworkId"));
    }

    /** The number of comments on a share (refType 3) in the comments table of the Homework calls. */
    private static int comments(StubServer s, String mediaShareId) {
        int n = 0;
        for (JsonElement e : s.table("comments")) {
            JsonObject row = e.getAsJsonObject();
            if (StubServer.s(row, "refType").equals("3") && StubServer.s(row, "refId").equals(mediaShareId)) n++;
        }
        return n;
    }

    private static JsonObject myLike(StubServer s, StubServer.Call c) {
        String uuid = StubServer.s(c.user(), "userUuid");
        for (JsonObject like : likes(s, c.str("refId"), c.str("refType"))) {
            if (StubServer.s(like, "userUuid").equals(uuid)) return like;
        }
        return null;
    }
}
