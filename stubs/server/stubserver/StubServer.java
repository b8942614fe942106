package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server (MyInterface.URL, IMGE_URL and BANNER_URL), which can't be had
 * here. The data starts from one seed file (stubs/server/seed.json, relative to the working
 * directory; the system property "stubserver.seed" names another) and lives in memory as tables of
 * JSON rows; "{base}" in the seed becomes this server's root URL. Every answer is computed from
 * those tables and the request.
 * <p>
 * Paths: student/&lt;Api method&gt; (form fields or query parameters named as the callers' map
 * keys), the paths MyInterface names, and files/&lt;key&gt; for stored uploads and the images the
 * seed names (small generated PNGs). Answers are {success, code, msg, data}; the codes are those
 * utils.MySubscriber reads: 30005 when a call needs a login and has no token (guests send
 * "guest: true" and no token), 30002 for an unknown token, 20003 for a token that a later login of
 * the same user replaced. Verify codes are printed as "code for PHONE: 123456" (there is no SMS).
 */
public class StubServer {
    static final int OK = 200, FAIL = 10001, TOKEN_REPLACED = 20003, TOKEN_INVALID = 30002, NEED_LOGIN = 30005;

    /** A refused call: answered as {success:false, code, msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Endpoint {
        Object answer(Call c) throws Exception;
    }

    /** One request: its parameters (query and form fields), headers and body. */
    class Call {
        final Map<String, String> p = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        /** The content type of an answer given as bytes (an endpoint may set another). */
        String type = "text/html; charset=utf-8";

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = readAll(ex.getRequestBody());
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key, String msg) {
            if (str(key).isEmpty()) throw new Fail(FAIL, msg);
            return str(key);
        }

        /** The logged-in user of this request's token, or the refusal MySubscriber acts on. */
        JsonObject user() {
            String token = ex.getRequestHeaders().getFirst("jxhdapitoken");
            if (token == null || token.isEmpty()) throw new Fail(NEED_LOGIN, "请先登录");
            JsonObject t = first("tokens", "token", token);
            if (t == null) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            if (!t.get("valid").getAsBoolean()) throw new Fail(TOKEN_REPLACED, "您的账号已在其他设备登录");
            return first("users", "userUuid", s(t, "userUuid"));
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Files served at files/&lt;key&gt;: the seed's images and what the areas store (uploads, pages, audio). */
    final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private JsonObject db;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + port() + "/";
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)
                .replace("{base}", base);
        db = new JsonParser().parse(seed).getAsJsonObject();
        Matcher m = Pattern.compile(Pattern.quote(base) + "files/([\\w.-]+\\.png)").matcher(seed);
        while (m.find()) files.put(m.group(1), png(m.group(1)));
        endpoints();
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    // ---------------------------------------------------------------- endpoints

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void endpoints() {
        // Each area of the app registers its own calls.
        Accounts.register(this);
        Classroom.register(this);
        Mine.register(this);
        Homework.register(this);
        Groups.register(this);
        Easylearn.register(this);
    }

    /** This server's root URL, as the app is pointed at it. */
    String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---------------------------------------------------------------- accounts

    /** The call's phone: 11 digits starting with 1. */
    String phone(Call c) {
        String phone = c.need("phone", "手机号不能为空");
        if (!phone.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
        return phone;
    }

    /** Stores a new 6-digit code for the phone (replacing any older one) and prints it. */
    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject row = first("verifyCodes", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            table("verifyCodes").add(row);
        }
        row.addProperty("code", code);
        row.addProperty("time", System.currentTimeMillis());
        System.out.println("code for " + phone + ": " + code);
        return "验证码已发送";
    }

    /** A code is good once, for 10 minutes. */
    void checkCode(String phone, String code) {
        JsonObject row = first("verifyCodes", "phone", phone);
        if (code.isEmpty()) throw new Fail(FAIL, "请输入验证码");
        if (row == null || !s(row, "code").equals(code)) throw new Fail(FAIL, "验证码错误");
        table("verifyCodes").remove(row);
        if (System.currentTimeMillis() - row.get("time").getAsLong() > 10 * 60 * 1000) throw new Fail(FAIL, "验证码已过期");
    }

