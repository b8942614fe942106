/*
 * Scans a QR code with a camera capture fragment and opens the scanned text in
 * SubjectAnalysisActivity. The fragment is added only after camera permission is granted, and each
 * decode result goes to analyzeCallback. Links whose host is portal.example or one of its
 * subdomains get the stored user token appended. They also get either userType (paths starting
 * with /yy) or a source tag. Portal links and links on the app's own server then also get
 * requestSource and the stored user id. A failed decode hands a failure result back to the caller
 * and closes the screen.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Locale;

public class ZxingActivity extends BaseAcivity {

    @BindView(R.id.top_title_id)
    TextView topTitleId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing);
        ButterKnife.bind(this);

        topTitleId.setText("扫一扫");

        // The capture fragment is built only inside onGranted, so nothing is scanned until the
        // camera permission has been granted.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new PermissionHandler() {
            @Override
            public void onGranted() {
                CaptureFragment captureFragment = new CaptureFragment();
                // The scanner is given the my_camera layout before it is shown, and the callback
                // is attached before the fragment is committed.
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                // commitAllowingStateLoss lets the fragment be added even if this callback runs
                // after the activity's state was saved, for example right after a permission
                // dialog.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commitAllowingStateLoss();
            }
        });
    }


    /**
     * Only starts the scanner; no result is requested, so the RESULT_OK intent from a failed
     * decode reaches a caller only if it started this activity for a result itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ZxingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The host is lowercased with Locale.ROOT so the match ignores case. The host must equal
     * portal.example or end in .portal.example, so a.portal.example matches but xportal.example
     * does not. Scanned plain text has no host and returns false.
     */
    private static boolean isPortalHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("portal.example") || host.endsWith(".portal.example");
    }

    /**
     * True for a link on the app's own server (the host of MyInterface.URL), whose pages record
     * the scan for the appended user.
     */
    private static boolean isAppHost(Uri uri) {
        String host = uri.getHost();
        // Compared against the host parsed from MyInterface.URL on each call; a null scanned host
        // returns false.
        return host != null && host.equalsIgnoreCase(Uri.parse(MyInterface.URL).getHost());
    }


    /**
     * Created as a field initializer, so it already exists when onGranted attaches it.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {


            Uri scannedUri = Uri.parse(result);
            boolean portal = isPortalHost(scannedUri);
            String scannedPath = scannedUri.getPath();
            if (portal && scannedPath != null && scannedPath.startsWith("/yy")){
                result = scannedUri.buildUpon().appendQueryParameter("token", String.valueOf(AppSharedPreferences.getInstance(ZxingActivity.this).get(MySpKey.SP_USER_TOKEN_KEY))).appendQueryParameter("userType", "1").build().toString();
            }else if (portal){
                result = scannedUri.buildUpon().appendQueryParameter("source", "exampleapp").appendQueryParameter("token", String.valueOf(AppSharedPreferences.getInstance(ZxingActivity.this).get(MySpKey.SP_USER_TOKEN_KEY))).build().toString();
            }


            // Only portal links and the app's own server get the user id; other links open as scanned.
            if (portal || isAppHost(scannedUri)) {
                // This re-parses result rather than scannedUri so that parameters added above are
                // kept. A /yy portal link ends up with token, userType, requestSource and
                // userUuid, in that order.
                result = Uri.parse(result).buildUpon().appendQueryParameter("requestSource", "APP").appendQueryParameter("userUuid", String.valueOf(AppSharedPreferences.getInstance(ZxingActivity.this).get(MySpKey.SP_USER_ID_KEY))).build().toString();
            }

            SubjectAnalysisActivity.startActivity(ZxingActivity.this, result, 2, 1, "", 0L);
            // Finishing here closes the scanner, so Back from the opened page does not return to
            // it.
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // The failure case sets RESULT_OK too, so a caller must read RESULT_TYPE, not the
            // result code, to tell failure apart.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };


    @OnClick(R.id.top_back_id)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
        }
    }
}
