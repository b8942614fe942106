package com.ralridor.teachinginteraction_student.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ralridor.teachinginteraction_student.db.DaoMaster;
import com.ralridor.teachinginteraction_student.db.DaoSession;

/**
 * The application: its context for code without one, push start-up, and the local region/school
 * database.
 */
public class MyApp extends Application {

    private static Context context;

    /**
     * Set once the user allows downloads without Wi-Fi; holds for the rest of the run.
     */
    public static boolean DOWN_STATE = false;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // NimUtils sets the push alias and tags after login.
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "jxhd_student.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
