/*
 * Holds app-wide constants: homework states, question type codes, answer states, an image
 * thumbnail query suffix, the school stage codes 2 and 3 used by ClassRoomUtil, book type tags,
 * share page URLs and share titles. Every share URL except the encyclopedia one is built once,
 * when this class is loaded, from MyInterface.SHARE_URL_HEAR, so a later change to that field does
 * not reach them. Each one ends with a query key such as "periodId=" or "bookId=", and the caller
 * appends the id. None of these fields is final, so any code can reassign them and comparisons
 * read whatever value is current.
 */
package com.ralridor.teachinginteraction_student.common;

/**
 * Description:通用字段的保存类
 */
public class CommonData {

    /**
     * States 1 to 3 have no label here. Only 4, marked corrected above, has its meaning given.
     */
    public static int COMMON_HOMEWORK_STATE_1 = 1;
    public static int COMMON_HOMEWORK_STATE_2 = 2;
    public static int COMMON_HOMEWORK_STATE_3 = 3;
    /**
     * 已批改
     */
    public static int COMMON_HOMEWORK_STATE_4 = 4;

    /**
     * 选择题
     */
    public static int QUESTION_TYPE_1 = 1;
    /**
     * 填空题
     */
    public static int QUESTION_TYPE_2 = 2;
    /**
     * 判断题
     */
    public static int QUESTION_TYPE_3 = 3;
    /**
     * 连线题
     */
    public static int QUESTION_TYPE_4 = 4;
    /**
     * 主观题
     */
    public static int QUESTION_TYPE_11 = 11;
    /**
     * 试卷
     */
    public static int QUESTION_TYPE_12 = 12;
    /**
     * 主观非教材
     */
    public static int QUESTION_TYPE_13 = 13;


    /**
     * 答题状态   未做
     */
    public static int ANSWER_QUESTION_STATE_0 = 0;
    /**
     * 答题状态
     */
    public static int ANSWER_QUESTION_STATE_1 = 1;
    /**
     * 答题状态
     */
    public static int ANSWER_QUESTION_STATE_2 = 2;
    /**
     * 七牛图片缩略图
     * 截取成相同的尺寸
     * 注意：输出规格 w (h) * h (w) 中的最小边大于缩放边之后，会导致 x 参数无效。所以建议直接使用 /w/200/h/200
     */
    public static String THUMBNAIL_SIZE = "?imageView2/1/w/100/h/100";
    /**
     * 学段 小学
     */
    public static int XUEDUAN_XIAOXUE = 2;
    /**
     * 学段 初中
     */
    public static int XUEDUAN_CHUZHONG = 3;

    /**
     * 教材item的跳转标示
     */
    public static String FROM_EASY = "EASY";
    /**
     * The second jump-origin marker, alongside FROM_EASY.
     */
    public static String FROM_ZHUGAO = "ZHUGAO";

    /**
     * 听力类型
     */
    public static String BOOK_TYPE_TINGLI_XIAOXUE = "XIAOXUETINLI";
    /**
     * The junior-high counterpart of the primary listening tag above.
     */
    public static String BOOK_TYPE_TINGLI_CHUZHONG = "CHUZHONGTINLI";

    /**
     * 作业本的type
     */
    public static String BOOK_TYPE_ZUOYEBEN_XIAOXUE = "XIAOXUEZUOYEBEN";
    /**
     * The junior-high counterpart of the primary workbook tag.
     */
    public static String BOOK_TYPE_ZUOYEBEN_CHUZHONG = "CHUZHONGZUOYEBEN";

    /**
     * 诵读的type
     */
    public static String BOOK_TYPE_XIAOXUESONGDU = "XIAOXUESONGDU";
    /**
     * The junior-high counterpart of the primary recitation tag.
     */
    public static String BOOK_TYPE_CHUZHONGSONGDU = "CHUZHONGSONGDU";
    /**
     * 科学实践
     */
    public static String KEXUESHIJIAN = "KEXUESHIJIAN";
    /**
     * 作业本的分享地址
     */
    public static String SHARE_URL_WORK = MyInterface.SHARE_URL_HEAR + "/pubhtml/qingzhiketang/webapp/zuoyeben.html?periodId=";
    /**
     * 英语教辅资料的分享地址
     */
    public static String SHARE_URL_ENGLISH = MyInterface.SHARE_URL_HEAR + "/pubhtml/qingzhiketang/webapp/englishTeachingRes.html?periodId=";
    /**
     * 英语教辅资料详情的分享地址
     */
    public static String SHARE_URL_ENGLISH_DETAIL = MyInterface.SHARE_URL_HEAR + "/pubhtml/qingzhiketang/webapp/englishTeachingRes_catalog.html?bookId=";

    /**
     * 经典诵读的分享地址
     */
    public static String SHARE_URL_READ = MyInterface.SHARE_URL_HEAR + "/pubhtml/qingzhiketang/webapp/classicReading.html?periodId=";
    /**
     * 少儿E百科的分享地址
     */
    public static String SHARE_URL_CHILDE = "http://baike.school.example/mobile/index";
    /**
     * 科学实践的分享地址
     */
    public static String SHARE_URL_SCIENCE = MyInterface.SHARE_URL_HEAR + "/pubhtml/qingzhiketang/webapp/sciencePractice.html?periodId=";

//========================分享标题======================================

    /**
     * 作业本的分享标题
     */
    public static String SHARE_TITLE_WORK = "作业本";
    /**
     * 英语教辅的分享标题
     */
    public static String SHARE_TITLE_ENGLISH = "英语教辅资源";
    /**
     * 英语教辅的分享标题详情
     */
    public static String SHARE_TITLE_ENGLISH_DETAIL = "英语教辅资源";
    /**
     * 经典诵读的分享标题
     */
    public static String SHARE_TITLE_READ = "经典诵读";
    /**
     * 少儿E百科的分享标题
     */
    public static String SHARE_TITLE_CHILDE = "少儿E百科";
    /**
     * 科学实践的分享标题
     */
    public static String SHARE_TITLE_SCIENCE = "科学实践";
}