    /** A new token for the user; the user's older tokens stop working (code 20003). */
    JsonObject login(JsonObject user) {
        String uuid = s(user, "userUuid");
        for (JsonElement e : table("tokens")) {
            if (s(e.getAsJsonObject(), "userUuid").equals(uuid)) e.getAsJsonObject().addProperty("valid", false);
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("userUuid", uuid);
        token.addProperty("valid", true);
        table("tokens").add(token);
        JsonObject o = new JsonObject();
        o.addProperty("JXHDAPIToken", s(token, "token"));
        return o;
    }

    // ---------------------------------------------------------------- tables

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static String s(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject first(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            if (s(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Rows of the table matching each "field:param" whose parameter the call carries; a parameter 0 (the app's "all") filters nothing. */
    JsonArray rows(String table, Call c, String... filters) {
        JsonArray out = new JsonArray();
        next:
        for (JsonElement e : table(table)) {
            for (String f : filters) {
                String[] fp = f.split(":");
                String v = c.str(fp[1]);
                if (!v.isEmpty() && !v.equals("0") && !s(e.getAsJsonObject(), fp[0]).equals(v)) continue next;
            }
            out.add(e);
        }
        return out;
    }

    /** {list, total, pageNum, limit}: page pageNum (from 1) of limit rows (default 10). */
    JsonObject page(JsonArray all, Call c) {
        int pageNum = Math.max(1, c.num("pageNum", 1)), limit = c.num("limit", 10);
        if (limit <= 0) limit = 10;
        JsonObject o = new JsonObject();
        o.add("list", slice(all, pageNum, limit));
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("limit", limit);
        return o;
    }

    /** {items, total}: page pageIndex (from 1) of pageSize rows (default the given size), as the homework, group and Me lists read them. */
    static JsonObject items(Iterable<? extends JsonElement> rows, Call c, int defaultSize) {
        JsonArray all = new JsonArray();
        for (JsonElement e : rows) all.add(e);
        int pageIndex = Math.max(1, c.num("pageIndex", 1)), pageSize = c.num("pageSize", defaultSize);
        if (pageSize <= 0) pageSize = defaultSize;
        JsonObject o = new JsonObject();
        o.add("items", slice(all, pageIndex, pageSize));
        o.addProperty("total", all.size());
        return o;
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return list;
    }

    /** A logged-in caller opened the book: appends or refreshes its row {userUuid, bookId, time} in "browse"; guests leave none. */
    void browse(Call c, String bookId) {
        JsonObject user;
        try {
            user = c.user();
        } catch (Fail guest) {
            return;
        }
        JsonObject row = null;
        for (JsonElement e : table("browse")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "userUuid").equals(s(user, "userUuid")) && s(r, "bookId").equals(bookId)) row = r;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userUuid", s(user, "userUuid"));
            row.addProperty("bookId", bookId);
            table("browse").add(row);
        }
        row.addProperty("time", System.currentTimeMillis());
    }

    /** The bytes of the multipart/form-data part with that field name, or null when the request has none. */
    static byte[] part(Call c, String name) {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String p : body.split(Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n");
            if (head > 0 && p.substring(0, head).contains("name=\"" + name + "\"")) {
                return p.substring(head + 4, p.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** A plain HTML page with that title, as a heading, above the body (text or markup). */
    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><div>" + body + "</div></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Generated content for a file key by its extension, for the seed's documents and media:
     * pdf, that many pages naming the key; mp4, a movie header with no track; html, a page titled
     * with the key. Null for other extensions.
     */
    static byte[] sample(String key, int pages) {
        String name = key.substring(key.lastIndexOf('/') + 1);
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase()) {
            case "pdf": {
                List<String> objs = new ArrayList<>();
                objs.add("<</Type/Catalog/Pages 2 0 R>>");
                objs.add(null); // the page tree, once its kids are numbered
                objs.add("<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>");
                StringBuilder kids = new StringBuilder();
                for (int p = 1; p <= pages; p++) {
                    String text = "BT /F1 14 Tf 20 100 Td (" + name + " " + p + ") Tj ET";
                    kids.append(objs.size() + 1).append(" 0 R ");
                    objs.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents " + (objs.size() + 2) + " 0 R/Resources<</Font<</F1 3 0 R>>>>>>");
                    objs.add("<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream");
                }
                objs.set(1, "<</Type/Pages/Kids[" + kids + "]/Count " + pages + ">>");
                StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
                StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
                for (int i = 0; i < objs.size(); i++) {
                    xref.append(String.format("%010d 00000 n \n", pdf.length()));
                    pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
                }
                int start = pdf.length();
                pdf.append(xref).append("trailer\n<</Size ").append(objs.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
                return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
            }
            case "mp4": {
                java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + 108);
                b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
                b.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
                b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                        .putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
                for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m);
                b.put(new byte[24]).putInt(1);
                return b.array();
            }
            case "html":
                return html(name, "");
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/")) {
                byte[] file = files.get(path.substring(6));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type(path), file);
                }
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                System.err.println("stubserver: no endpoint " + path);
                send(ex, 404, "application/json; charset=utf-8", envelope(false, 404, "no endpoint " + path, null));
                return;
            }
            Object data;
            Call call = new Call(ex);
            synchronized (this) {
                data = endpoint.answer(call);
            }
            if (data instanceof byte[]) {
                send(ex, 200, call.type, (byte[]) data); // a page or picture, not an answer
            } else {
                send(ex, 200, "application/json; charset=utf-8", envelope(true, OK, "成功", data));
            }
        } catch (Fail f) {
            send(ex, 200, "application/json; charset=utf-8", envelope(false, f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(false, 500, String.valueOf(e), null));
        }
    }

    private static String type(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "html": return "text/html; charset=utf-8";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            default: return "application/octet-stream";
        }
    }

    private byte[] envelope(boolean success, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small picture for an image key the seed names: two bands in colours taken from the key. */
    static byte[] png(String key) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color color = new Color(Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.setColor(color);
        g.fillRect(0, 0, 120, 160);
        g.setColor(color.darker());
        g.fillRect(0, 110, 120, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
