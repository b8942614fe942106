/*
 * Turns the school stage code saved in preferences into a display title or a code, where 3 means
 * junior high (初中) and every other value falls back to primary (小学). Both the no-argument methods
 * first check whether the saved token is non-empty, but each branch gives the same answer for
 * every stored value.
 */
package com.ralridor.teachinginteraction_student.classroom.util;

import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

public class ClassRoomUtil {
    /**
     * A stored 3 gives "初中", while a stored 2, 0 or any other value gives "小学".
     */
    public static String getGradeTitle() {
        if (AppSharedPreferences.getInstance(MyApp.getContext()).get(MySpKey.SP_USER_TOKEN_KEY).length() > 0) {
            return AppSharedPreferences.getInstance(MyApp.getContext()).getInt(MySpKey.SP_USER_XUEDUAN_KEY) == CommonData.XUEDUAN_CHUZHONG ? "初中" : "小学";
        } else {
            return AppSharedPreferences.getInstance(MyApp.getContext()).getInt(MySpKey.SP_USER_XUEDUAN_KEY) == CommonData.XUEDUAN_XIAOXUE
                    ? "小学" : AppSharedPreferences.getInstance(MyApp.getContext()).getInt(MySpKey.SP_USER_XUEDUAN_KEY) == CommonData.XUEDUAN_CHUZHONG
                    ? "初中" : "小学";
        }
    }

    /**
     * The same mapping applied to a passed-in code: 3 gives "初中" and 2 or 0 give "小学".
     */
    public static String getGradeTitle(int grade) {

        return grade == CommonData.XUEDUAN_CHUZHONG ? "初中" : "小学";
    }

    /**
     * Returns a code instead of a title: a stored 3 gives 3, and anything else, including a
     * missing value read as 0, gives 2.
     */
    public static int getGrade() {
        if (AppSharedPreferences.getInstance(MyApp.getContext()).get(MySpKey.SP_USER_TOKEN_KEY).length() > 0) {
//            判读是否是正式登录

            return AppSharedPreferences.getInstance(MyApp.getContext()).getInt(MySpKey.SP_USER_XUEDUAN_KEY) == CommonData.XUEDUAN_CHUZHONG ? CommonData.XUEDUAN_CHUZHONG : CommonData.XUEDUAN_XIAOXUE;
        } else {
            return AppSharedPreferences.getInstance(MyApp.getContext()).getInt(MySpKey.SP_USER_XUEDUAN_KEY) == CommonData.XUEDUAN_XIAOXUE
                    ? CommonData.XUEDUAN_XIAOXUE : AppSharedPreferences.getInstance(MyApp.getContext()).getInt(MySpKey.SP_USER_XUEDUAN_KEY) == CommonData.XUEDUAN_CHUZHONG
                    ? CommonData.XUEDUAN_CHUZHONG : CommonData.XUEDUAN_XIAOXUE;
        }
    }
}
