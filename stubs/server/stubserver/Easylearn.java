package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * The stub server's calls for one area of the app: Scan, books and materials.
 * <p>
 * Tables: "bookIndexes" (book catalogues, flat, by listParentid), "contents" (the items under the
 * catalogue's nodes: questions, pictures, videos, materials; each has a page files/content-ID.html),
 * "wordLists" (word-list pages files/words-INDEXID.html), "qrCodes" and "scans" (scan history),
 * "collections", and for the materials library "materials", "materialTypes", "chapters" (chapters
 * and, under them, knowledge points). Books are the classroom's "books" table.
 * <p>
 * A QR code points at qr.html?id=N on this server; the page records a scan for the userUuid the
 * app appends (with requestSource=APP; a token, when given, must be that user's). At start the QR
 * images are written as PNGs into the folder "qr" beside the build's test-classes (target/qr/qr-N.png
 * for the README's build), with no-code.png, an image without a code.
 * <p>
 * Licence: no course is paid for. permissionList answers an empty list, activeNoCheck refuses
 * every code, and the material detail calls and otherPermissionUrl (a paid outside link) refuse.
 */
final class Easylearn {
    private Easylearn() {
    }

    static void register(StubServer s) {
        pages(s);
        qrImages(s);

        // ------------------------------------------------ scan
        s.on("qr.html", c -> {
            JsonObject qr = s.first("qrCodes", "qrProjectListId", c.str("id"));
            if (qr == null) return StubServer.html("二维码无效", "没有找到这个二维码的内容。");
            JsonObject user = s.first("users", "userUuid", c.str("userUuid"));
            JsonObject token = s.first("tokens", "token", c.str("token"));
            boolean tokenOk = c.str("token").isEmpty() || token != null && StubServer.s(token, "userUuid").equals(c.str("userUuid"));
            if (user != null && "APP".equals(c.str("requestSource")) && tokenOk) {
                JsonObject scan = new JsonObject();
                scan.addProperty("userUuid", StubServer.s(user, "userUuid"));
                scan.add("qrProjectListId", qr.get("qrProjectListId"));
                scan.addProperty("createTime", System.currentTimeMillis());
                s.table("scans").add(scan);
            }
            return s.files.get("content-" + StubServer.s(qr, "contentId") + ".html");
        });
        s.on("student/scanHistory", c -> {
            String uuid = StubServer.s(c.user(), "userUuid");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("scans")) {
                JsonObject scan = e.getAsJsonObject();
                if (!StubServer.s(scan, "userUuid").equals(uuid)) continue;
                JsonObject qr = s.first("qrCodes", "qrProjectListId", StubServer.s(scan, "qrProjectListId"));
                JsonObject o = item(s, s.first("contents", "id", StubServer.s(qr, "contentId")));
                o.add("qrProjectListId", qr.get("qrProjectListId"));
                o.add("qrProjectContent", qr.get("qrProjectContent"));
                o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(scan.get("createTime").getAsLong())));
                mine.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", slice(reversed(mine), c.num("pageIndex", 0), c.num("pageSize", 20)));
            return o;
        });
        s.on("student/removeAllHistory", c -> {
            String uuid = StubServer.s(c.user(), "userUuid");
            remove(s.table("scans"), "userUuid", uuid);
            return "删除成功";
        });
        s.on("student/getDetailPageUrl", c -> {
            JsonObject qr = s.first("qrCodes", "qrProjectListId", c.need("qrProjectListId", "参数错误"));
            if (qr == null) throw new StubServer.Fail(StubServer.FAIL, "内容不存在");
            return s.base() + "files/content-" + StubServer.s(qr, "contentId") + ".html";
        });

        // ------------------------------------------------ counters, related videos, collections
        s.on("student/updataBrowerNum", c -> {
            JsonObject row = "BOOK".equals(c.str("type")) ? s.first("books", "id", c.str("id")) : s.first("contents", "id", c.str("id"));
            if (row == null) throw new StubServer.Fail(StubServer.FAIL, "内容不存在");
            row.addProperty("browerNum", row.get("browerNum").getAsInt() + 1);
            return "";
        });
        s.on("student/stateForBookWithUrl", c -> {
            s.browse(c, c.need("bookId", "参数错误"));
            return "";
        });
        s.on("student/relatedVideos", c -> {
            JsonObject content = content(s, c.str("contentId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("contents")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("contentType").getAsInt() != 5 || v == content || !StubServer.s(v, "subjectId").equals(StubServer.s(content, "subjectId"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", v.get("id"));
                o.add("title", v.get("examTitle"));
                o.addProperty("url", s.base() + "files/content-" + StubServer.s(v, "id") + ".html");
                o.add("browerNum", v.get("browerNum"));
                out.add(o);
            }
            return out;
        });
        s.on("student/collectionId", c -> collected(s, c, c.str("uniqueId")) != null);
        s.on("student/collect", c -> {
            JsonObject row = collected(s, c, c.str("contentId"));
            if (row != null) {
                s.table("collections").remove(row);
                return "取消收藏成功";
            }
            collect(s, c, c.str("contentId"));
            return "收藏成功";
        });
        s.on("student/addToCollection", c -> {
            if (collected(s, c, c.str("examId")) == null) collect(s, c, c.str("examId"));
            return "收藏成功";
        });
        s.on("student/cancelToCollection", c -> {
            JsonObject row = collected(s, c, c.str("examId"));
            if (row != null) s.table("collections").remove(row);
            return "取消收藏成功";
        });
        s.on("student/collectItems", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : collections(s, c)) {
                JsonObject content = s.first("contents", "id", StubServer.s(row, "contentId"));
                if (!c.str("subjectId").isEmpty() && !StubServer.s(content, "subjectId").equals(c.str("subjectId"))) continue;
                JsonObject o = item(s, content);
                o.addProperty("id", out.size() + 1);
                o.add("collectorUuid", row.get("userUuid"));
                o.addProperty("isCollect", true);
                o.add("subjectIds", content.get("subjectId"));
                o.add("browerNum", content.get("browerNum"));
                o.addProperty("videoLength", "");
                o.addProperty("url", s.base() + "files/content-" + StubServer.s(content, "id") + ".html");
                o.add("createTime", row.get("createTime"));
                out.add(o);
            }
            return out;
        });
        s.on("student/listMyCollections", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : collections(s, c)) {
                JsonObject content = s.first("contents", "id", StubServer.s(row, "contentId"));
                if (c.num("indexId", 0) == 0 || StubServer.s(content, "subjectId").equals(c.str("indexId"))) out.add(exam(content));
            }
            return slice(out, c.num("pageNum", 1) - 1, c.num("pageSize", 10));
        });

        // ------------------------------------------------ books, catalogues, items under nodes, search
        s.on("student/bookIndexLists", c -> {
            String bookId = c.need("bookId", "参数错误");
            s.browse(c, bookId);
            return sons(s, bookId, "0");
        });
        s.on("student/examsUnderIndex", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.rows("contents", c, "indexId:indexId")) out.add(exam(e.getAsJsonObject()));
            return slice(out, c.num("pageNum", 0), c.num("pageSize", 10));
        });
        s.on("student/examDetail", c -> s.base() + "files/content-" + StubServer.s(content(s, c.str("examId")), "id") + ".html");
        s.on("student/searchExam", c -> {
            String key = c.need("keyWord", "搜索内容不能为空");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("contents")) {
                if (StubServer.s(e.getAsJsonObject(), "examTitle").replaceAll("<[^>]*>", "").contains(key)) out.add(exam(e.getAsJsonObject()));
            }
            return slice(out, c.num("pageNum", 0), c.num("pageSize", 10));
        });
        s.on("student/easyAllGrades", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("periods")) {
                JsonObject period = e.getAsJsonObject();
                JsonArray grades = new JsonArray();
                for (JsonElement g : s.table("grades")) {
                    if (StubServer.s(g.getAsJsonObject(), "periodId").equals(StubServer.s(period, "periodId"))) grades.add(pair(g.getAsJsonObject(), "gradeId", "gradeName"));
                }
                JsonObject o = pair(period, "periodId", "periodName");
                o.add("subList", grades);
                out.add(o);
            }
            return out;
        });
        s.on("student/books", c -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement e : s.rows("books", c, "book:subjectId", "bookGrade:gradeId", "studyPhase:studyPhase")) {
                if ("EASY".equals(StubServer.s(e.getAsJsonObject(), "bookFrom"))) books.add(e.getAsJsonObject());
            }
            String by = "BROWER_NUM".equals(c.str("sort")) ? "browerNum" : "publishTime";
            books.sort(Comparator.comparing((JsonObject b) -> by.equals("browerNum") ? String.format("%09d", b.get(by).getAsInt()) : StubServer.s(b, by)).reversed());
            JsonArray out = new JsonArray();
            books.forEach(out::add);
            return out;
        });

        // ------------------------------------------------ materials library (licence gate stays shut)
        s.on("student/permissionList", c -> {
            c.user();
            return new JsonArray();
        });
        s.on("student/activeNoCheck", c -> {
            c.user();
            throw new StubServer.Fail(StubServer.FAIL, "激活码无效或已被使用");
        });
        s.on("student/getMyActiveCourse", c -> {
            c.user();
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            o.addProperty("total", 0);
            return o;
        });
        s.on("student/courseBySearch", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("books", c, "bookGrade:gradeId", "bookTerm:semesterId", "bookVersion:textbookId")) {
                JsonObject b = e.getAsJsonObject();
                if (!"ZHUGAO".equals(StubServer.s(b, "bookFrom")) || !StubServer.s(b, "bookTitle").contains(c.str("courseName"))) continue;
                JsonObject o = new JsonObject();
                o.add("courseId", b.get("id"));
                o.add("courseName", b.get("bookTitle"));
                o.add("subjectId", b.get("book"));
                o.add("subjectName", b.get("bookTitle"));
                o.add("publishName", b.get("publishName"));
                o.add("courseISBN", b.get("courseISBN"));
                o.add("activeCover", b.get("bookPreview"));
                o.add("activeFlag", b.get("activeFlag"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("courseList", list);
            return o;
        });
        s.on("student/getTextAndTerms", c -> {
            JsonObject o = new JsonObject();
            JsonArray texts = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("textbookId", 1);
            text.addProperty("textbookName", "人教版");
            texts.add(text);
            o.add("texts", texts);
            o.add("terms", s.table("terms"));
            return o;
        });
        s.on("student/getMaterialListNeedOrderNew", c -> {
            // materialId is "<courseId>-0-0-0", then the chapter id and the knowledge point id when chosen.
            String[] ids = c.need("materialId", "参数错误").split("-");
            s.browse(c, ids[0]);
            List<String> types = Arrays.asList(c.str("materialType").split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("materials")) {
                JsonObject m = e.getAsJsonObject();
                if (!StubServer.s(m, "courseId").equals(ids[0])
                        || ids.length > 4 && !StubServer.s(m, "chapterId").equals(ids[4])
                        || ids.length > 5 && !StubServer.s(m, "pointId").equals(ids[5])
                        || !c.str("materialType").isEmpty() && !types.contains(StubServer.s(m, "typeId"))
                        || !StubServer.s(m, "materialName").contains(c.str("materialName"))) continue;
                out.add(material(s, m));
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", out.size());
            o.add("items", slice(out, c.num("offset", 0), c.num("pageSize", 10)));
            return o;
        });
        s.on("student/getTypeBySubject", c -> s.rows("materialTypes", c, "courseId:courseId"));
        s.on("student/getSubjectListByBaseIdV2", c -> {
            c.need("courseId", "参数错误");
            // Without a chapterId, the course's chapters (parentId 0): rows() takes a 0 for "all".
            JsonArray out = new JsonArray();
            for (JsonElement e : s.rows("chapters", c, "courseId:courseId")) {
                if (StubServer.s(e.getAsJsonObject(), "parentId").equals(String.valueOf(c.num("chapterId", 0)))) out.add(e);
            }
            return out;
        });
        s.on("student/updateMaterialHeat", c -> {
            JsonObject m = s.first("materials", "materialId", c.str("materialId"));
            if (m == null) throw new StubServer.Fail(StubServer.FAIL, "资料不存在");
            m.addProperty("heat", m.get("heat").getAsInt() + 1);
            return "";
        });
        s.on("student/getMaterialById", c -> {
            c.user();
            throw new StubServer.Fail(StubServer.FAIL, "该课程尚未激活");
        });
        s.on("student/getMaterialListById", c -> {
            c.user();
            throw new StubServer.Fail(StubServer.FAIL, "该课程尚未激活");
        });
        s.on("student/otherPermissionUrl", c -> {
            c.user();
            throw new StubServer.Fail(StubServer.FAIL, "该资源尚未开通");
        });
    }

    // ---------------------------------------------------------------- rows

    private static JsonObject content(StubServer s, String id) {
        JsonObject content = s.first("contents", "id", id);
        if (content == null) throw new StubServer.Fail(StubServer.FAIL, "内容不存在");
        return content;
    }

    /** A content row as a list item of the scan history and the collections. */
    private static JsonObject item(StubServer s, JsonObject content) {
        JsonObject o = new JsonObject();
        o.add("contentId", content.get("id"));
        o.addProperty("contentType", content.get("contentType").getAsInt() == 5 ? "FILE" : "EXAMDATA");
        o.add("contentType1", content.get("contentType"));
        o.add("contentText", content.get("examTitle"));
        return o;
    }

    /** A content row as the item list's ExamsUnder. */
    private static JsonObject exam(JsonObject content) {
        JsonObject o = new JsonObject();
        o.add("examId", content.get("id"));
        o.add("examTitle", content.get("examTitle"));
        o.add("examType", content.get("examType"));
        o.add("contentType", content.get("contentType"));
        o.add("browerNum", content.get("browerNum"));
        o.add("examSubject", content.get("subjectId"));
        return o;
    }

    private static JsonObject pair(JsonObject row, String id, String value) {
        JsonObject o = new JsonObject();
        o.add("id", row.get(id));
        o.add("value", row.get(value));
        return o;
    }

    /** The catalogue nodes under parent, each with its own sonIndexs. */
    private static JsonArray sons(StubServer s, String bookId, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("bookIndexes")) {
            JsonObject node = e.getAsJsonObject();
            if (!StubServer.s(node, "listBookid").equals(bookId) || !StubServer.s(node, "listParentid").equals(parent)) continue;
            JsonObject o = node.deepCopy();
            o.add("sonIndexs", sons(s, bookId, StubServer.s(node, "id")));
            out.add(o);
        }
        return out;
    }

    /** A material with all five resource lists, empty where it has none. */
    private static JsonObject material(StubServer s, JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject info = o.getAsJsonObject("materialInfo");
        for (String list : new String[]{"resImgList", "resAudioList", "resVideoList", "resDocList", "outsideList"}) {
            if (!info.has(list)) info.add(list, new JsonArray());
        }
        JsonObject type = s.first("materialTypes", "typeId", StubServer.s(m, "typeId"));
        o.add("typeName", type == null ? null : type.get("typeName"));
        return o;
    }

    private static JsonObject collected(StubServer s, StubServer.Call c, String contentId) {
        for (JsonObject row : collections(s, c)) {
            if (StubServer.s(row, "contentId").equals(contentId)) return row;
        }
        return null;
    }

    private static void collect(StubServer s, StubServer.Call c, String contentId) {
        JsonObject content = content(s, contentId);
        JsonObject row = new JsonObject();
        row.addProperty("userUuid", StubServer.s(c.user(), "userUuid"));
        row.add("contentId", content.get("id"));
        row.add("contentType", content.get("contentType"));
        row.addProperty("createTime", System.currentTimeMillis());
        s.table("collections").add(row);
    }

    /** The caller's collections, newest first. */
    private static List<JsonObject> collections(StubServer s, StubServer.Call c) {
        String uuid = StubServer.s(c.user(), "userUuid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("collections")) {
            if (StubServer.s(e.getAsJsonObject(), "userUuid").equals(uuid)) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray reversed(JsonArray all) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        return out;
    }

    private static void remove(JsonArray table, String field, String value) {
        for (int i = table.size() - 1; i >= 0; i--) {
            if (StubServer.s(table.get(i).getAsJsonObject(), field).equals(value)) table.remove(i);
        }
    }

    /** Page page (from 0) of size rows. */
    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page) * size; i < Math.min(all.size(), (Math.max(0, page) + 1) * size); i++) out.add(all.get(i));
        return out;
    }

    // ---------------------------------------------------------------- files

    /** Content pages, word lists and the document, served at files/KEY. */
    private static void pages(StubServer s) {
        for (JsonElement e : s.table("contents")) {
            JsonObject c = e.getAsJsonObject();
            s.files.put("content-" + StubServer.s(c, "id") + ".html", StubServer.html(StubServer.s(c, "examTitle").replaceAll("<[^>]*>", ""), StubServer.s(c, "text")));
        }
        for (JsonElement e : s.table("wordLists")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject node = s.first("bookIndexes", "id", StubServer.s(w, "indexId"));
            s.files.put("words-" + StubServer.s(w, "indexId") + ".html", StubServer.html(StubServer.s(node, "listName"), StubServer.s(w, "words")
                    + "<p id=\"score\"></p><script>function onScore(r){document.getElementById('score').textContent=atob(r);}</script>"
                    + "<button onclick=\"Android_Skegn_Engine.skegn_start('{&quot;coreType&quot;:&quot;word.eval&quot;}','onScore')\">开始</button>"
                    + "<button onclick=\"Android_Skegn_Engine.skegn_stop()\">停止</button>"
                    + "<button onclick=\"Android_Skegn_Engine.playback()\">回放</button>"));
        }
        s.files.put("doc-1.pdf", StubServer.sample("doc-1.pdf", 1));
    }

    /** Writes each QR code (and an image without one) as a PNG into the build's "qr" folder, printing the folder once. */
    private static void qrImages(StubServer s) {
        try {
            // This class's file lies in <build folder>/test-classes/stubserver/.
            Path dir = Paths.get(Easylearn.class.getResource("Easylearn.class").toURI()).getParent().getParent().getParent().resolve("qr");
            Files.createDirectories(dir);
            for (JsonElement e : s.table("qrCodes")) {
                String id = StubServer.s(e.getAsJsonObject(), "qrProjectListId");
                BitMatrix m = new QRCodeWriter().encode(s.base() + "qr.html?id=" + id, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
                }
                ImageIO.write(img, "png", dir.resolve("qr-" + id + ".png").toFile());
            }
            Files.write(dir.resolve("no-code.png"), StubServer.png("no-code.png"));
            System.out.println("QR codes: " + dir + File.separator + "qr-N.png (N = 1.." + s.table("qrCodes").size() + "), no code: no-code.png");
        } catch (IOException | WriterException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
