/*
 * Scans images with the app and checks where each decoded code leads. It checks the URL loaded by
 * SubjectAnalysisActivity, the rows the stub server records in its scans table, and the history,
 * detail and collection screens reached from the scan tab. Images come from qr(), which resolves
 * names in the "qr" folder beside the stub server's compiled classes. One test instead draws its
 * own code with ZXing into a temporary PNG. Scan records arrive on the app's own threads, so tests
 * wait on the table size with until before they assert on it.
 */
package com.ralridor.teachinginteraction_student.easylearn;

import com.google.gson.JsonObject;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.DetailPageActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ScanHistoryActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ZxingActivity;
import com.ralridor.teachinginteraction_student.main.activity.MainActivity;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scan tab, the classroom's scan screen, the scan history and the content detail. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends Student {

    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void scanTabOpensTheScannedPage() throws Exception {
        host.click("bottom_scan_id");
        // Passes the path of a pictured code to the scanner that the scan tab opened.
        host.answer(qr("qr-1.png"));
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        // The port comes from the running stub server, and the "&" after id=1 requires further
        // parameters to follow.
        assertTrue(page().getUrl().startsWith("http://127.0.0.1:" + host.server().port() + "/qr.html?id=1&"));
        until(() -> host.server().table("scans").size() > 0);
        // Waiting for the first row and then demanding exactly one shows that a single scan is
        // recorded once.
        assertEquals(1, host.server().table("scans").size());
    }

    @Test
    public void imageWithoutCodeStaysOnTheScanTab() throws Exception {
        host.click("bottom_scan_id");
        host.answer(qr("no-code.png"));
        assertEquals(MainActivity.class, host.activity().getClass());
        // Checked without a wait: a picture with no code neither opens a page nor records a scan.
        assertEquals(0, host.server().table("scans").size());
    }

    @Test
    public void theDecodedAddressGetsTokenAndUser() throws Exception {
        // Reads the same preferences the app filled at login, so the expected URL uses the token
        // and id of this session.
        AppSharedPreferences prefs = AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
        host.click("bottom_scan_id");
        host.answer(qr("qr-2.png"));
        // endsWith pins the whole parameter order: token, userType, requestSource, then the user
        // id.
        assertTrue(page().getUrl().endsWith("/qr.html?id=2&token=" + prefs.get(MySpKey.SP_USER_TOKEN_KEY)
                + "&userType=1&requestSource=APP&userUuid=" + prefs.get(MySpKey.SP_USER_ID_KEY)));
        until(() -> host.server().table("scans").size() > 0);
        JsonObject scan = host.server().table("scans").get(0).getAsJsonObject();
        // The recorded scan names the logged-in user and the code's id, 2.
        assertEquals("u1000000000000000000000000000001", scan.get("userUuid").getAsString());
        assertEquals(2, scan.get("qrProjectListId").getAsInt());
    }

    @Test
    public void aCodeOfAnotherSiteOpensWithoutTheUsersTokenOrId() throws Exception {
        String link = "https://books.example.org/read?id=7";
        // A 240 by 240 code for an address outside the stub server.
        BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            // A set module becomes black (0) and an unset one white (0xffffff), which gives the
            // scanner dark marks on a light field.
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        }
        File png = File.createTempFile("qr-other", ".png");
        // The file is removed when the JVM exits.
        png.deleteOnExit();
        ImageIO.write(img, "png", png);
        host.click("bottom_scan_id");
        host.answer(png.getPath());
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        // An exact match, so no token, user type or user id is appended to a foreign address.
        assertEquals(link, page().getUrl());
    }

    @Test
    public void classroomScanTileScansToo() throws Exception {
        host.click("view_scan");
        // The classroom tile opens the scanner activity directly, not the scan tab.
        assertEquals(ZxingActivity.class, host.activity().getClass());
        host.answer(qr("qr-3.png"));
        assertEquals(SubjectAnalysisActivity.class, host.activity().getClass());
        // Here requestSource follows id=3 directly, so this path adds no token or userType, unlike
        // the scan tab.
        assertTrue(page().getUrl().contains("qr.html?id=3&requestSource=APP&userUuid=u1000000000000000000000000000001"));
        host.back();
        // Back returns to the main screen rather than to the scanner.
        assertEquals(MainActivity.class, host.activity().getClass());
        until(() -> host.server().table("scans").size() > 0);
        assertEquals(1, host.server().table("scans").size());
    }

    @Test
    public void historyRowOpensTheDetailAndClearAllEmptiesIt() throws Exception {
        host.click("bottom_scan_id");
        host.answer(qr("qr-2.png"));
        until(() -> host.server().table("scans").size() > 0);
        // The scan is made first so that the history opened next has a row.
        host.back();
        host.click("scanCode");
        assertEquals(ScanHistoryActivity.class, host.activity().getClass());
        // The history row shows the scanned content's question text and labels it a question.
        assertTrue(waitFor("水泥道像铺上了一块怎样的地毯？").contains("tv_type \"题目\""));

        host.item("recyclerview", 0);
        assertEquals(DetailPageActivity.class, host.activity().getClass());
        assertTrue(host.screen().contains("files/content-15.html"));
        // Opening the detail leaves the content's view count on the server at 9.
        assertEquals(9, row("contents", "id", "15").get("browerNum").getAsInt());

        host.back();
        // The top-right button on the history clears it only after the confirmation dialog.
        host.click("img_right");
        host.dialog("确定");
        assertTrue(host.screen().contains("tv_nodata \"还没有扫码记录哦\""));
        // Both the empty-state text and the server table must show the clear.
        assertEquals(0, host.server().table("scans").size());
    }

    @Test
    public void collectedVideoShowsInMyCollections() throws Exception {
        host.click("bottom_scan_id");
        host.answer(qr("qr-1.png"));
        until(() -> host.server().table("scans").size() > 0);
        host.back();
        host.click("scanCode");
        waitFor("课文朗读");
        host.item("recyclerview", 0);
        String detail = waitFor("秋天的景色");
        // The detail of code 1 shows the recommended video and its text.
        assertTrue(detail.contains("\"推荐\""));
        assertTrue(detail.contains("tv_context \"生字书写：晶、亮、洼"));

        host.click("img_right");
        // The top-right button on the detail adds one row to the server's collections.
        assertEquals(1, host.server().table("collections").size());
        host.back();
        host.back();
        host.click("bottom_me_id");
        // Two backs lead to the main screen, and row 6 of the me tab lists the collected items.
        host.item("recyclerView", 6);
        assertTrue(waitFor("课文朗读").contains("tv_context \"《铺满金色巴掌的水泥道》课文朗读"));

        host.back();
        host.click("bottom_scan_id");
        host.click("scanCode");
        waitFor("课文朗读");
        host.item("recyclerview", 0);
        // Pressing the same button on the same detail again removes the collection, as the empty
        // table shows.
        host.click("img_right");
        assertEquals(0, host.server().table("collections").size());
    }
}
