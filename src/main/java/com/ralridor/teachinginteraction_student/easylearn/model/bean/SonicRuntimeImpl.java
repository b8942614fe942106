package com.ralridor.teachinginteraction_student.easylearn.model.bean;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's side of the Sonic engine (created in ExamsUnderActivity); it gives the engine the
 * application context.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}
