package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.s;

/**
 * The stub server's calls for one area of the app: The classroom tab. Books of each kind are the
 * "books" rows whose specialBookType ends in the kind; an English book's catalogue is the
 * "bookIndexes" rows of that book (a tree by listParentid, 0 for the root), a listening unit's
 * exam the "hearingExams" row of its index, and each submitted exam a "hearingRecords" row scored
 * here against the exam's rightOptionId. The units' audio (short WAV tones) and the book and
 * banner pages are made here.
 */
final class Classroom {
    private static final String WORKBOOK = "ZUOYEBEN", LISTENING = "TINLI", READING = "SONGDU", SCIENCE = "KEXUESHIJIAN";

    private Classroom() {
    }

    static void register(StubServer s) {
        // type is the period minus one: 1 primary, 2 junior.
        s.on("student/banners", c -> s.rows("banners", c, "type:type"));
        s.on("activity/bannerDetail", c -> {
            JsonObject banner = s.first("banners", "id", c.str("id"));
            if (banner == null) throw new StubServer.Fail(404, "没有这个活动");
            return StubServer.html(s(banner, "topic"), s(banner, "content"));
        });
        s.on("student/getLearnAndGradeList", c -> {
            c.need("periodId", "请选择学段");
            JsonObject o = new JsonObject();
            o.add("learnList", s.rows("learns", c, "periodId:periodId"));
            o.add("gradeList", s.rows("grades", c, "periodId:periodId"));
            return o;
        });
        s.on("student/subjects", c -> {
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (JsonElement e : s.rows("learns", c, "periodId:periodId")) {
                JsonObject subject = new JsonObject();
                subject.add("subjectId", e.getAsJsonObject().get("learnId"));
                subject.add("subjectName", e.getAsJsonObject().get("learnName"));
                subjects.put(s(subject, "subjectId"), subject);
            }
            return subjects.values();
        });
        // Grades as parameters; hasBooks keeps those of the period that have a book.
        s.on("student/gradesUnderPeriod", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.rows("grades", c, "periodId:periodId")) {
                String grade = s(e.getAsJsonObject(), "gradeId");
                if (c.str("hasBooks").equals("true") && s.first("books", "bookGrade", grade) == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(grade));
                o.addProperty("parameterName", s(e.getAsJsonObject(), "gradeName"));
                o.addProperty("parameterValue", grade);
                out.add(o);
            }
            return out;
        });
        // [{period, subList: [{grade, subList: [terms]}]}], each entry {id, value, subList}.
        s.on("student/gradesAndTermUnderPeriod", c -> {
            JsonObject period = s.first("periods", "periodId", c.need("periodId", "请选择学段"));
            if (period == null) throw new StubServer.Fail(FAIL, "请选择学段");
            JsonArray terms = new JsonArray();
            for (JsonElement e : s.table("terms")) terms.add(entry(e, "termId", "termName", null));
            JsonArray grades = new JsonArray();
            for (JsonElement e : s.rows("grades", c, "periodId:periodId")) grades.add(entry(e, "gradeId", "gradeName", terms));
            JsonArray out = new JsonArray();
            out.add(entry(period, "periodId", "periodName", grades));
            return out;
        });
        s.on("student/courseResources", c -> s.page(s.rows("books", c, "studyPhase:periodId", "book:subjectId",
                "bookGrade:gradeId", "bookTerm:termId", "bookVersion:versionId"), c));
        s.on("student/homeWorkBooks", c -> s.page(books(s, c, WORKBOOK), c));
        s.on("student/englishBooks", c -> s.page(books(s, c, LISTENING), c));
        s.on("student/classicsReading", c -> {
            c.p.put("pageNum", c.str("pageIndex"));
            c.p.put("limit", c.str("pageSize"));
            return s.page(books(s, c, READING), c);
        });
        s.on("student/science", c -> s.page(books(s, c, SCIENCE), c));

        s.on("student/bookDetailWithIndex", c -> {
            JsonObject book = s.first("books", "id", c.str("bookId"));
            if (book == null) throw new StubServer.Fail(FAIL, "没有这本书");
            s.browse(c, s(book, "id"));
            JsonObject o = new JsonObject();
            o.add("book", book);
            o.add("bookIndexList", indexes(s, s(book, "id"), "0"));
            return o;
        });
        s.on("student/hearingExamDetail", c -> {
            JsonObject exam = s.first("hearingExams", "indexId", c.str("indexId"));
            if (exam == null) throw new StubServer.Fail(FAIL, "这一单元还没有听力练习");
            exam.addProperty("broweNum", exam.get("broweNum").getAsInt() + 1);
            return detail(s, exam, null);
        });
        s.on("student/hearingRecordLogs", c -> submit(s, c));
        s.on("student/myHearingExamDetail", c -> {
            JsonObject record = record(s, c, c.str("batchId"));
            JsonObject exam = s.first("hearingExams", "id", s(record, "bigExamId"));
            JsonObject o = new JsonObject();
            o.addProperty("name", s(record, "bigExamName"));
            o.addProperty("bigExamUnit", s(record, "bigExamUnit"));
            o.addProperty("date", s(record, "createDate"));
            o.addProperty("myRightRate", s(record, "rightRate"));
            int right = 0, total = 0;
            for (JsonElement e : s.table("hearingRecords")) {
                if (!s(e.getAsJsonObject(), "bigExamId").equals(s(record, "bigExamId"))) continue;
                right += e.getAsJsonObject().get("rightCount").getAsInt();
                total += e.getAsJsonObject().getAsJsonArray("answers").size();
            }
            o.addProperty("totalRightRate", rate(right, total));
            JsonArray info = new JsonArray();
            for (JsonElement a : record.getAsJsonArray("answers")) {
                JsonObject i = new JsonObject();
                i.addProperty("index", info.size() + 1);
                i.add("rightFlag", a.getAsJsonObject().get("rightFlag"));
                info.add(i);
            }
            o.add("questionAnswerInfo", info);
            o.add("examDetail", detail(s, exam, record.getAsJsonArray("answers")));
            return o;
        });
        // The caller's practice, newest first.
        s.on("student/hearingCurrExes", c -> {
            String user = s(c.user(), "userUuid");
            JsonArray records = s.table("hearingRecords"), mine = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i).getAsJsonObject();
                if (!s(r, "userUuid").equals(user)) continue;
                JsonObject o = new JsonObject();
                o.add("batchId", r.get("id"));
                o.add("bigExamId", r.get("bigExamId"));
                o.add("bookId", r.get("bookId"));
                o.add("name", r.get("bigExamName"));
                o.add("bigExamUnit", r.get("bigExamUnit"));
                o.add("broweNum", s.first("hearingExams", "id", s(r, "bigExamId")).get("broweNum"));
                o.add("createDate", r.get("createDate"));
                o.add("rightRate", r.get("rightRate"));
                mine.add(o);
            }
            return s.page(mine, c);
        });

        for (JsonElement e : s.table("bookIndexes")) {
            String audio = s(e.getAsJsonObject(), "videoUrl");
            if (audio.startsWith(s.base() + "files/")) s.files.put(audio.substring(audio.lastIndexOf('/') + 1), wav(3));
            String words = s(e.getAsJsonObject(), "url");
            if (words.startsWith(s.base() + "files/")) s.files.put(words.substring(words.lastIndexOf('/') + 1), StubServer.html(s(e.getAsJsonObject(), "listName"), s(e.getAsJsonObject(), "hearingContent")));
        }
        for (JsonElement e : s.table("books")) {
            String url = s(e.getAsJsonObject(), "url");
            if (url.startsWith(s.base() + "files/")) s.files.put(url.substring(url.lastIndexOf('/') + 1), StubServer.html(s(e.getAsJsonObject(), "bookTitle"), s(e.getAsJsonObject(), "publishName")));
        }
    }

    /** Books of the period (if asked) whose specialBookType ends in kind, by the grade and subject asked. */
    private static JsonArray books(StubServer s, StubServer.Call c, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.rows("books", c, "studyPhase:periodId", "bookGrade:bookGrade", "book:subjectId")) {
            if (s(e.getAsJsonObject(), "specialBookType").endsWith(kind)) out.add(e);
        }
        return out;
    }

    private static JsonObject entry(JsonElement row, String id, String value, JsonArray subList) {
        JsonObject o = new JsonObject();
        o.add("id", row.getAsJsonObject().get(id));
        o.add("value", row.getAsJsonObject().get(value));
        if (subList != null) o.add("subList", subList);
        return o;
    }

    /** The book's index entries under parentId, each with its own as sonIndexs. */
    private static JsonArray indexes(StubServer s, String bookId, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("bookIndexes")) {
            JsonObject row = e.getAsJsonObject();
            if (!s(row, "listBookid").equals(bookId) || !s(row, "listParentid").equals(parentId)) continue;
            JsonObject node = row.deepCopy();
            node.add("sonIndexs", indexes(s, bookId, s(row, "id")));
            out.add(node);
        }
        return out;
    }

    private static JsonObject option(JsonObject question, String id) {
        for (JsonElement o : question.getAsJsonArray("options")) {
            if (s(o.getAsJsonObject(), "id").equals(id)) return o.getAsJsonObject();
        }
        return null;
    }

    /** The exam as the app reads it: its unit's audio, and per question the right option (and the one chosen, given answers). */
    private static JsonObject detail(StubServer s, JsonObject exam, JsonArray answers) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"id", "content", "analysis", "broweNum"}) o.add(field, exam.get(field));
        o.addProperty("audioHtml", s(s.first("bookIndexes", "id", s(exam, "indexId")), "videoUrl"));
        JsonArray questions = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("exams")) {
            JsonObject q = e.getAsJsonObject(), out = new JsonObject();
            out.add("id", q.get("id"));
            out.add("content", q.get("content"));
            out.add("options", q.get("options"));
            out.add("rightOption", option(q, s(q, "rightOptionId")));
            if (answers != null) out.add("myOption", option(q, s(answers.get(questions.size()).getAsJsonObject(), "optionId")));
            questions.add(out);
        }
        o.add("exams", questions);
        return o;
    }

    /** Scores the chosen options against the exam's right ones and keeps the record; the flags sent are not trusted. */
    private static JsonObject submit(StubServer s, StubServer.Call c) {
        JsonObject user = c.user();
        JsonObject exam = s.first("hearingExams", "id", c.str("bigExamId"));
        if (exam == null) throw new StubServer.Fail(FAIL, "没有这份听力练习");
        JsonArray questions = exam.getAsJsonArray("exams");
        String[] ids = c.str("smallExamIds").split(","), options = c.str("optionIds").split(",");
        if (ids.length != questions.size() || options.length != ids.length) throw new StubServer.Fail(FAIL, "题目还没完成哦");
        JsonArray answers = new JsonArray();
        int right = 0;
        for (int i = 0; i < ids.length; i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            if (!s(q, "id").equals(ids[i]) || option(q, options[i]) == null) throw new StubServer.Fail(FAIL, "答案与题目不符");
            JsonObject a = new JsonObject();
            a.addProperty("smallExamId", Integer.parseInt(ids[i]));
            a.addProperty("optionId", Integer.parseInt(options[i]));
            a.addProperty("rightFlag", s(q, "rightOptionId").equals(options[i]) ? 1 : 0);
            right += a.get("rightFlag").getAsInt();
            answers.add(a);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", s.table("hearingRecords").size() + 1);
        record.addProperty("userUuid", s(user, "userUuid"));
        record.add("bigExamId", exam.get("id"));
        record.addProperty("bookId", c.num("bookId", 0));
        record.addProperty("bigExamName", c.str("bigExamName"));
        record.addProperty("bigExamUnit", c.str("bigExamUnit"));
        record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.addProperty("rightCount", right);
        record.addProperty("rightRate", rate(right, answers.size()));
        record.add("answers", answers);
        s.table("hearingRecords").add(record);
        JsonObject o = new JsonObject();
        for (String field : new String[]{"id", "userUuid", "bigExamId"}) o.add(field, record.get(field));
        return o;
    }

    /** The caller's own record of that id. */
    private static JsonObject record(StubServer s, StubServer.Call c, String id) {
        JsonObject record = s.first("hearingRecords", "id", id);
        if (record == null || !s(record, "userUuid").equals(s(c.user(), "userUuid"))) throw new StubServer.Fail(FAIL, "没有这次练习记录");
        return record;
    }

    private static String rate(int right, int total) {
        return (total == 0 ? 0 : Math.round(right * 100f / total)) + "%";
    }

    /** A mono 8 kHz WAV of the given length: a 440 Hz tone. */
    static byte[] wav(int seconds) {
        byte[] pcm = new byte[8000 * seconds];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(8000, 8, 1, false, false), pcm.length),
                    AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
