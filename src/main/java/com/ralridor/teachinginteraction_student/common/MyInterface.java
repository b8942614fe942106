/*
 * Holds the server addresses and relative endpoint paths. Paths such as "third/qiniuUpToken" have
 * no leading slash and resolve against URL, which ends with "/". SHARE_URL_HEAR has no trailing
 * slash, so the share paths in CommonData start with "/". Only the two name constants and the
 * verify path are final.
 */
package com.ralridor.teachinginteraction_student.common;

/**
 * Description:接口常量管理类
 */

public class MyInterface {

    public static final String APP_SHORT_NAME = "jxhd";  //客户简称
    /**
     * This matches the package of the R class that DataFragment imports.
     */
    public static final String BASE_PACKAGE = "com.ralridor.jxhd.student";  //对应的build.gradle文件中的applicationId


    /**
     * 线上地址
     */
    public static String URL = "http://api.school.example/";
    /**
     * 图片地址
     */
    public static String IMGE_URL = "http://api.school.example/";
    /**
     * 主机号
     */
    public static String URL_HOST = "api.school.example";
    /**
     * 首页广告接口--banner
     */
    public static String BANNER_URL = "http://admin.school.example/";
    /**
     * 分享地址的 域名
     */
    public static String SHARE_URL_HEAR = "https://www.school.example";


    /**
     * 七牛的type接口
     */
    public static String URL_QINNIU_UPTOKEN = "third/qiniuUpToken";
    /**
     * 获取文件上传地址【城市】
     */
    public static String URL_CC_UPLOADURL = "third/ccGetUpLoadUrl";
    /**
     * 删除视频【城市】
     */
    public static String URL_CC_DELETEID = "third/ccDeleteVideo";


    /**
     * 验证码--获取
     */
    public static final String URL_VERTFY_GETYZM = "verify/getYzm";
    //==========================作业=========================

    //============提交作业======================

    /**
     * 大作业/小视频作业提交或修改作业
     */
    public static String URL_HOMEWORK_SUBMIT_HOMEWORK_INTERFACE = "studenthomework/submitHomework";

}
