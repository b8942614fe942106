package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.s;

/** The stub server's calls for one area of the app: The Me tab. */
final class Mine {
    /** Profile fields that update/updateNew store as numbers; the others they store as text. */
    private static final List<String> NUMBERS = Arrays.asList("genderId", "birthYear", "birthMonth", "birthDay", "periodId");

    private Mine() {
    }

    static void register(StubServer s) {
        // The gender screen calls update, every other profile screen updateNew; both store the fields sent.
        s.on("student/update", c -> profile(c, "genderId", "genderStr"));
        s.on("student/updateNew", c -> {
            if (!c.str("birthYear").isEmpty()) {
                try {
                    if (LocalDate.of(c.num("birthYear", 0), c.num("birthMonth", 0), c.num("birthDay", 0)).isAfter(LocalDate.now())) {
                        throw new StubServer.Fail(FAIL, "时间选择无效");
                    }
                } catch (DateTimeException e) {
                    throw new StubServer.Fail(FAIL, "日期无效");
                }
            }
            return profile(c, "name", "birthYear", "birthMonth", "birthDay", "provinceCode", "provinceName", "cityCode",
                    "cityName", "areaCode", "areaName", "schoolCode", "schoolName", "gradeCode", "gradeName", "periodId");
        });
        s.on("student/uploadHeader", c -> {
            JsonObject user = c.user();
            byte[] image = StubServer.part(c, "image");
            if (image == null || image.length == 0) throw new StubServer.Fail(FAIL, "请选择图片");
            String key = "header-" + UUID.randomUUID().toString().replace("-", "") + ".png";
            s.files.put(key, image);
            user.addProperty("headerUrl", s.base() + "files/" + key);
            JsonObject o = new JsonObject();
            o.addProperty("url", s(user, "headerUrl"));
            return o;
        });
        // The region tree: provinces have the parent code "".
        s.on("student/areas", c -> select(s.table("areas"), "parentCode", c.str("areaCode")));
        s.on("student/schools", c -> select(s.table("schools"), "areaCode", c.need("areaCode", "请选择区域")));
        s.on("student/getPeriodList", c -> s.table("periods"));

        s.on("student/changePassword", c -> {
            JsonObject user = c.user();
            if (!s(user, "password").equalsIgnoreCase(c.str("oldPassword"))) throw new StubServer.Fail(FAIL, "旧密码错误");
            user.addProperty("password", c.need("newPassword", "请输入新密码"));
            return "修改成功";
        });
        s.on("student/getUnBindPhoneCode", c -> {
            if (!s(c.user(), "phone").equals(c.str("phone"))) throw new StubServer.Fail(FAIL, "请输入正确的手机号码");
            return s.sendCode(c.str("phone"));
        });
        s.on("student/checkOldPhoneCode", c -> {
            if (!s(c.user(), "phone").equals(c.str("phone"))) throw new StubServer.Fail(FAIL, "请输入正确的手机号码");
            // Checked only: changePhone takes the same code again and uses it up.
            JsonObject code = s.first("verifyCodes", "phone", c.str("phone"));
            if (code == null || !s(code, "code").equals(c.str("code"))) throw new StubServer.Fail(FAIL, "验证码错误");
            return "验证成功";
        });
        s.on("student/getNewBindPhoneCode", c -> {
            c.user();
            String phone = c.str("phone");
            if (!phone.matches("1\\d{10}")) throw new StubServer.Fail(FAIL, "手机号格式不正确");
            if (s.first("users", "phone", phone) != null) throw new StubServer.Fail(FAIL, "该手机号已被绑定");
            return s.sendCode(phone);
        });
        s.on("student/changePhone", c -> {
            JsonObject user = c.user();
            if (!s(user, "phone").equals(c.str("oldPhone"))) throw new StubServer.Fail(FAIL, "原手机号不正确");
            String phone = c.str("newPhone");
            if (s.first("users", "phone", phone) != null) throw new StubServer.Fail(FAIL, "该手机号已被绑定");
            s.checkCode(c.str("oldPhone"), c.str("oldCode"));
            s.checkCode(phone, c.str("newCode"));
            user.addProperty("phone", phone);
            user.addProperty("password", c.need("newPassword", "请输入密码"));
            return "修改成功";
        });
        // The app clears its token as it sends this, so a call without one has nothing left to end.
        s.on("student/logout", c -> {
            String token = c.ex.getRequestHeaders().getFirst("jxhdapitoken");
            JsonObject row = token == null ? null : s.first("tokens", "token", token);
            if (row != null) s.table("tokens").remove(row);
            return "退出成功";
        });

        s.on("student/toMeSystemMessageList", c -> {
            String uuid = s(c.user(), "userUuid");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("messages")) {
                String to = s(e.getAsJsonObject(), "userUuid");
                if (to.isEmpty() || to.equals(uuid)) mine.add(e.getAsJsonObject());
            }
            mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("gmtCreate").getAsLong()).reversed());
            return StubServer.items(mine, c, 20);
        });
        // Newest first, each browse row joined with its book.
        s.on("student/currBroweBooks", c -> {
            List<JsonObject> rows = select(s.table("browse"), "userUuid", s(c.user(), "userUuid"));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
            JsonArray books = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject book = s.first("books", "id", s(r, "bookId"));
                if (book != null) books.add(book);
            }
            return books;
        });
        s.on("student/deleteBroweBooks", c -> {
            for (JsonObject r : select(s.table("browse"), "userUuid", s(c.user(), "userUuid"))) s.table("browse").remove(r);
            return "清除成功";
        });
        // The newest version the seed offers.
        s.on("student/androidPad", c -> {
            JsonObject newest = null;
            for (JsonElement e : s.table("versions")) {
                if (newest == null || e.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = e.getAsJsonObject();
            }
            return newest;
        });
        s.on("student/addFeedback", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userUuid", s(c.user(), "userUuid"));
            row.addProperty("content", c.need("content", "请先输入您的意见"));
            row.addProperty("time", System.currentTimeMillis());
            s.table("feedback").add(row);
            return "感谢您的反馈";
        });

        // The mistake book: what the caller collected (table "collections" of the content pages), counted by
        // subject; the id is the subject's, which the collection list (listMyCollections) then filters by.
        s.on("student/myCollectionsGroup", c -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject row : select(s.table("collections"), "userUuid", s(c.user(), "userUuid"))) {
                JsonObject content = s.first("contents", "id", s(row, "contentId"));
                if (content == null) continue;
                JsonObject group = groups.get(s(content, "subjectId"));
                if (group == null) {
                    group = new JsonObject();
                    group.add("id", content.get("subjectId"));
                    JsonObject subject = s.first("learns", "learnId", s(content, "subjectId"));
                    group.addProperty("name", subject == null ? "" : s(subject, "learnName"));
                    group.addProperty("count", 0);
                    groups.put(s(content, "subjectId"), group);
                }
                group.addProperty("count", group.get("count").getAsInt() + 1);
            }
            return groups.values();
        });
        // The mistake book: the caller's wrong answers by subject.
        s.on("student/wrongQuestionList", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject q : select(s.table("wrongQuestions"), "userUuid", s(c.user(), "userUuid"))) {
                if (s(q, "subjectId").equals(c.str("subjectId"))) mine.add(q);
            }
            return StubServer.items(mine, c, 10);
        });
        s.on("student/delWrongQuestion", c -> {
            JsonObject q = s.first("wrongQuestions", "wrongQuestionId", c.str("wrongQuestionId"));
            if (q == null || !s(q, "userUuid").equals(s(c.user(), "userUuid"))) throw new StubServer.Fail(FAIL, "错题不存在");
            s.table("wrongQuestions").remove(q);
            return "删除成功";
        });
    }

    /** Stores on the caller's row each of the fields the call carries. */
    private static String profile(StubServer.Call c, String... fields) {
        JsonObject user = c.user();
        for (String f : fields) {
            if (!c.p.containsKey(f)) continue;
            if (NUMBERS.contains(f)) {
                user.addProperty(f, c.num(f, 0));
            } else {
                user.addProperty(f, c.str(f));
            }
        }
        return "修改成功";
    }

    private static List<JsonObject> select(JsonArray table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            if (s(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }
}
