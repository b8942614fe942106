package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;
import javax.imageio.ImageIO;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.s;

/**
 * The stub server's calls for one area of the app: Login, registration and the session. Users sign
 * in by phone and SMS code, or by phone or user name and the MD5 of the password; each login gives
 * a new token and ends the user's older ones (StubServer.login). Registering asks for the image
 * captcha of verify/getYzm?uid= first; its code is printed as "captcha for UID: 1234".
 */
final class Accounts {
    /** Lit segments (bits a..g: top, top right, bottom right, bottom, bottom left, top left, middle) of each digit. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer s) {
        s.on("student/registerGuest", c -> {
            String period = c.str("periodId");
            if (s.first("periods", "periodId", period) == null) throw new StubServer.Fail(FAIL, "请选择学段");
            JsonObject guest = new JsonObject();
            guest.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
            guest.addProperty("periodId", Integer.parseInt(period));
            guest.addProperty("name", "游客" + (s.table("guests").size() + 1));
            s.table("guests").add(guest);
            return guest;
        });
        s.on("student/getVerifyCode", c -> s.sendCode(registered(s, c)));
        s.on("student/loginWithVerifyCode", c -> {
            String phone = registered(s, c);
            s.checkCode(phone, c.str("verifyCode"));
            return s.login(s.first("users", "phone", phone));
        });
        s.on("student/login", c -> {
            String name = c.need("phone", "请输入手机号或用户名");
            JsonObject user = s.first("users", "phone", name);
            if (user == null) user = s.first("users", "userName", name);
            if (user == null || !s(user, "password").equalsIgnoreCase(c.str("password"))) throw new StubServer.Fail(FAIL, "用户名或密码错误");
            return s.login(user);
        });
        s.on("student/getInfo", c -> {
            JsonObject info = c.user().deepCopy();
            info.remove("password");
            info.remove("nimToken");
            return info;
        });
        s.on("student/getNimToken", c -> {
            JsonObject user = c.user();
            if (!user.has("nimToken")) user.addProperty("nimToken", UUID.randomUUID().toString().replace("-", ""));
            JsonObject o = new JsonObject();
            o.addProperty("nimToken", s(user, "nimToken"));
            return o;
        });

        s.on("student/getForgetPwCode", c -> s.sendCode(registered(s, c)));
        s.on("student/forgetPassword", c -> {
            String phone = registered(s, c), password = c.need("password", "请输入密码");
            s.checkCode(phone, c.str("verifyCode"));
            s.first("users", "phone", phone).addProperty("password", password);
            return "密码已重置";
        });

        s.on("verify/getYzm", c -> {
            String uid = c.need("uid", "缺少uid");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            JsonObject row = s.first("captchas", "uid", uid);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", uid);
                s.table("captchas").add(row);
            }
            row.addProperty("code", code);
            System.out.println("captcha for " + uid + ": " + code);
            c.type = "image/png";
            return captcha(code);
        });
        s.on("student/getRegCode", c -> {
            String phone = s.phone(c), uid = c.str("uid"), imageCode = c.need("imageCode", "请输入图形验证码");
            JsonObject captcha = s.first("captchas", "uid", uid);
            // A captcha answers one request, right or wrong; the app then loads a new one.
            if (captcha != null) s.table("captchas").remove(captcha);
            if (captcha == null || !s(captcha, "code").equalsIgnoreCase(imageCode)) throw new StubServer.Fail(FAIL, "图形验证码错误");
            // codeStr is the app's MD5 of phone_IMAGECODE_uid_salt, with the salt the app holds.
            if (!c.str("codeStr").isEmpty() && !c.str("codeStr").equalsIgnoreCase(md5(phone + "_" + imageCode.toUpperCase() + "_" + uid + "_YOUR_CODE_SALT"))) {
                throw new StubServer.Fail(FAIL, "请求校验失败");
            }
            if (s.first("users", "phone", phone) != null) throw new StubServer.Fail(FAIL, "该手机号已注册");
            return s.sendCode(phone);
        });
        s.on("student/register", c -> {
            String phone = s.phone(c), password = c.need("password", "请输入密码");
            if (s.first("users", "phone", phone) != null) throw new StubServer.Fail(FAIL, "该手机号已注册");
            s.checkCode(phone, c.str("verifyCode"));
            JsonObject user = new JsonObject();
            user.addProperty("userUuid", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("name", phone);
            user.addProperty("periodId", 0);
            user.addProperty("gradeCode", "0");
            user.addProperty("gradeName", "");
            user.addProperty("headerUrl", "");
            s.table("users").add(user);
            return "注册成功";
        });
    }

    /** The call's phone, which a user must have registered. */
    private static String registered(StubServer s, StubServer.Call c) {
        String phone = s.phone(c);
        if (s.first("users", "phone", phone) == null) throw new StubServer.Fail(FAIL, "该手机号未注册");
        return phone;
    }

    /** 32 lower-case hex digits, as the app's MD5 helpers give them. */
    private static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /** The code's digits as seven-segment figures on a light ground (no fonts needed), as a PNG. */
    private static byte[] captcha(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEE, 0xF3, 0xFA));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1F, 0x4E, 0x9A));
        for (int i = 0; i < code.length(); i++) {
            int lit = SEGMENTS[code.charAt(i) - '0'], x = 8 + 24 * i, y = 6;
            int[][] bars = {{x, y, 14, 3}, {x + 12, y, 3, 14}, {x + 12, y + 14, 3, 14}, {x, y + 25, 14, 3},
                    {x, y + 14, 3, 14}, {x, y, 3, 14}, {x, y + 13, 14, 3}};
            for (int b = 0; b < 7; b++) {
                if ((lit >> b & 1) == 1) g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
