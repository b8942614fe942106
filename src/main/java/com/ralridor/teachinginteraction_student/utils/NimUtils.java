/*
 * Runs the post-login setup chain: fetch the user's profile, store it in shared preferences,
 * register the JPush alias and tag, then fetch an IM token and log in to the NIM SDK. Each request
 * runs on the io scheduler and delivers on the main thread, and failures fall through to
 * MySubscriber's shared error handling. The static api and mUuid are set inside getInfo and read
 * by the nested token request and the login, so getInfo is the entry point and must run first.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.DemoCache;
import com.ralridor.teachinginteraction_student.bean.NimToken;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.config.preference.Preferences;
import com.ralridor.teachinginteraction_student.config.preference.UserPreferences;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class NimUtils {

    /**
     * User uuid from the latest profile response; it serves as both the push alias and the IM
     * login account.
     */
    private static String mUuid;
    private static Api api;

    /**
     * Logs in to the NIM auth service asynchronously; the callback fires later, and only onSuccess
     * changes any state.
     */
    private static void getLogin(final String account, final String nimToken) {
        final LoginInfo info = new LoginInfo(account, nimToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Logger.d(param.getAccount());

                        // Account and token are saved only after the SDK confirms login;
                        // notifications and the data cache are set up after that.
                        DemoCache.setAccount(account);
                        saveLoginInfo(account, nimToken);

                        // 初始化消息提醒配置
                        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                        // Seeds the status-bar config from the default only when none is stored,
                        // so a user's saved choice survives later logins.
                        if (UserPreferences.getStatusConfig() == null) {
                            UserPreferences.setStatusConfig(DemoCache.getNotificationConfig());
                        }
                        NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
                        // 构建缓存
                        DataCacheManager.buildDataCacheAsync();
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failure code or exception is only logged; in that case no account,
                        // cache or notification setting is changed.
                        Logger.e(code + "", "message");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.e(exception, "message");

                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * Kept through Preferences rather than the AppSharedPreferences used in getInfo.
     */
    private static void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    public static void getInfo(final Context context) {
        RetrofitUtils http = RetrofitUtils.getInstance();
        // Assigned here so the nested getNimToken call below reuses the same Api instance.
        api = http.getApi();
        api.getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<UserInfo>>() {

                    @Override
                    public void onNext(final BaseBean<UserInfo> bean) {
                        final UserInfo userInfo = bean.getData();
                        // Profile fields are written one by one under their MySpKey keys before
                        // the push and IM steps run.
                        AppSharedPreferences.getInstance(context).set(MySpKey.SP_USER_XUEDUAN_KEY, userInfo.getPeriodId());
                        AppSharedPreferences.getInstance(context).set(MySpKey.SP_USER_HEAD_KEY, userInfo.getHeaderUrl());
                        AppSharedPreferences.getInstance(context).set(MySpKey.SP_USER_ID_KEY, userInfo.getUserUuid());
                        AppSharedPreferences.getInstance(context).set(MySpKey.SP_USER_NAME_KEY, userInfo.getName());
                        AppSharedPreferences.getInstance(context).set(MySpKey.SP_USER_GRADE_KEY, userInfo.getGradeCode());
                        AppSharedPreferences.getInstance(context).set(MySpKey.SP_USER_GRADE_NAME_KEY, userInfo.getGradeName());
                        mUuid = userInfo.getUserUuid();

                        // Tags the device with the single tag "student"; the alias set just below
                        // is the user's uuid.
                        Set<String> set = new HashSet<>();
                        set.add("student");
                        JPushInterface.setAlias(context, mUuid, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Logger.d("message", s);
                            }
                        });

                        JPushInterface.setTags(context, set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Logger.d("message", s);
                            }
                        });

                        // The IM token is requested only after the profile arrives, because
                        // getLogin needs mUuid as the account.
                        api.getNimToken()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MySubscriber<BaseBean<NimToken>>() {
                                    @Override
                                    public void onNext(BaseBean<NimToken> nimTokenBaseBean) {
                                        NimToken nimToken = nimTokenBaseBean.getData();
                                        getLogin(mUuid, nimToken.getNimToken());
                                    }
                                });
                    }
                });
    }
}
