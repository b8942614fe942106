/*
 * Hosts a QR scanner: onCreateView embeds a CaptureFragment with a custom layout into
 * fl_my_container, hands it analyzeCallback, and makes the scanCode text open the scan history. A
 * decoded string is checked against two host rules; links on the partner domain or on the app's
 * own server get the stored token and then the user id appended as query parameters before
 * SubjectAnalysisActivity opens them, while other links open unchanged. A failed decode only sets
 * a result on the host activity.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ScanHistoryActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Locale;

/**
 * 二维码扫描
 */

public class ZxingFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.scanCode)
    TextView scanCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_zxing, container, false);
        unbinder = ButterKnife.bind(this, view);
        /**
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // analyzeCallback is a field initializer, so it is already assigned when onCreateView
        // runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**
         * 替换我们的扫描控件
         */
        getChildFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commitAllowingStateLoss();
        scanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanHistoryActivity.startActivity(getActivity());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which always sets unbinder before this can
        // run.
        unbinder.unbind();
    }

    private static boolean isPartnerHost(String url) {
        // Uri.parse gives a null host for strings without an authority, such as plain text, so
        // those never match.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        host = host.toLowerCase(Locale.ROOT);
        // Exact host or a subdomain; the leading dot means a host such as "xpartner.example"
        // doesn't match.
        return host.equals("partner.example") || host.endsWith(".partner.example");
    }

    /**
     * True for a link on the app's own server (the host of MyInterface.URL), whose pages take the
     * user's token and id.
     */
    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(MyInterface.URL).getHost());
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            String urlStr = "";
            boolean trusted = isPartnerHost(result);
            boolean own = isAppHost(result);
            String sep = result.contains("?") ? "&" : "?";
            // The "yy" substring is tested only after the host itself matched, so it can't select
            // this branch for another host.
            if (trusted && result.contains("partner.example/yy")) {
                //包含yy字段时附加token和userType字段
                urlStr = result + sep + "token=" + AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=1";
            } else if (trusted) {
                urlStr = result + sep + "source=sampleapp&token=" + AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_TOKEN_KEY);
            } else if (own) {
                urlStr = result + sep + "token=" + AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_TOKEN_KEY) + "&userType=1";
            } else {
                // Links to other hosts open as scanned, without the user's token or id.
                urlStr = result;
            }
            if (trusted || own) {
                urlStr += "&requestSource=APP&userUuid=" + AppSharedPreferences.getInstance(getActivity()).get(MySpKey.SP_USER_ID_KEY);
            }
            SubjectAnalysisActivity.startActivity(getActivity(), urlStr, 2, 1, "", 0L);
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            // Sets RESULT_OK with result_type 2 and an empty result string on the host activity;
            // the fragment doesn't finish it.
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
        }
    };
}
