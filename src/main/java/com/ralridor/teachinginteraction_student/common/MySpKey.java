/*
 * Holds the string keys under which user and session values are kept in shared preferences.
 * Changing a key means values saved under the old key are no longer found.
 */
package com.ralridor.teachinginteraction_student.common;

public class MySpKey {
    public static String SP_USER_NAME_KEY = "sp_user_name_key";
    public static String SP_USER_ID_KEY = "sp_user_id_key";
    public static String SP_USER_PWD_KEY = "sp_user_pwd_key";
    public static String SP_USER_PHONE_NUM = "sp_user_phone_num";

    /**
     * ClassRoomUtil treats a non-empty value under this key as a real login.
     */
    public static String SP_USER_TOKEN_KEY = "sp_user_token_key";
    public static String SP_USER_IS_COMPLETE_KEY = "sp_user_is_complete_key";  //资料是否完善
    public static String SP_RESTER_YUNXIN_TOKEN = "sp_rester_yunxin_token";  //云信Token
    public static String SP_USER_HEAD_KEY = "sp_user_head_key";  //头像
    public static String SP_PERMISSION_LIST = "sp_permission_list";  //权限list
    public static String SP_PERIODNAME = "sp_periodname"; //当前最大的可选择的课程
    public static String SP_PERIODNAME_ID = "sp_periodname_id"; //当前最大的可选择的课程的id

    /**
     * Stores the school stage code, 2 or 3 from CommonData, which ClassRoomUtil reads with getInt.
     */
    public static String SP_USER_XUEDUAN_KEY = "sp_user_xueduan_key";
    public static String SP_USER_GRADE_KEY = "sp_user_grade_key";
    public static String SP_USER_GRADE_NAME_KEY = "sp_user_grade_name_key";
    public static String SP_USER_XUEDUAN_CHANGE_KEY = "sp_user_xueduan_change_key";//记录当前不登录的情况下的学段状态
}
