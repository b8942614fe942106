/*
 * Turns JSON text from server responses into the app's bean objects and lists, with one static
 * method per response shape and no state kept between calls. Each parser first builds an empty
 * result, fills it field by field (mostly only when the key is present), and on a JSONException
 * prints the stack trace and returns what it has filled so far. Callers therefore get an empty or
 * partly filled value instead of a JSONException. Envelope helpers read the top-level success,
 * msg, code and data keys, and getList and getItems look one level further into data. Shared
 * pieces do the nested work: getResItemInfoArray builds every resource list, getLongValue and
 * getIntegerValue turn a JSON null into 0, and the classroom parsers pass nested text on to
 * getClassRoomWork, getBookIndexList and getBookIndex.
 */
package com.ralridor.teachinginteraction_student.utils;

import com.ralridor.teachinginteraction_student.classroom.bean.BookIndex;
import com.ralridor.teachinginteraction_student.classroom.bean.BookSonIndex;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishDetail;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishSubmitResult;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.BookIndexLists;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.EasyGrade;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.AreaInfo;
import com.ralridor.teachinginteraction_student.infos.CommentListItemInfo;
import com.ralridor.teachinginteraction_student.infos.DataBaseItemInfo;
import com.ralridor.teachinginteraction_student.infos.DataBasePointItemInfo;
import com.ralridor.teachinginteraction_student.infos.DataBaseTypeItemInfo;
import com.ralridor.teachinginteraction_student.infos.HomeworkInfo;
import com.ralridor.teachinginteraction_student.infos.HomeworkListItemInfo;
import com.ralridor.teachinginteraction_student.infos.MineGradeInfo;
import com.ralridor.teachinginteraction_student.infos.MineWrongQuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.MineWrongSubjectListItemInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionGroupInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionGroupItemInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionResolve;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.infos.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields, so the result of each call depends only on the text passed in.
 */
public class JsonUtils {

