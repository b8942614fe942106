package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;

/**
 * Called once by MainActivity at start. Nothing in the app reads any data set from here, so
 * there is nothing to prepare.
 */
public class DataSet {

    public static void init(Context context) {
    }
}