    /**
     * Reads a top-level JSON array of book index entries. Unlike most parsers here, it reads id,
     * listName, listParentid, listBookid, lastLevel and sonIndexs without a has check, so every
     * entry must carry all six keys with matching types.
     */
    public static List<BookIndexLists> getBookIndexLits(String result) {
        List<BookIndexLists> list = new ArrayList<>();
        try {
            // The response must be the array itself, not an object that wraps it; an object or
            // malformed text goes straight to the catch and yields an empty list.
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                BookIndexLists b = new BookIndexLists();
                b.setId(object.getInt("id"));
                b.setListName(object.getString("listName"));
                b.setListParentid(object.getInt("listParentid"));
                b.setListBookid(object.getInt("listBookid"));
                b.setLastLevel(object.getBoolean("lastLevel"));
                b.setSonIndexs(object.getString("sonIndexs"));
                // Only entries whose lastLevel is true carry url, shengCiFlag and browerNum, and
                // for those entries the three keys are required too. On other entries they are
                // never read, so those fields keep whatever the new bean starts with.
                if (b.isLastLevel()) {
                    b.setUrl(object.getString("url"));
                    b.setShengCiFlag(object.getBoolean("shengCiFlag"));
                    b.setBrowerNum(object.getInt("browerNum"));
                }
                // An entry is added only after all its reads succeed, and the catch sits outside
                // the loop. A JSONException therefore drops the current entry and every entry
                // after it, while earlier entries stay. Example: if the third of five entries
                // lacks listBookid, the returned list holds two entries.
                list.add(b);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 得到子的某一个array
     *
     * @param result
     * @param path
     * @return
     */
    public static String getList(String result, String path) {
        // Returns an empty string when the envelope has no data, when data is not an object, or
        // when data has no key named path.
        String content = "";
        try {

            // getData returns an empty string when data is missing, and building a JSONObject from
            // empty text throws. The catch below turns that into an empty result, so this call
            // expects data to hold an object whose text getString can return.
            JSONObject object = new JSONObject(getData(result));
            if (object.has(path)) {
                // The value under path comes back as raw text, not as a JSONArray or JSONObject,
                // so a caller must parse it again, for example with one of the list parsers below
                // that start from new JSONArray.
                content = object.getString(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取items的list
     *
     * @param result
     * @return
     */
    public static String getItems(String result) {
        // Does the same lookup as getList with the key fixed to items, and has the same
        // empty-string results for a missing data, an unparseable data or a missing items.
        String content = "";
        try {

            JSONObject object = new JSONObject(getData(result));
            if (object.has("items")) {
                content = object.getString("items");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取到整个result data部分
     * @param result
     * @return
     */
    public static String getData(String result) {
        // The envelope must be a JSON object; an array or malformed text ends in the catch and
        // gives an empty string.
        String content = "";
        try {

            JSONObject object = new JSONObject(result);
            if (object.has("data")) {
                // data is returned as raw text whatever its JSON type, so that getList and
                // getItems can parse it again as an object. No check for a JSON null is made at
                // this point.
                content = object.getString("data");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content;

    }


    /*
     * 返回成功失败
     */
    public static boolean getSuccess(String result) {
        // false is returned both for a missing key and for text that fails to parse, so a caller
        // cannot tell a failed parse from an explicit false.
        boolean success = false;
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("success")) {
                success = object.getBoolean("success");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /*
     * 获取msg
     */
    public static String getMsg(String result) {
        // A missing msg key or an unparseable envelope gives an empty string, never null.
        String msg = "";
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("msg")) {
                msg = object.getString("msg");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /*
     * 获取code码
     */
    public static int getCode(String result) {
        // 0 comes back for a missing code, an unparseable envelope and a code written as JSON
        // null, so a real code of 0 looks the same as any of these cases.
        int code = 0;
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("code")) {
                // getIntegerValue parses the text form of the value, so a code sent as 200 or as
                // "200" both give 200.
                code =  getIntegerValue(object, "code");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    /*
     * 作业列表
     */
    public static ArrayList<HomeworkListItemInfo> getHomeworkList(String result) {
        // Looks up items at the top level of result, not under data, so the text passed in must
        // already be the object that holds the items array. Each element becomes one
        // HomeworkListItemInfo, and keys absent from an element leave the matching fields unset.
        ArrayList<HomeworkListItemInfo> list = new ArrayList<HomeworkListItemInfo>();
        try {
            JSONObject object = new JSONObject(result);
            // Without an items key the method returns an empty list rather than failing.
            if(object.has("items")){
                JSONArray array = object.getJSONArray("items");
                for(int i = 0; i < array.length(); i++){
                    // getJSONObject throws for an element that is not an object, which ends the
                    // loop and keeps only the entries parsed before it.
                    JSONObject item = array.getJSONObject(i);
                    HomeworkListItemInfo homeworkListItemInfo = new HomeworkListItemInfo();
                    // workType has to be read before questionCount further down, because the
                    // question count depends on it; reordering these blocks would compare against
                    // whatever the bean held before workType was set.
                    if(item.has("workType")){
                        homeworkListItemInfo.setWorkType(item.getInt("workType"));
                    }
                    if(item.has("studentWorkId")){
                        // Identifier and time fields go through getLongValue, so a JSON null
                        // becomes 0 instead of throwing. publishTime and endTime are stored as
                        // plain numbers.
                        homeworkListItemInfo.setStudentWorkId(getLongValue(item, "studentWorkId"));
                    }
                    if(item.has("workName")){
                        homeworkListItemInfo.setWorkName(item.getString("workName"));
                    }
                    if(item.has("remarks")){
                        homeworkListItemInfo.setRemarks(item.getString("remarks"));
                    }
                    if(item.has("publishTime")){
                        homeworkListItemInfo.setPublishTime(getLongValue(item, "publishTime"));
                    }
                    if(item.has("endTime")){
                        homeworkListItemInfo.setEndTime(getLongValue(item, "endTime"));
                    }
                    if(item.has("state")){
                        // state, clickLikeCount, commentCount, score and questionCount use getInt,
                        // which throws on a JSON null and so ends the whole list at this entry.
                        // Only the fields read through getLongValue or getIntegerValue accept a
                        // null.
                        homeworkListItemInfo.setState(item.getInt("state"));
                    }
                    if(item.has("groupName")){
                        homeworkListItemInfo.setGroupName(item.getString("groupName"));
                    }
                    if(item.has("clickLikeCount")){
//                        点赞数
                        homeworkListItemInfo.setClickLikeCount(item.getInt("clickLikeCount"));
                    }
                    if(item.has("commentCount")){
//                        评论数
                        homeworkListItemInfo.setCommentCount(item.getInt("commentCount"));
                    }

                    if(item.has("homeworkId")){
                        homeworkListItemInfo.setHomeworkId(getLongValue(item, "homeworkId"));
                    }
                    if(item.has("score")){
                        homeworkListItemInfo.setScore(item.getInt("score"));
                    }
                    if(item.has("questionCount")){
                        // Homework of workType 2 counts as a single question whatever
                        // questionCount says. With workType 2 and questionCount 5 the stored count
                        // is 1; with workType 1 and questionCount 5 it is 5. When questionCount is
                        // absent, the count is not set at all, even for type 2.
                        if (homeworkListItemInfo.getWorkType() == 2) {
                            homeworkListItemInfo.setQuestionCount(1);
                        } else {
                            homeworkListItemInfo.setQuestionCount(item.getInt("questionCount"));
                        }
                    }

                    if(item.has("subAvg")){
                        // subAvg is read as a double, so an integer such as 80 becomes 80.0.
                        homeworkListItemInfo.setSubAvg(item.getDouble("subAvg"));
                    }
                    if(item.has("objAcy")){
                        // objAcy goes through getIntegerValue, which accepts numeric text but
                        // throws NumberFormatException for a decimal such as 87.5. That exception
                        // is not a JSONException and is not handled by the catch below.
                        homeworkListItemInfo.setObjAcy(getIntegerValue(item, "objAcy"));
                    }
                    if(item.has("courseName")){
                        homeworkListItemInfo.setCourseName(item.getString("courseName"));
                    }
                    // Each entry is appended only after all its fields are read, so a failing
                    // entry never appears half-filled in the list.
                    list.add(homeworkListItemInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /*
     * 评论列表
     */
    public static ArrayList<CommentListItemInfo> getCommentList(String result) {
        // Parses a JSON object whose items array lists comments, one CommentListItemInfo per
        // element. A missing key leaves the matching field unset.
        ArrayList<CommentListItemInfo> list = new ArrayList<CommentListItemInfo>();
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("items")) {
                JSONArray array = object.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    CommentListItemInfo commentListItemInfo = new CommentListItemInfo();
                    JSONObject item = array.getJSONObject(i);
                    if (item.has("commentId")) {
                        // commentId and inDate use getLong, which takes a number or numeric text
                        // but throws on a JSON null. Such a null ends the list at this entry,
                        // keeping only the earlier comments.
                        commentListItemInfo.setCommentId(item.getLong("commentId"));
                    }
                    if (item.has("commentContent")) {
                        commentListItemInfo.setCommentContent(item.getString("commentContent"));
                    }
                    if (item.has("inDate")) {
                        commentListItemInfo.setInDate(item.getLong("inDate"));
                    }
                    if (item.has("headUrl")) {
                        commentListItemInfo.setHeadUrl(item.getString("headUrl"));
                    }
                    if (item.has("userName")) {
                        commentListItemInfo.setUserName(item.getString("userName"));
                    }
                    if (item.has("userId")) {
                        // userId and replyUserid are kept as strings, whereas commentId is read as
                        // a long.
                        commentListItemInfo.setUserId(item.getString("userId"));
                    }
                    // Entries without replyName or replyUserid still go into the list, with those
                    // two fields left unset.
                    if(item.has("replyName")){
                        commentListItemInfo.setReplyName(item.getString("replyName"));
                    }
                    if(item.has("replyUserid")){
                        commentListItemInfo.setReplyUserid(item.getString("replyUserid"));
                    }
                    list.add(commentListItemInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 作业详情封装
     *
     * @param result
     * @return
     */
    public static HomeworkInfo getHomeworkInfo(String result) {
        // Builds one homework detail from a single JSON object. The bean is returned even when
        // parsing fails, holding whatever was set before the error.
        HomeworkInfo homeworkInfo = new HomeworkInfo();
        try {
            JSONObject object = new JSONObject(result);
            if(object.has("homeworkName")){
                homeworkInfo.setHomeworkName(object.getString("homeworkName"));
            }
            if (object.has("userId")) {
                homeworkInfo.setUserId(object.getString("userId"));
            }
            if (object.has("userName")) {
                homeworkInfo.setUserName(object.getString("userName"));
            }
            if (object.has("comment")) {
                homeworkInfo.setComment(object.getString("comment"));
            }
            if(object.has("publishTime")){
                // Time values go through getLongValue, so a JSON null gives 0 and numeric text is
                // accepted.
                homeworkInfo.setPublishTime(getLongValue(object, "publishTime"));
            }
            if (object.has("endTime")) {
                homeworkInfo.setEndTime(getLongValue(object, "endTime"));
            }
            if (object.has("score")) {
                homeworkInfo.setScore(object.getInt("score"));
            }
            if (object.has("accuracy")) {
                // accuracy is stored as a string, unlike the averages and accuracies read as
                // numbers further down.
                homeworkInfo.setAccuracy(object.getString("accuracy"));
            }
            if (object.has("questionList")) {
                // The question list is built by passing the whole result text back to
                // getQuestionList, which parses it again and reads the same questionList key.
                // Errors inside that call are caught there, so a bad question does not stop the
                // remaining homework fields from being read here.
                homeworkInfo.setQuestionList(JsonUtils.getQuestionList(result));
            }
            if (object.has("makingCode")) {
                // makingCode and the two Obj accuracy fields use getIntegerValue, so a null gives
                // 0. The two averages are read as doubles with getDouble.
                homeworkInfo.setMakingCode(getIntegerValue(object, "makingCode"));
            }
            if (object.has("stuSubAvg")) {
                homeworkInfo.setStuSubAvg(object.getDouble("stuSubAvg"));
            }
            if (object.has("stuObjAcy")) {
                homeworkInfo.setStuObjAcy(getIntegerValue(object, "stuObjAcy"));
            }
            if (object.has("homeSubAvg")) {
                homeworkInfo.setHomeSubAvg(object.getDouble("homeSubAvg"));
            }
            if (object.has("homeObjAcy")) {
                homeworkInfo.setHomeObjAcy(getIntegerValue(object, "homeObjAcy"));
            }

            // submitTime is set in both branches, so the bean reads 0 when the key is absent and
            // also, through getLongValue, when it is a JSON null. A caller sees 0 in both cases.
            if (object.has("submitTime")) {
                homeworkInfo.setSubmitTime(getLongValue(object, "submitTime"));
            } else {
                homeworkInfo.setSubmitTime(0L);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homeworkInfo;
    }

    /**
     * 题目列表
     *
     * @param result
     * @return
     */
    public static ArrayList<QuestionListItemInfo> getQuestionList(String result) {
        // Expects a JSON object with a questionList array. Each element becomes a
        // QuestionListItemInfo holding its content, type, resolve, resources, answerContent,
        // rightAnswer and the user's submitted answer, plus score and comment fields.
        ArrayList<QuestionListItemInfo> list = new ArrayList<QuestionListItemInfo>();
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("questionList")) {
                // getJSONArray throws when questionList is not an array, for example a JSON null,
                // and the method then returns an empty list.
                JSONArray array = object.getJSONArray("questionList");
                for (int i = 0; i < array.length(); i++) {
                    QuestionListItemInfo questionListItemInfo = new QuestionListItemInfo();
                    JSONObject item = array.getJSONObject(i);
                    if (item.has("questionId")) {
                        questionListItemInfo.setQuestionId(item.getLong("questionId"));
                    }
                    if (item.has("questionContent")) {
                        questionListItemInfo.setQuestionContent(item.getString("questionContent"));
                    }
                    if (item.has("questionType")) {
                        questionListItemInfo.setQuestionType(item.getInt("questionType"));
                    }
                    // In this parser the resolve media lists sit one level down, under
                    // resolve.resInfo. getWrongQuestionList reads them directly from resolve
                    // instead, so the two methods expect different shapes for the same key.
                    if (item.has("resolve")) {
                        JSONObject mObject = item.getJSONObject("resolve");
                        QuestionResolve questionResolve = new QuestionResolve();
                        if (mObject.has("content")) {
                            questionResolve.setContent(mObject.getString("content"));
                        }
                        if (mObject.has("resInfo")) {
                            // getJSONObject throws if resInfo is present but is not an object,
                            // which stops the loop at this question. Only the userSubmitAnswer
                            // block below checks for a null resInfo first.
                            JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                            if (mResInfoObj.has("resImgList")) {
                                // getResItemInfoArray catches its own errors, so a bad resource
                                // list gives the items read before the error and does not stop
                                // this question.
                                questionResolve.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                            }
                            if (mResInfoObj.has("resAudioList")) {
                                questionResolve.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                            }
                            if (mResInfoObj.has("resVideoList")) {
                                questionResolve.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                            }
                            if (mResInfoObj.has("resDocList")) {
                                questionResolve.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                            }
                        }
                        questionListItemInfo.setResolve(questionResolve);
                    }
                    if (item.has("questionNum")) {
                        questionListItemInfo.setQuestionNum(item.getInt("questionNum"));
                    }
                    // The question's own resources come from its top-level resInfo object and are
                    // stored on the item itself, separate from the resources of the resolve.
                    if (item.has("resInfo")) {
                        JSONObject mObject = item.getJSONObject("resInfo");
                        if(mObject.has("resImgList")){
                            questionListItemInfo.setResImgList(getResItemInfoArray(mObject, "resImgList"));
                        }
                        if(mObject.has("resAudioList")){
                            questionListItemInfo.setResAudioList(getResItemInfoArray(mObject, "resAudioList"));
                        }
                        if(mObject.has("resVideoList")){
                            questionListItemInfo.setResVideoList(getResItemInfoArray(mObject, "resVideoList"));
                        }
                        if(mObject.has("resDocList")){
                            questionListItemInfo.setResDocList(getResItemInfoArray(mObject, "resDocList"));
                        }
                    }
                    // Each element of answerContent becomes an AnswerInfo with answerId, content,
                    // sign, isRight and its own resources taken from resInfo. The elements are
                    // added in array order.
                    if (item.has("answerContent")) {
                        ArrayList<AnswerInfo> mAnswerInfoArray = new ArrayList<AnswerInfo>();
                        JSONArray mArray = item.getJSONArray("answerContent");
                        for (int j = 0; j < mArray.length(); j++) {
                            AnswerInfo answerInfo = new AnswerInfo();
                            JSONObject mObject = mArray.getJSONObject(j);
                            if (mObject.has("answerId")) {
                                answerInfo.setAnswerId(mObject.getLong("answerId"));
                            }
                            if (mObject.has("content")) {
                                answerInfo.setContent(mObject.getString("content"));
                            }
                            if (mObject.has("sign")) {
                                answerInfo.setSign(mObject.getString("sign"));
                            }
                            if (mObject.has("isRight")) {
                                answerInfo.setIsRight(mObject.getInt("isRight"));
                            }
                            if (mObject.has("resInfo")) {
                                JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                                if (mResInfoObj.has("resImgList")) {
                                    answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                                }
                                if (mResInfoObj.has("resAudioList")) {
                                    answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                                }
                                if (mResInfoObj.has("resVideoList")) {
                                    answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                                }
                                if (mResInfoObj.has("resDocList")) {
                                    answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                                }
                            }
                            mAnswerInfoArray.add(answerInfo);
                        }

                        questionListItemInfo.setAnswerContent(mAnswerInfoArray);
                    }
                    // rightAnswer has the same element shape as answerContent and goes through the
                    // same steps into a separate list, so a change to one block usually needs the
                    // same change in the other.
                    if (item.has("rightAnswer")) {
                        ArrayList<AnswerInfo> mAnswerInfoArray = new ArrayList<AnswerInfo>();
                        JSONArray mArray = item.getJSONArray("rightAnswer");
                        for (int j = 0; j < mArray.length(); j++) {
                            AnswerInfo answerInfo = new AnswerInfo();
                            JSONObject mObject = mArray.getJSONObject(j);
                            if (mObject.has("answerId")) {
                                answerInfo.setAnswerId(mObject.getLong("answerId"));
                            }
                            if (mObject.has("content")) {
                                answerInfo.setContent(mObject.getString("content"));
                            }
                            if (mObject.has("sign")) {
                                answerInfo.setSign(mObject.getString("sign"));
                            }
                            if (mObject.has("isRight")) {
                                answerInfo.setIsRight(mObject.getInt("isRight"));
                            }
                            if (mObject.has("resInfo")) {
                                JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                                if (mResInfoObj.has("resImgList")) {
                                    answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                                }
                                if (mResInfoObj.has("resAudioList")) {
                                    answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                                }
                                if (mResInfoObj.has("resVideoList")) {
                                    answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                                }
                                if (mResInfoObj.has("resDocList")) {
                                    answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                                }
                            }
                            mAnswerInfoArray.add(answerInfo);
                        }

                        questionListItemInfo.setRightAnswer(mAnswerInfoArray);
                    }

                    if (item.has("userSubmitAnswer")) {
                        // The user's answer is a single object, not an array, unlike answerContent
                        // and rightAnswer.
                        JSONObject answerObj = item.getJSONObject("userSubmitAnswer");
                        AnswerInfo answerInfo = new AnswerInfo();
                        if (answerObj.has("content")) {
                            // A content whose text is null is stored as an empty string, so this
                            // field never holds the four-letter text null; any other content
                            // passes through unchanged.
                            answerInfo.setContent(answerObj.getString("content") != null && !answerObj.getString("content").equals("null") ?
                                    answerObj.getString("content") : "");
                        }

                        if (answerObj.has("isRight")) {
                            answerInfo.setIsRight(answerObj.getInt("isRight"));
                        }
                        // has is true even when the key maps to a JSON null. The extra test on the
                        // text null keeps getJSONObject from being called on a null value, and in
                        // that case the answer simply keeps no resources.
                        if (answerObj.has("resInfo") && answerObj.get("resInfo") != null && !answerObj.get("resInfo").toString().equals("null")) {
                            JSONObject mResInfoObj = answerObj.getJSONObject("resInfo");
                            if (mResInfoObj.has("resImgList")) {
                                answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                            }
                            if (mResInfoObj.has("resAudioList")) {
                                answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                            }
                            if (mResInfoObj.has("resVideoList")) {
                                answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                            }
                            if (mResInfoObj.has("resDocList")) {
                                answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                            }
                        }

                        questionListItemInfo.setUserSubmitAnswer(answerInfo);
                    } else {
                        questionListItemInfo.setUserSubmitAnswer(new AnswerInfo());
                    }
                    if (item.has("makingCode")) {
                        questionListItemInfo.setMakingCode(getIntegerValue(item, "makingCode"));
                    }
                    // score wins; teacherScore fills it only when score is absent. Example:
                    // {score: 5, teacherScore: 8} gives score 5, while {teacherScore: 8} gives
                    // score 8. With neither key, score stays unset.
                    if (item.has("score")) {
                        questionListItemInfo.setScore(getIntegerValue(item, "score"));
                    } else if (item.has("teacherScore")) {
                        questionListItemInfo.setScore(getIntegerValue(item, "teacherScore"));
                    }
                    if (item.has("comment")) {
                        questionListItemInfo.setComment(item.getString("comment"));
                    }
                    if (item.has("teacherComment")) {
                        questionListItemInfo.setTeacherComment(item.getString("teacherComment"));
                    }
                    // teacherScore is also stored in its own field, read with getInt, which throws
                    // on a JSON null and would end the list at this question.
                    if (item.has("teacherScore")) {
                        questionListItemInfo.setTeacherScore(item.getInt("teacherScore"));
                    }
                    // Every parsed question starts with state 0 and its own new empty submitAnswer
                    // list, so later edits to one question's list do not reach another's.
                    questionListItemInfo.setState(0);
                    ArrayList<AnswerInfo> answerInfos = new ArrayList<AnswerInfo>();
                    questionListItemInfo.setSubmitAnswer(answerInfos);
                    list.add(questionListItemInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取年级列表
     *
     * @param result
     * @return
     */
    public static ArrayList<MineGradeInfo> getGradeList(String result) {
        // The grade response is a bare JSON array, not an object with items; each element supplies
        // a gradeId and a gradeName, and either may be absent.
        ArrayList<MineGradeInfo> list = new ArrayList<MineGradeInfo>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                MineGradeInfo mineGradeInfo = new MineGradeInfo();
                JSONObject item = array.getJSONObject(i);
                if (item.has("gradeId")) {
                    mineGradeInfo.setGradeId(item.getInt("gradeId"));
                }
                if (item.has("gradeName")) {
                    mineGradeInfo.setGradeName(item.getString("gradeName"));
                }
                list.add(mineGradeInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 地区列表
     * @param result
     * @return
     */
    public static ArrayList<AreaInfo> getAreaList(String result){
        ArrayList<AreaInfo> list = new ArrayList<AreaInfo>();
        try {
            // The area response is also a bare JSON array. areaCode is kept as text and isLast is
            // read as an integer, not a boolean.
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                AreaInfo areaInfo = new AreaInfo();
                if (item.has("areaName")) {
                    areaInfo.setAreaName(item.getString("areaName"));
                }
                if (item.has("areaCode")) {
                    areaInfo.setAreaCode(item.getString("areaCode"));
                }
                if (item.has("isLast")) {
                    areaInfo.setIsLast(item.getInt("isLast"));
                }
                list.add(areaInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static VersionInfo getVersionInfo(String result) {
        // Reads one version record. Keys that are not present leave their fields as the new
        // VersionInfo holds them, and a parse error returns the object filled up to that point.
        VersionInfo versionInfo = new VersionInfo();
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("id")) {
                versionInfo.setId(object.getInt("id"));
            }
            if (object.has("versionCode")) {
                versionInfo.setVersionCode(object.getInt("versionCode"));
            }
            if (object.has("versionStr")) {
                versionInfo.setVersionStr(object.getString("versionStr"));
            }
            if (object.has("downloadUrl")) {
                versionInfo.setDownloadUrl(object.getString("downloadUrl"));
            }
            if (object.has("des")) {
                versionInfo.setDes(object.getString("des"));
            }
            if (object.has("forceUpdate")) {
                // forceUpdate and appType are read as integers with getInt, so a JSON null in
                // either ends parsing at that key.
                versionInfo.setForceUpdate(object.getInt("forceUpdate"));
            }
            if (object.has("appType")) {
                versionInfo.setAppType(object.getInt("appType"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return versionInfo;
    }

    public static ArrayList<MineWrongSubjectListItemInfo> getSubjectList(String result) {
        // The wrong-subject response is a bare JSON array with one element per subject.
        ArrayList<MineWrongSubjectListItemInfo> list = new ArrayList<MineWrongSubjectListItemInfo>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MineWrongSubjectListItemInfo subjectListItemInfo = new MineWrongSubjectListItemInfo();
                if (item.has("wrongSubjectId")) {
                    // An empty or null wrongSubjectId gives 0L; any other value goes to getLong.
                    // Example: "" gives 0, null gives 0, and 15 or "15" gives 15.
                    subjectListItemInfo.setWrongSubjectId(item.get("wrongSubjectId") != null && !item.get("wrongSubjectId").toString().equals("") && !item.get("wrongSubjectId").toString().equals("null") ? item.getLong("wrongSubjectId") : 0L);
                }
                if (item.has("wrongSubjectName")) {
                    subjectListItemInfo.setWrongSubjectName(item.getString("wrongSubjectName"));
                }
                if (item.has("total")) {
                    // total uses getInt, so a JSON null there throws and ends the list at this
                    // entry, keeping the subjects parsed before it.
                    subjectListItemInfo.setTotal(item.getInt("total"));
                }
                if (item.has("headUrl")) {
                    subjectListItemInfo.setHeadUrl(item.getString("headUrl"));
                }
                list.add(subjectListItemInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ArrayList<MineWrongQuestionListItemInfo> getWrongQuestionList(String result) {
        // Uses the same items-object shape as getHomeworkList. Each element is a wrong question
        // parsed much like an element of getQuestionList, with a wrongQuestionId added.
        ArrayList<MineWrongQuestionListItemInfo> list = new ArrayList<MineWrongQuestionListItemInfo>();
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("items")) {
                JSONArray array = object.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    MineWrongQuestionListItemInfo questionListItemInfo = new MineWrongQuestionListItemInfo();
                    JSONObject item = array.getJSONObject(i);
                    if (item.has("questionId")) {
                        questionListItemInfo.setQuestionId(item.getLong("questionId"));
                    }
                    if (item.has("questionContent")) {
                        questionListItemInfo.setQuestionContent(item.getString("questionContent"));
                    }
                    if (item.has("questionType")) {
                        questionListItemInfo.setQuestionType(item.getInt("questionType"));
                    }
                    // Here the resolve media lists are read directly from the resolve object with
                    // no resInfo level in between, unlike getQuestionList and
                    // getQuestionGroupInfo.
                    if (item.has("resolve")) {
                        JSONObject mObject = item.getJSONObject("resolve");
                        QuestionResolve questionResolve = new QuestionResolve();
                        if (mObject.has("content")) {
                            questionResolve.setContent(mObject.getString("content"));
                        }
                        if (mObject.has("resImgList")) {
                            questionResolve.setResImgList(getResItemInfoArray(mObject, "resImgList"));
                        }
                        if (mObject.has("resAudioList")) {
                            questionResolve.setResAudioList(getResItemInfoArray(mObject, "resAudioList"));
                        }
                        if (mObject.has("resVideoList")) {
                            questionResolve.setResVideoList(getResItemInfoArray(mObject, "resVideoList"));
                        }
                        if (mObject.has("resDocList")) {
                            questionResolve.setResDocList(getResItemInfoArray(mObject, "resDocList"));
                        }
                        questionListItemInfo.setResolve(questionResolve);
                    }
                    if (item.has("questionNum")) {
                        questionListItemInfo.setQuestionNum(item.getInt("questionNum"));
                    }
                    if (item.has("resInfo")) {
                        JSONObject mObject = item.getJSONObject("resInfo");
                        if(mObject.has("resImgList")){
                            questionListItemInfo.setResImgList(getResItemInfoArray(mObject, "resImgList"));
                        }
                        if(mObject.has("resAudioList")){
                            questionListItemInfo.setResAudioList(getResItemInfoArray(mObject, "resAudioList"));
                        }
                        if(mObject.has("resVideoList")){
                            questionListItemInfo.setResVideoList(getResItemInfoArray(mObject, "resVideoList"));
                        }
                        if(mObject.has("resDocList")){
                            questionListItemInfo.setResDocList(getResItemInfoArray(mObject, "resDocList"));
                        }
                    }
                    // Option parsing for answerContent and rightAnswer matches getQuestionList
                    // step for step, resources under each answer's resInfo included.
                    if (item.has("answerContent")) {
                        ArrayList<AnswerInfo> mAnswerInfoArray = new ArrayList<AnswerInfo>();
                        JSONArray mArray = item.getJSONArray("answerContent");
                        for (int j = 0; j < mArray.length(); j++) {
                            AnswerInfo answerInfo = new AnswerInfo();
                            JSONObject mObject = mArray.getJSONObject(j);
                            if (mObject.has("answerId")) {
                                answerInfo.setAnswerId(mObject.getLong("answerId"));
                            }
                            if (mObject.has("content")) {
                                answerInfo.setContent(mObject.getString("content"));
                            }
                            if (mObject.has("sign")) {
                                answerInfo.setSign(mObject.getString("sign"));
                            }
                            if (mObject.has("isRight")) {
                                answerInfo.setIsRight(mObject.getInt("isRight"));
                            }
                            if (mObject.has("resInfo")) {
                                JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                                if (mResInfoObj.has("resImgList")) {
                                    answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                                }
                                if (mResInfoObj.has("resAudioList")) {
                                    answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                                }
                                if (mResInfoObj.has("resVideoList")) {
                                    answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                                }
                                if (mResInfoObj.has("resDocList")) {
                                    answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                                }
                            }
                            mAnswerInfoArray.add(answerInfo);
                        }

                        questionListItemInfo.setAnswerContent(mAnswerInfoArray);
                    }
                    if (item.has("rightAnswer")) {
                        ArrayList<AnswerInfo> mAnswerInfoArray = new ArrayList<AnswerInfo>();
                        JSONArray mArray = item.getJSONArray("rightAnswer");
                        for (int j = 0; j < mArray.length(); j++) {
                            AnswerInfo answerInfo = new AnswerInfo();
                            JSONObject mObject = mArray.getJSONObject(j);
                            if (mObject.has("answerId")) {
                                answerInfo.setAnswerId(mObject.getLong("answerId"));
                            }
                            if (mObject.has("content")) {
                                answerInfo.setContent(mObject.getString("content"));
                            }
                            if (mObject.has("sign")) {
                                answerInfo.setSign(mObject.getString("sign"));
                            }
                            if (mObject.has("isRight")) {
                                answerInfo.setIsRight(mObject.getInt("isRight"));
                            }
                            if (mObject.has("resInfo")) {
                                JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                                if (mResInfoObj.has("resImgList")) {
                                    answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                                }
                                if (mResInfoObj.has("resAudioList")) {
                                    answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                                }
                                if (mResInfoObj.has("resVideoList")) {
                                    answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                                }
                                if (mResInfoObj.has("resDocList")) {
                                    answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                                }
                            }
                            mAnswerInfoArray.add(answerInfo);
                        }

                        questionListItemInfo.setRightAnswer(mAnswerInfoArray);
                    }

                    // Unlike getQuestionList there is no else branch, so a wrong question without
                    // userSubmitAnswer keeps whatever user answer the new bean starts with.
                    if (item.has("userSubmitAnswer")) {
                        JSONObject answerObj = item.getJSONObject("userSubmitAnswer");
                        AnswerInfo answerInfo = new AnswerInfo();
                        if (answerObj.has("content")) {
                            answerInfo.setContent(answerObj.getString("content") != null && !answerObj.getString("content").equals("null") ? answerObj.getString("content") : "");
                        }
                        if (answerObj.has("isRight")) {
                            answerInfo.setIsRight(answerObj.getInt("isRight"));
                        }
                        // has alone would be true for a JSON null resInfo; the text test skips
                        // that case before getJSONObject could throw.
                        if (answerObj.has("resInfo") && answerObj.get("resInfo") != null && !answerObj.get("resInfo").toString().equals("null")) {
                            JSONObject mResInfoObj = answerObj.getJSONObject("resInfo");
                            if (mResInfoObj.has("resImgList")) {
                                answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                            }
                            if (mResInfoObj.has("resAudioList")) {
                                answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                            }
                            if (mResInfoObj.has("resVideoList")) {
                                answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                            }
                            if (mResInfoObj.has("resDocList")) {
                                answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                            }
                        }

                        questionListItemInfo.setUserSubmitAnswer(answerInfo);
                    }
                    // For wrong questions only the teacher's comment and score are read; score,
                    // comment and makingCode are not, and state and submitAnswer are not reset
                    // here.
                    if (item.has("teacherComment")) {
                        questionListItemInfo.setTeacherComment(item.getString("teacherComment"));
                    }
                    if (item.has("teacherScore")) {
                        questionListItemInfo.setTeacherScore(item.getInt("teacherScore"));
                    }
                    if(item.has("wrongQuestionId")){
                        // wrongQuestionId uses getLongValue, so a JSON null or numeric text is
                        // handled without throwing.
                        questionListItemInfo.setWrongQuestionId(getLongValue(item, "wrongQuestionId"));
                    }
                    list.add(questionListItemInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /*
     * 解析Resource
     */
    private static ArrayList<ResItemInfo> getResItemInfoArray(JSONObject object, String path){
        // Reads the array under path in object and turns each element into a ResItemInfo with
        // originalName, key, size and thumbnail. Every resource list built in this class comes
        // from here.
        ArrayList<ResItemInfo> list = new ArrayList<ResItemInfo>();
        try {
            // If path is missing or its value is not an array, getJSONArray throws and the catch
            // below returns an empty list. Callers check has first, but a JSON null value still
            // reaches this case.
            JSONArray mArray = object.getJSONArray(path);
            for (int j = 0; j < mArray.length(); j++) {
                ResItemInfo resItemInfo = new ResItemInfo();
                JSONObject mObject = mArray.getJSONObject(j);
                if (mObject.has("originalName")) {
                    resItemInfo.setOriginalName(mObject.getString("originalName"));
                }
                if (mObject.has("key")) {
                    resItemInfo.setKey(mObject.getString("key"));
                }
                if (mObject.has("size")) {
                    // size goes through getLongValue, so a null size becomes 0 and a size sent as
                    // text is parsed.
                    resItemInfo.setSize(getLongValue(mObject, "size"));
                }
                if (mObject.has("thumbnail")) {
                    resItemInfo.setThumbnail(mObject.getString("thumbnail"));
                }
                list.add(resItemInfo);
            }
        } catch (JSONException e) {
            // Because this catch is inside the helper, a failure ends only this resource list; the
            // caller keeps the resources read so far and goes on with its own fields.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 题目类型
     * @param result
     * @return
     */
    public static ArrayList<DataBaseTypeItemInfo> getType(String result){
        // Question types arrive as a bare JSON array, one DataBaseTypeItemInfo per element.
        ArrayList<DataBaseTypeItemInfo> list = new ArrayList<DataBaseTypeItemInfo>();
        try {
            JSONArray array = new JSONArray(result);
            for(int i = 0; i < array.length(); i++){
                JSONObject item = array.getJSONObject(i);
                DataBaseTypeItemInfo dataBaseTypeItemInfo = new DataBaseTypeItemInfo();
                if(item.has("subjectId")){
                    // subjectId and typeId go through getIntegerValue, so a null gives 0 and
                    // numeric text is accepted.
                    dataBaseTypeItemInfo.setSubjectId(getIntegerValue(item, "subjectId"));
                }
                if(item.has("typeId")){
                    dataBaseTypeItemInfo.setTypeId(getIntegerValue(item, "typeId"));
                }
                if(item.has("typeName")){
                    dataBaseTypeItemInfo.setTypeName(item.getString("typeName"));
                }
                if(item.has("inDate")){
                    // inDate is kept as text here, while the material list below reads its indate
                    // as a long.
                    dataBaseTypeItemInfo.setInDate(item.getString("inDate"));
                }
                // Every type starts unselected whatever the response holds, so any earlier
                // selection must be reapplied by the caller after a reload.
                dataBaseTypeItemInfo.setChoose(false);
                list.add(dataBaseTypeItemInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 知识点
     * @param result
     * @return
     */
    public static ArrayList<DataBasePointItemInfo> getPoints(String result){
        // Entries arrive as a bare JSON array. Numeric fields use getIntegerValue, so nulls become
        // 0, and the rest are read as text with getString.
        ArrayList<DataBasePointItemInfo> list = new ArrayList<DataBasePointItemInfo>();
        try {
            JSONArray array = new JSONArray(result);
            for(int i = 0; i < array.length(); i++){
                JSONObject item = array.getJSONObject(i);
                DataBasePointItemInfo dataBasePointItemInfo = new DataBasePointItemInfo();
                if(item.has("subjectId")){
                    dataBasePointItemInfo.setSubjectId(getIntegerValue(item, "subjectId"));
                }
                if(item.has("subjectName")){
                    dataBasePointItemInfo.setSubjectName(item.getString("subjectName"));
                }
                if(item.has("subCount")){
                    dataBasePointItemInfo.setSubCount(getIntegerValue(item, "subCount"));
                }
                if(item.has("parentId")){
                    // parentId and parentAll are stored as given; this method builds a flat list
                    // and links no entry to its parent.
                    dataBasePointItemInfo.setParentId(getIntegerValue(item, "parentId"));
                }
                if(item.has("parentAll")){
                    dataBasePointItemInfo.setParentAll(item.getString("parentAll"));
                }
                if(item.has("parentName")){
                    dataBasePointItemInfo.setParentName(item.getString("parentName"));
                }
                if(item.has("remarks")){
                    dataBasePointItemInfo.setRemarks(item.getString("remarks"));
                }
                if(item.has("adminId")){
                    dataBasePointItemInfo.setAdminId(getIntegerValue(item, "adminId"));
                }
                if(item.has("adminName")){
                    dataBasePointItemInfo.setAdminName(item.getString("adminName"));
                }
                if(item.has("inDate")){
                    dataBasePointItemInfo.setInDate(item.getString("inDate"));
                }
                if(item.has("questionCount")){
                    dataBasePointItemInfo.setQuestionCount(getIntegerValue(item, "questionCount"));
                }
                list.add(dataBasePointItemInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 题库列表
     * @param result
     * @return
     */
    public static ArrayList<DataBaseItemInfo> getDataBaseList(String result){
        // Reads a material list from an object with an items array, like getHomeworkList. Each
        // element becomes a DataBaseItemInfo whose numeric fields mostly go through
        // getIntegerValue.
        ArrayList<DataBaseItemInfo> list = new ArrayList<DataBaseItemInfo>();
        try {
            JSONObject object = new JSONObject(result);
            if(object.has("items")){
                JSONArray array = object.getJSONArray("items");
                for(int i = 0; i < array.length(); i++){
                    DataBaseItemInfo dataBaseItemInfo = new DataBaseItemInfo();
                    JSONObject item = array.getJSONObject(i);
                    if(item.has("materialId")){
                        dataBaseItemInfo.setMaterialId(getIntegerValue(item, "materialId"));
                    }
                    if(item.has("typeId")){
                        dataBaseItemInfo.setTypeId(getIntegerValue(item, "typeId"));
                    }
                    if(item.has("typeName")){
                        dataBaseItemInfo.setTypeName(item.getString("typeName"));
                    }
                    if(item.has("materialName")){
                        dataBaseItemInfo.setMaterialName(item.getString("materialName"));
                    }
                    if(item.has("fileName")){
                        dataBaseItemInfo.setFileName(item.getString("fileName"));
                    }
                    if(item.has("auditState")){
                        //审核状态
                        dataBaseItemInfo.setAuditState(getIntegerValue(item, "auditState"));
                    }
                    if(item.has("adminId")){
                        dataBaseItemInfo.setAdminId(getIntegerValue(item, "adminId"));
                    }
                    if(item.has("adminName")){
                        dataBaseItemInfo.setAdminName(item.getString("adminName"));
                    }
                    if(item.has("indate")){
                        // The lowercase key indate is read as a long through getLongValue, unlike
                        // inDate in getType and getPoints, which is read as text.
                        dataBaseItemInfo.setIndate(getLongValue(item, "indate"));
                    }
                    if(item.has("isenable")){
                        dataBaseItemInfo.setIsenable(getIntegerValue(item, "isenable"));
                    }
                    if(item.has("remarks")){
                        dataBaseItemInfo.setRemarks(item.getString("remarks"));
                    }
                    if(item.has("showType")){
                        dataBaseItemInfo.setShowType(item.getString("showType"));
                    }
                    if(item.has("materialNum")){
                        // materialNum and showType are stored as text, not numbers.
                        dataBaseItemInfo.setMaterialNum(item.getString("materialNum"));
                    }
                    if(item.has("heat")){
                        dataBaseItemInfo.setHeat(getIntegerValue(item, "heat"));
                    }
                    if(item.has("parentAll")){
                        dataBaseItemInfo.setParentAll(item.getString("parentAll"));
                    }
                    if(item.has("permission")){
                        dataBaseItemInfo.setPermission(getIntegerValue(item, "permission"));
                    }
                    if(item.has("freeFlag")){
                        dataBaseItemInfo.setFreeFlag(getIntegerValue(item, "freeFlag"));
                    }
                    if(item.has("materialInfo")){
                        // getJSONObject throws if materialInfo is a JSON null or not an object,
                        // which ends the list at this entry.
                        JSONObject jsonObject = item.getJSONObject("materialInfo");
                        if(jsonObject.has("resImgList")){
                            dataBaseItemInfo.setResImgList(getResItemInfoArray(jsonObject, "resImgList"));
                        }
                        if(jsonObject.has("resAudioList")){
                            dataBaseItemInfo.setResAudioList(getResItemInfoArray(jsonObject, "resAudioList"));
                        }
                        if(jsonObject.has("resVideoList")){
                            dataBaseItemInfo.setResVideoList(getResItemInfoArray(jsonObject, "resVideoList"));
                        }
                        if(jsonObject.has("resDocList")){
                            dataBaseItemInfo.setResDocList(getResItemInfoArray(jsonObject, "resDocList"));
                        }
                        // Besides the four media lists, materialInfo can carry outsideList, which
                        // is parsed into the same ResItemInfo shape.
                        if(jsonObject.has("outsideList")){
                            dataBaseItemInfo.setOutsideList(getResItemInfoArray(jsonObject, "outsideList"));
                        }
                    }
                    list.add(dataBaseItemInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Long getLongValue(JSONObject object, String path){
        // Returns the value at path as a Long and uses 0 as the fallback. A missing key makes get
        // throw, which is caught here, so that also gives 0.
        Long pWorkId = 0l;
        try {
            Object lValue = object.get(path);
            // The value is parsed from its text form, so both 42 and "42" give 42, and a JSON
            // null, whose text is null, gives 0. A decimal such as 4.5, or text that is not a
            // whole number, makes parseLong throw NumberFormatException; that is not a
            // JSONException and passes on to the caller.
            pWorkId = (lValue != null && !lValue.toString().equals("null") ? Long.parseLong(lValue.toString()) : 0l);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pWorkId;
    }

    public static int getIntegerValue(JSONObject object, String path){
        // Works like getLongValue but returns an int, again with 0 for a missing key or a JSON
        // null.
        int pWorkId = 0;
        try {
            Object lValue = object.get(path);
            // Integer.valueOf throws NumberFormatException for decimals and for values outside the
            // int range, for example 3000000000; only a JSON null and a missing key fall back to
            // 0.
            pWorkId = (lValue != null && !lValue.toString().equals("null") ? Integer.valueOf(lValue.toString()) : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pWorkId;
    }

    public static QuestionGroupInfo getQuestionGroupInfo(String result){
        // Reads one question together with the list of group entries under questionGroupVOList.
        // Either part may be absent, and the result then leaves it unset.
        QuestionGroupInfo questionGroupInfo = new QuestionGroupInfo();
        try {
            JSONObject object = new JSONObject(result);
            if(object.has("question")){
                // The question object goes through the same steps as each element in
                // getQuestionList, including resolve resources under resolve.resInfo, the
                // userSubmitAnswer fallback and the score rules.
                JSONObject qObj = object.getJSONObject("question");
                QuestionListItemInfo questionListItemInfo = new QuestionListItemInfo();
                if (qObj.has("questionId")) {
                    questionListItemInfo.setQuestionId(qObj.getLong("questionId"));
                }
                if (qObj.has("questionContent")) {
                    questionListItemInfo.setQuestionContent(qObj.getString("questionContent"));
                }
                if (qObj.has("questionType")) {
                    questionListItemInfo.setQuestionType(qObj.getInt("questionType"));
                }
                if (qObj.has("resolve")) {
                    JSONObject mObject = qObj.getJSONObject("resolve");
                    QuestionResolve questionResolve = new QuestionResolve();
                    if (mObject.has("content")) {
                        questionResolve.setContent(mObject.getString("content"));
                    }
                    if (mObject.has("resInfo")) {
                        JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                        if (mResInfoObj.has("resImgList")) {
                            questionResolve.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                        }
                        if (mResInfoObj.has("resAudioList")) {
                            questionResolve.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                        }
                        if (mResInfoObj.has("resVideoList")) {
                            questionResolve.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                        }
                        if (mResInfoObj.has("resDocList")) {
                            questionResolve.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                        }
                    }
                    questionListItemInfo.setResolve(questionResolve);
                }
                if (qObj.has("questionNum")) {
                    questionListItemInfo.setQuestionNum(qObj.getInt("questionNum"));
                }
                if (qObj.has("resInfo")) {
                    JSONObject mObject = qObj.getJSONObject("resInfo");
                    if(mObject.has("resImgList")){
                        questionListItemInfo.setResImgList(getResItemInfoArray(mObject, "resImgList"));
                    }
                    if(mObject.has("resAudioList")){
                        questionListItemInfo.setResAudioList(getResItemInfoArray(mObject, "resAudioList"));
                    }
                    if(mObject.has("resVideoList")){
                        questionListItemInfo.setResVideoList(getResItemInfoArray(mObject, "resVideoList"));
                    }
                    if(mObject.has("resDocList")){
                        questionListItemInfo.setResDocList(getResItemInfoArray(mObject, "resDocList"));
                    }
                }
                // answerContent and rightAnswer become separate AnswerInfo lists of identical
                // shape, each answer carrying its own resources.
                if (qObj.has("answerContent")) {
                    ArrayList<AnswerInfo> mAnswerInfoArray = new ArrayList<AnswerInfo>();
                    JSONArray mArray = qObj.getJSONArray("answerContent");
                    for (int j = 0; j < mArray.length(); j++) {
                        AnswerInfo answerInfo = new AnswerInfo();
                        JSONObject mObject = mArray.getJSONObject(j);
                        if (mObject.has("answerId")) {
                            answerInfo.setAnswerId(mObject.getLong("answerId"));
                        }
                        if (mObject.has("content")) {
                            answerInfo.setContent(mObject.getString("content"));
                        }
                        if (mObject.has("sign")) {
                            answerInfo.setSign(mObject.getString("sign"));
                        }
                        if (mObject.has("isRight")) {
                            answerInfo.setIsRight(mObject.getInt("isRight"));
                        }
                        if (mObject.has("resInfo")) {
                            JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                            if (mResInfoObj.has("resImgList")) {
                                answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                            }
                            if (mResInfoObj.has("resAudioList")) {
                                answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                            }
                            if (mResInfoObj.has("resVideoList")) {
                                answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                            }
                            if (mResInfoObj.has("resDocList")) {
                                answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                            }
                        }
                        mAnswerInfoArray.add(answerInfo);
                    }

                    questionListItemInfo.setAnswerContent(mAnswerInfoArray);
                }
                if (qObj.has("rightAnswer")) {
                    ArrayList<AnswerInfo> mAnswerInfoArray = new ArrayList<AnswerInfo>();
                    JSONArray mArray = qObj.getJSONArray("rightAnswer");
                    for (int j = 0; j < mArray.length(); j++) {
                        AnswerInfo answerInfo = new AnswerInfo();
                        JSONObject mObject = mArray.getJSONObject(j);
                        if (mObject.has("answerId")) {
                            answerInfo.setAnswerId(mObject.getLong("answerId"));
                        }
                        if (mObject.has("content")) {
                            answerInfo.setContent(mObject.getString("content"));
                        }
                        if (mObject.has("sign")) {
                            answerInfo.setSign(mObject.getString("sign"));
                        }
                        if (mObject.has("isRight")) {
                            answerInfo.setIsRight(mObject.getInt("isRight"));
                        }
                        if (mObject.has("resInfo")) {
                            JSONObject mResInfoObj = mObject.getJSONObject("resInfo");
                            if (mResInfoObj.has("resImgList")) {
                                answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                            }
                            if (mResInfoObj.has("resAudioList")) {
                                answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                            }
                            if (mResInfoObj.has("resVideoList")) {
                                answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                            }
                            if (mResInfoObj.has("resDocList")) {
                                answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                            }
                        }
                        mAnswerInfoArray.add(answerInfo);
                    }

                    questionListItemInfo.setRightAnswer(mAnswerInfoArray);
                }

                // userSubmitAnswer follows getQuestionList: a content whose text is null becomes
                // empty, and a resInfo that is a JSON null is skipped before getJSONObject.
                if (qObj.has("userSubmitAnswer")) {
                    JSONObject answerObj = qObj.getJSONObject("userSubmitAnswer");
                    AnswerInfo answerInfo = new AnswerInfo();
                    if (answerObj.has("content")) {
                        answerInfo.setContent(answerObj.getString("content") != null && !answerObj.getString("content").equals("null") ?
                                answerObj.getString("content") : "");
                    }

                    if (answerObj.has("isRight")) {
                        answerInfo.setIsRight(answerObj.getInt("isRight"));
                    }
                    if (answerObj.has("resInfo") && answerObj.get("resInfo") != null && !answerObj.get("resInfo").toString().equals("null")) {
                        JSONObject mResInfoObj = answerObj.getJSONObject("resInfo");
                        if (mResInfoObj.has("resImgList")) {
                            answerInfo.setResImgList(getResItemInfoArray(mResInfoObj, "resImgList"));
                        }
                        if (mResInfoObj.has("resAudioList")) {
                            answerInfo.setResAudioList(getResItemInfoArray(mResInfoObj, "resAudioList"));
                        }
                        if (mResInfoObj.has("resVideoList")) {
                            answerInfo.setResVideoList(getResItemInfoArray(mResInfoObj, "resVideoList"));
                        }
                        if (mResInfoObj.has("resDocList")) {
                            answerInfo.setResDocList(getResItemInfoArray(mResInfoObj, "resDocList"));
                        }
                    }

                    questionListItemInfo.setUserSubmitAnswer(answerInfo);
                } else {
                    // When userSubmitAnswer is missing, an empty AnswerInfo is set so the question
                    // never lacks a user answer.
                    questionListItemInfo.setUserSubmitAnswer(new AnswerInfo());
                }
                if (qObj.has("makingCode")) {
                    questionListItemInfo.setMakingCode(getIntegerValue(qObj, "makingCode"));
                }
                // score falls back to teacherScore only when score is absent: {teacherScore: 6}
                // gives score 6, while {score: 4, teacherScore: 6} keeps 4.
                if (qObj.has("score")) {
                    questionListItemInfo.setScore(getIntegerValue(qObj, "score"));
                } else if (qObj.has("teacherScore")) {
                    questionListItemInfo.setScore(getIntegerValue(qObj, "teacherScore"));
                }
                if (qObj.has("comment")) {
                    questionListItemInfo.setComment(qObj.getString("comment"));
                }
                if (qObj.has("teacherComment")) {
                    questionListItemInfo.setTeacherComment(qObj.getString("teacherComment"));
                }
                if (qObj.has("teacherScore")) {
                    questionListItemInfo.setTeacherScore(qObj.getInt("teacherScore"));
                }
                // The question starts with state 0 and a fresh empty submitAnswer list, the same
                // starting state getQuestionList gives each of its questions.
                questionListItemInfo.setState(0);
                ArrayList<AnswerInfo> answerInfos = new ArrayList<AnswerInfo>();
                questionListItemInfo.setSubmitAnswer(answerInfos);
                questionGroupInfo.setQuestion(questionListItemInfo);
            }
            if(object.has("questionGroupVOList")){
                // Each element becomes a QuestionGroupItemInfo with userId, userName, stuInput,
                // result, finishStatus, studentWorkId, allScore and imageList, each read only if
                // present.
                JSONArray array = object.getJSONArray("questionGroupVOList");
                ArrayList<QuestionGroupItemInfo> questionGroupItemInfoArrayList = new ArrayList<QuestionGroupItemInfo>();
                for(int i = 0; i < array.length(); i++){
                    JSONObject item = array.getJSONObject(i);
                    QuestionGroupItemInfo questionGroupItemInfo = new QuestionGroupItemInfo();
                    if(item.has("userId")){
                        questionGroupItemInfo.setUserId(item.getString("userId"));
                    }
                    if(item.has("userName")){
                        questionGroupItemInfo.setUserName(item.getString("userName"));
                    }
                    if(item.has("stuInput")){
                        questionGroupItemInfo.setStuInput(item.getString("stuInput"));
                    }
                    if(item.has("result")){
                        // result, finishStatus and allScore use getIntegerValue, and studentWorkId
                        // uses getLongValue, so nulls give 0.
                        questionGroupItemInfo.setResult(getIntegerValue(item, "result"));
                    }
                    if(item.has("finishStatus")){
                        questionGroupItemInfo.setFinishStatus(getIntegerValue(item, "finishStatus"));
                    }
                    if(item.has("studentWorkId")){
                        questionGroupItemInfo.setStudentWorkId(getLongValue(item, "studentWorkId"));
                    }
                    if(item.has("allScore")){
                        questionGroupItemInfo.setAllScore(getIntegerValue(item, "allScore"));
                    }
                    if(item.has("imageList")){
                        // Each imageList element is turned into text by concatenation with an
                        // empty string, so numbers keep their text form and a JSON null element
                        // becomes the text null. Example: ["a.png", 3] gives "a.png" and "3".
                        ArrayList<String> imageList = new ArrayList<String>();
                        for(int j = 0; j < item.getJSONArray("imageList").length(); j++){
                            imageList.add(item.getJSONArray("imageList").get(j)+"");
                        }
                        questionGroupItemInfo.setImageList(imageList);
                    }
                    questionGroupItemInfoArrayList.add(questionGroupItemInfo);
                }
                // The group list is set only after all its entries parse; an error inside the loop
                // leaves it unset even though the question above was already stored.
                questionGroupInfo.setQuestionGroupVOList(questionGroupItemInfoArrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return questionGroupInfo;
    }

    /*
     * 易学
     */
    public static ArrayList<EasyGrade> getEasyGrade(String result) {
        // Reads an easy-grade list from a bare array. Each element's subList is kept as raw text
        // and is not parsed into objects here.
        ArrayList<EasyGrade> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                // The bean is added before its fields are read and is then filled through
                // list.get(i). This works because each pass adds exactly one element, so index i
                // is always the last one. A failure inside an element leaves that partly filled
                // bean in the list and drops the elements after it.
                list.add(new EasyGrade());
                JSONObject object = array.getJSONObject(i);
                if (object.has("id")) {
                    list.get(i).setId(object.getInt("id"));
                }
                if (object.has("value")) {
                    list.get(i).setValue(object.getString("value"));
                }
                if (object.has("subList")) {
                    list.get(i).setSubList(object.getString("subList"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /*
     * 元数据
     */
    public static ClassRoomWork getClassRoomWork(String response) {
        // Reads one book record. Every key is optional, and numeric fields go through
        // getIntegerValue or getLongValue, so nulls give 0 rather than throwing.
        ClassRoomWork classRoomWork = new ClassRoomWork();
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("id")){
                // id is read as a long, whereas the other numeric fields are ints.
                classRoomWork.setId(getLongValue(object, "id"));
            }
            if(object.has("bookTitle")){
                classRoomWork.setBookTitle(object.getString("bookTitle"));
            }
            if(object.has("book")){
                classRoomWork.setBook(getIntegerValue(object, "book"));
            }
            if(object.has("bookType")){
                classRoomWork.setBookType(getIntegerValue(object, "bookType"));
            }
            if(object.has("studyPhase")){
                classRoomWork.setStudyPhase(getIntegerValue(object, "studyPhase"));
            }
            if(object.has("bookGrade")){
                classRoomWork.setBookGrade(getIntegerValue(object, "bookGrade"));
            }
            if(object.has("bookVersion")){
                classRoomWork.setBookVersion(getIntegerValue(object, "bookVersion"));
            }
            if(object.has("bookTerm")){
                classRoomWork.setBookTerm(getIntegerValue(object, "bookTerm"));
            }
            if(object.has("bookStatus")){
                classRoomWork.setBookStatus(getIntegerValue(object, "bookStatus"));
            }
            if(object.has("bookModel")){
                classRoomWork.setBookModel(getIntegerValue(object, "bookModel"));
            }
            if(object.has("bookList")){
                classRoomWork.setBookList(getIntegerValue(object, "bookList"));
            }
            if(object.has("bookPreview")){
                classRoomWork.setBookPreview(object.getString("bookPreview"));
            }
            if(object.has("bookMemo")){
                classRoomWork.setBookMemo(object.getString("bookMemo"));
            }
            if(object.has("bookOrg")){
                classRoomWork.setBookOrg(getIntegerValue(object, "bookOrg"));
            }
            if(object.has("bookQr")){
                classRoomWork.setBookQr(object.getString("bookQr"));
            }
            if(object.has("bookAdduser")){
                classRoomWork.setBookAdduser(getIntegerValue(object, "bookAdduser"));
            }
            if(object.has("publishName")){
                classRoomWork.setPublishName(object.getString("publishName"));
            }
            if(object.has("courseISBN")){
                classRoomWork.setCourseISBN(object.getString("courseISBN"));
            }
            if(object.has("browerNum")){
                classRoomWork.setBrowerNum(getIntegerValue(object, "browerNum"));
            }
            if(object.has("publishTime")){
                // publishTime is kept as text here, unlike the long publishTime in the homework
                // parsers.
                classRoomWork.setPublishTime(object.getString("publishTime"));
            }
            if(object.has("url")){
                classRoomWork.setUrl(object.getString("url"));
            }
            if(object.has("specialBookType")){
                classRoomWork.setSpecialBookType(object.getString("specialBookType"));
            }

            if(object.has("bookFrom")){
                classRoomWork.setBookFrom(object.getString("bookFrom"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return classRoomWork;
    }

    /*
     * 元数据列表
     */
    public static ArrayList<ClassRoomWork> getClassRoomWorkList(String response){
        ArrayList<ClassRoomWork> classRoomWorkList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for(int i = 0; i < array.length(); i++){
                // Each element is taken as text and parsed again by getClassRoomWork. Because that
                // method catches its own JSONException, a bad field inside one element still adds
                // a partly filled object and does not end the loop.
                classRoomWorkList.add(getClassRoomWork(array.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return classRoomWorkList;
    }

    /*
     * bookIndex
     */
    public static BookIndex getBookIndex(String response){
        BookIndex bookIndex = new BookIndex();
        try {
            JSONObject object = new JSONObject(response);

            // No has checks are made here: id, listName, listParentid, listBookid, lastLevel and
            // sonIndexs are required. The first missing or mistyped key ends parsing and returns
            // the bean with only the fields set before it.
            bookIndex.setId(object.getInt("id"));
            bookIndex.setListName(object.getString("listName"));
            bookIndex.setListParentid(object.getInt("listParentid"));
            bookIndex.setListBookid(object.getInt("listBookid"));
            bookIndex.setLastLevel(object.getBoolean("lastLevel"));
            bookIndex.setSonIndexs(object.getString("sonIndexs"));
            // For last-level entries, url, videoUrl, hearingContent, shengCiFlag and browerNum are
            // also required. Unlike getBookIndexLits, this also reads videoUrl and hearingContent.
            if(bookIndex.isLastLevel()) {
                bookIndex.setUrl(object.getString("url"));
                bookIndex.setVideoUrl(object.getString("videoUrl"));
                bookIndex.setHearingContent(object.getString("hearingContent"));
                bookIndex.setShengCiFlag(object.getBoolean("shengCiFlag"));
                bookIndex.setBrowerNum(object.getInt("browerNum"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bookIndex;

    }

    /*
     * BookSonIndex
     */
    public static ArrayList<BookSonIndex> getBookSonIndex(String response){
        // Applies the same field rules as getBookIndex to each element of a bare array, all
        // required keys included.
        ArrayList<BookSonIndex> bookIndex = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for(int i = 0; i < array.length(); i++){
                JSONObject object = array.getJSONObject(i);

                // The bean is added before its fields are read, so an element that fails stays in
                // the list partly filled, and the elements after it are dropped because the catch
                // is outside the loop.
                bookIndex.add(new BookSonIndex());
                bookIndex.get(i).setId(object.getInt("id"));
                bookIndex.get(i).setListName(object.getString("listName"));
                bookIndex.get(i).setListParentid(object.getInt("listParentid"));
                bookIndex.get(i).setListBookid(object.getInt("listBookid"));
                bookIndex.get(i).setLastLevel((object.getBoolean("lastLevel")));
                bookIndex.get(i).setSonIndexs(object.getString("sonIndexs"));
                if(bookIndex.get(i).isLastLevel()) {
                    bookIndex.get(i).setUrl(object.getString("url"));
                    bookIndex.get(i).setVideoUrl(object.getString("videoUrl"));
                    bookIndex.get(i).setHearingContent(object.getString("hearingContent"));
                    bookIndex.get(i).setShengCiFlag(object.getBoolean("shengCiFlag"));
                    bookIndex.get(i).setBrowerNum(object.getInt("browerNum"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bookIndex;

    }
    /*
     * bookIndex列表
     */
    public static ArrayList<BookIndex> getBookIndexList(String response) {
        ArrayList<BookIndex> bookIndexList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for(int i = 0; i < array.length(); i++){
                // Each element is taken as text and handed to getBookIndex, which catches its own
                // errors, so an element whose fields fail still adds a partly filled bean.
                bookIndexList.add(getBookIndex(array.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bookIndexList;
    }

    /**
     * 课堂英语详情
     * @param respone
     * @return
     */
    public static ClassRoomEnglishDetail getClassRoomEnglishDetail(String respone) {
        // Combines a book with its index list. The values under book and bookIndexList are taken
        // as text and handed to getClassRoomWork and getBookIndexList, so this one call parses the
        // whole nested response.
        ClassRoomEnglishDetail classRoomEnglishDetail = new ClassRoomEnglishDetail();
        try {
            JSONObject object = new JSONObject(respone);
            if(object.has("book")){
                // Errors inside getClassRoomWork are caught there, so a bad book field still lets
                // bookIndexList be read below.
                classRoomEnglishDetail.setBook(getClassRoomWork(object.getString("book")));
            }
            if(object.has("bookIndexList")){
                // bookIndexList must be a bare array; each of its elements then passes through
                // getBookIndex with that method's required keys.
                classRoomEnglishDetail.setBookIndexList(getBookIndexList(object.getString("bookIndexList")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return classRoomEnglishDetail;
    }

    /**
     * 获取英语考试提交结果
     * @param response
     * @return
     */
    public static ClassRoomEnglishSubmitResult getEnglishSubmitResult(String response) {
        // Reads a submission result with id, userUuid and bigExamId. id and bigExamId go through
        // getIntegerValue, so a null gives 0, and missing keys leave the fields unset.
        ClassRoomEnglishSubmitResult result = new ClassRoomEnglishSubmitResult();
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("id")){
                result.setId(getIntegerValue(object, "id"));
            }
            if(object.has("userUuid")){
                result.setUserUuid(object.getString("userUuid"));
            }
            if(object.has("bigExamId")){
                result.setBigExamId(getIntegerValue(object, "bigExamId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;

    }

}
