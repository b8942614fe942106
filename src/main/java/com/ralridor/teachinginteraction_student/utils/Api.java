/*
 * Declares the Retrofit calls the app makes to the server, each returning an RxJava Flowable. Most
 * replies are parsed into a BaseBean around a typed payload, while a group return the raw
 * ResponseBody for the caller to read and parse itself. Parameters go either as named form fields
 * or as a caller-built map whose keys become field names. Methods with no parameters carry no
 * FormUrlEncoded, and uploadHeader alone sends a multipart body. A Retrofit Flowable is cold, so
 * nothing is sent until a caller subscribes, as ChooseSchoolFragment does with getPeriodList on an
 * io scheduler.
 */
package com.ralridor.teachinginteraction_student.utils;

import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.ActivityResult;
import com.ralridor.teachinginteraction_student.bean.Areas;
import com.ralridor.teachinginteraction_student.bean.Chapter;
import com.ralridor.teachinginteraction_student.bean.ClassGroupList;
import com.ralridor.teachinginteraction_student.bean.CollectionsGroup;
import com.ralridor.teachinginteraction_student.bean.Course;
import com.ralridor.teachinginteraction_student.bean.DianZan;
import com.ralridor.teachinginteraction_student.bean.DiscussList;
import com.ralridor.teachinginteraction_student.bean.GroupInfo;
import com.ralridor.teachinginteraction_student.bean.GroupMember;
import com.ralridor.teachinginteraction_student.bean.GrouphomeworkList;
import com.ralridor.teachinginteraction_student.bean.HomeworkList;
import com.ralridor.teachinginteraction_student.bean.InformationDetail;
import com.ralridor.teachinginteraction_student.bean.LearnAndGrades;
import com.ralridor.teachinginteraction_student.bean.ListShareToMe;
import com.ralridor.teachinginteraction_student.bean.LoginResult;
import com.ralridor.teachinginteraction_student.bean.MaterialById;
import com.ralridor.teachinginteraction_student.bean.MaterialListById;
import com.ralridor.teachinginteraction_student.bean.MemberInfo;
import com.ralridor.teachinginteraction_student.bean.MineSchool;
import com.ralridor.teachinginteraction_student.bean.NimToken;
import com.ralridor.teachinginteraction_student.bean.PermissionList;
import com.ralridor.teachinginteraction_student.bean.RoomRead;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.bean.SystemMessage;
import com.ralridor.teachinginteraction_student.bean.TextAndTerms;
import com.ralridor.teachinginteraction_student.bean.TypeBySubject;
import com.ralridor.teachinginteraction_student.bean.Url;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.bean.VersionInfo;
import com.ralridor.teachinginteraction_student.classroom.bean.Banner;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishHistoryData;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestion;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionMine;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWorkData;
import com.ralridor.teachinginteraction_student.classroom.bean.GradeUnderPeriod;
import com.ralridor.teachinginteraction_student.classroom.bean.GuestUserInfo;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.Books;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ScanHistory;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.VideoTuijian;
import com.ralridor.teachinginteraction_student.mine.info.MineCollectionItemInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's student API. Every path is student/&lt;methodName&gt;, sent as a form POST; map
 * fields are named as the callers' map keys.
 */
public interface Api {

    /**
     * A single named field; Retrofit leaves a null String field out of the form rather than
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("student/activeNoCheck")
    Flowable<BaseBean<ActivityResult>> activeNoCheck(@Field("activityKey") String activityKey);

    /**
     * Map keys become form field names and values are sent through toString. Retrofit throws on a
     * null key or value in a FieldMap, so callers must leave such entries out of the map.
     */
    @FormUrlEncoded
    @POST("student/addClickLike")
    Flowable<BaseBean<String>> addClickLike(@FieldMap Map<String, Object> map);

    /**
     * Like addClickLike, the body is whatever map the caller builds; the payload is a plain
     * String, so any structure in the reply is the caller's to decode.
     */
    @FormUrlEncoded
    @POST("student/addComment")
    Flowable<BaseBean<String>> addComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/addFeedback")
    Flowable<BaseBean<String>> addFeedback(@Field("content") String content);

    @FormUrlEncoded
    @POST("student/addMember")
    Flowable<BaseBean<String>> addMember(@Field("joinCode") String joinCode);

    /**
     * An int field cannot be null, so it is always sent, unlike the String fields elsewhere in
     * this interface.
     */
    @FormUrlEncoded
    @POST("student/addShareHit")
    Flowable<BaseBean<String>> addShareHit(@Field("mediaShareId") int mediaShareId);

    /**
     * Same examId field as cancelToCollection, which takes the same int.
     */
    @FormUrlEncoded
    @POST("student/addToCollection")
    Flowable<BaseBean<String>> addToCollection(@Field("examId") int examId);

    /**
     * No parameters and hence no FormUrlEncoded, since Retrofit rejects a form-encoded method that
     * declares no field.
     */
    @POST("student/androidPad")
    Flowable<BaseBean<VersionInfo>> androidPad();

    /**
     * Takes the same areaCode field as schools; the two differ only in path and payload type.
     */
    @FormUrlEncoded
    @POST("student/areas")
    Flowable<BaseBean<List<Areas>>> areas(@Field("areaCode") String areaCode);

    @FormUrlEncoded
    @POST("student/banners")
    Flowable<BaseBean<List<Banner>>> banners(@Field("type") int type);

    /**
     * A raw body bypasses the converter. The caller must read it itself, and a ResponseBody can be
     * read only once. bookId is a long here but an int in bookIndexLists and stateForBookWithUrl.
     */
    @FormUrlEncoded
    @POST("student/bookDetailWithIndex")
    Flowable<ResponseBody> bookDetailWithIndex(@Field("bookId") long bookId);

    @FormUrlEncoded
    @POST("student/bookIndexLists")
    Flowable<ResponseBody> bookIndexLists(@Field("bookId") int bookId);

    /**
     * subjectId is an int, but gradeId and studyPhase are Strings, so a null for either drops that
     * field from the request.
     */
    @FormUrlEncoded
    @POST("student/books")
    Flowable<BaseBean<List<Books>>> books(@Field("subjectId") int subjectId, @Field("sort") String sort,
                                          @Field("gradeId") String gradeId, @Field("studyPhase") String studyPhase);

    /**
     * Takes one clickLikeId String, while addClickLike takes a map.
     */
    @FormUrlEncoded
    @POST("student/cancelClickLike")
    Flowable<BaseBean<String>> cancelClickLike(@Field("clickLikeId") String clickLikeId);

    @FormUrlEncoded
    @POST("student/cancelToCollection")
    Flowable<BaseBean<String>> cancelToCollection(@Field("examId") int examId);

    /**
     * Map-based like changePhone; the keys must match the field names the server reads.
     */
    @FormUrlEncoded
    @POST("student/changePassword")
    Flowable<BaseBean<String>> changePassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/changePhone")
    Flowable<BaseBean<String>> changePhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/checkOldPhoneCode")
    Flowable<BaseBean<String>> checkOldPhoneCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Pages with pageIndex and pageSize. Other calls page with pageNum or limit, so each method's
     * own field names apply.
     */
    @FormUrlEncoded
    @POST("student/classicsReading")
    Flowable<BaseBean<RoomRead>> classicsReading(@Field("periodId") int periodId, @Field("pageIndex") int pageIndex,
                                                 @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("student/clickLikeList")
    Flowable<BaseBean<List<DianZan>>> clickLikeList(@Field("refId") String refId, @Field("refType") String refType,
                                                    @Field("classGroupId") String classGroupId);

    @FormUrlEncoded
    @POST("student/collect")
    Flowable<BaseBean<String>> collect(@Field("contentId") String contentId, @Field("contentType") String contentType);

    /**
     * The payload is a boxed Boolean, so unboxing it needs a null check first.
     */
    @FormUrlEncoded
    @POST("student/collectionId")
    Flowable<BaseBean<Boolean>> collectionId(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/collectItems")
    Flowable<BaseBean<List<MineCollectionItemInfo>>> collectItems(@FieldMap Map<String, Object> map);

    /**
     * Returns the raw body, as does courseBySearch below; both take a caller-built map.
     */
    @FormUrlEncoded
    @POST("student/commentList")
    Flowable<ResponseBody> commentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/courseBySearch")
    Flowable<ResponseBody> courseBySearch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/courseResources")
    Flowable<BaseBean<ClassRoomWorkData>> courseResources(@FieldMap Map<String, Object> map);

    /**
     * No parameters, so no form encoding; the payload is a list of ClassRoomWork.
     */
    @POST("student/currBroweBooks")
    Flowable<BaseBean<List<ClassRoomWork>>> currBroweBooks();

    @FormUrlEncoded
    @POST("student/delComment")
    Flowable<BaseBean<String>> delComment(@Field("commentId") String commentId);

    /**
     * Raw body with no parameters; the caller decides how to read the reply.
     */
    @POST("student/deleteBroweBooks")
    Flowable<ResponseBody> deleteBroweBooks();

    /**
     * wrongQuestionId is a long, so ids beyond the int range pass unchanged.
     */
    @FormUrlEncoded
    @POST("student/delWrongQuestion")
    Flowable<BaseBean<String>> delWrongQuestion(@Field("wrongQuestionId") long wrongQuestionId);

    /**
     * Raw body from a caller-built map, like homeworkDetail.
     */
    @FormUrlEncoded
    @POST("student/doHomework")
    Flowable<ResponseBody> doHomework(@FieldMap Map<String, Object> map);

    @POST("student/easyAllGrades")
    Flowable<ResponseBody> easyAllGrades();

    @FormUrlEncoded
    @POST("student/englishBooks")
    Flowable<BaseBean<ClassRoomWorkData>> englishBooks(@FieldMap Map<String, Object> map);

    /**
     * Mixes two int fields with a long bookId; all three are always sent.
     */
    @FormUrlEncoded
    @POST("student/examDetail")
    Flowable<BaseBean<String>> examDetail(@Field("examId") int examId, @Field("contentType") int contentType,
                                          @Field("bookId") long bookId);

    /**
     * Three int parameters; the arguments bind by position, so swapping pageNum and pageSize still
     * compiles.
     */
    @FormUrlEncoded
    @POST("student/examsUnderIndex")
    Flowable<BaseBean<List<ExamsUnder>>> examsUnderIndex(@Field("indexId") int indexId, @Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize);

    /**
     * Three String fields; any of them left null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("student/forgetPassword")
    Flowable<BaseBean<String>> forgetPassword(@Field("phone") String phone, @Field("password") String password,
                                              @Field("verifyCode") String verifyCode);

    /**
     * Both fields are Strings; the payload is a plain String.
     */
    @FormUrlEncoded
    @POST("student/getDetailPageUrl")
    Flowable<BaseBean<String>> getDetailPageUrl(@Field("qrProjectListId") String qrProjectListId,
                                                @Field("qrProjectContent") String qrProjectContent);

    @FormUrlEncoded
    @POST("student/getDiscussInfo")
    Flowable<BaseBean<GroupInfo>> getDiscussInfo(@Field("discussId") String discussId);

    @FormUrlEncoded
    @POST("student/getForgetPwCode")
    Flowable<BaseBean<String>> getForgetPwCode(@Field("phone") String phone);

    /**
     * Parameterless call whose payload is a UserInfo.
     */
    @POST("student/getInfo")
    Flowable<BaseBean<UserInfo>> getInfo();

    @FormUrlEncoded
    @POST("student/getInfoByJoinCode")
    Flowable<BaseBean<GroupInfo>> getInfoByJoinCode(@Field("joinCode") String joinCode);

    @FormUrlEncoded
    @POST("student/getLearnAndGradeList")
    Flowable<BaseBean<LearnAndGrades>> getLearnAndGradeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/getMaterialById")
    Flowable<BaseBean<MaterialById>> getMaterialById(@Field("materialId") String materialId);

    @FormUrlEncoded
    @POST("student/getMaterialListById")
    Flowable<BaseBean<List<MaterialListById>>> getMaterialListById(@Field("materialId") String materialId,
                                                                   @Field("count") int count);

    /**
     * Map-based; the payload is an InformationDetail.
     */
    @FormUrlEncoded
    @POST("student/getMaterialListNeedOrderNew")
    Flowable<BaseBean<InformationDetail>> getMaterialListNeedOrderNew(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/getMembers")
    Flowable<BaseBean<List<GroupMember>>> getMembers(@Field("discussId") String discussId);

    /**
     * Same three paging fields as classicsReading, but the reply comes back as a raw body.
     */
    @FormUrlEncoded
    @POST("student/getMyActiveCourse")
    Flowable<ResponseBody> getMyActiveCourse(@Field("periodId") int periodId, @Field("pageIndex") int pageIndex,
                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("student/getNewBindPhoneCode")
    Flowable<BaseBean<String>> getNewBindPhoneCode(@Field("phone") String phone);

    /**
     * Parameterless call whose payload is a NimToken.
     */
    @POST("student/getNimToken")
    Flowable<BaseBean<NimToken>> getNimToken();

    /**
     * ChooseSchoolFragment subscribes to this and reads each Course's periodId and periodName from
     * the list.
     */
    @POST("student/getPeriodList")
    Flowable<BaseBean<List<Course>>> getPeriodList();

    @FormUrlEncoded
    @POST("student/getRegCode")
    Flowable<BaseBean<String>> getRegCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/getSubjectListByBaseIdV2")
    Flowable<BaseBean<List<Chapter>>> getSubjectListByBaseIdV2(@FieldMap Map<String, Object> map);

    @POST("student/getTextAndTerms")
    Flowable<BaseBean<TextAndTerms>> getTextAndTerms();

    @FormUrlEncoded
    @POST("student/getTypeBySubject")
    Flowable<BaseBean<List<TypeBySubject>>> getTypeBySubject(@Field("courseId") int courseId);

    @FormUrlEncoded
    @POST("student/getUnBindPhoneCode")
    Flowable<BaseBean<String>> getUnBindPhoneCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("student/getVerifyCode")
    Flowable<BaseBean<String>> getVerifyCode(@Field("phone") String phone);

    /**
     * Returns a raw body for a period id, while gradesUnderPeriod below returns typed
     * GradeUnderPeriod entries.
     */
    @FormUrlEncoded
    @POST("student/gradesAndTermUnderPeriod")
    Flowable<ResponseBody> gradesAndTermUnderPeriod(@Field("periodId") int periodId);

    /**
     * The boolean hasBooks is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("student/gradesUnderPeriod")
    Flowable<BaseBean<List<GradeUnderPeriod>>> gradesUnderPeriod(@Field("periodId") int periodId,
                                                                 @Field("hasBooks") boolean hasBooks);

    /**
     * classGroupId is a String, while the paging fields are ints.
     */
    @FormUrlEncoded
    @POST("student/grouphomeworkList")
    Flowable<BaseBean<GrouphomeworkList>> grouphomeworkList(@Field("classGroupId") String classGroupId,
                                                            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Pages with pageNum and limit rather than pageSize.
     */
    @FormUrlEncoded
    @POST("student/hearingCurrExes")
    Flowable<BaseBean<ClassRoomEnglishHistoryData>> hearingCurrExes(@Field("pageNum") int pageNum, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("student/hearingExamDetail")
    Flowable<BaseBean<ClassRoomEnglishQuestion>> hearingExamDetail(@Field("indexId") int indexId);

    @FormUrlEncoded
    @POST("student/hearingRecordLogs")
    Flowable<ResponseBody> hearingRecordLogs(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/homeWorkBooks")
    Flowable<BaseBean<ClassRoomWorkData>> homeWorkBooks(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/homeworkDetail")
    Flowable<ResponseBody> homeworkDetail(@FieldMap Map<String, Object> map);

    /**
     * state is an int, so it is always sent along with the paging fields.
     */
    @FormUrlEncoded
    @POST("student/homeworkList")
    Flowable<BaseBean<HomeworkList>> homeworkList(@Field("state") int state, @Field("pageIndex") int pageIndex,
                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("student/isClickLike")
    Flowable<ResponseBody> isClickLike(@FieldMap Map<String, Object> map);

    /**
     * The parameter order pageNum, pageSize, indexId differs from examsUnderIndex, which takes
     * indexId first; all are ints, so a swapped call compiles silently.
     */
    @FormUrlEncoded
    @POST("student/listMyCollections")
    Flowable<BaseBean<List<ExamsUnder>>> listMyCollections(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize,
                                                           @Field("indexId") int indexId);

    /**
     * listMyJoinSimple below takes the same two fields but returns ClassGroupList entries instead
     * of DiscussList.
     */
    @FormUrlEncoded
    @POST("student/listMyJoin")
    Flowable<BaseBean<List<DiscussList>>> listMyJoin(@Field("name") String name, @Field("courseName") String courseName);

    @FormUrlEncoded
    @POST("student/listMyJoinSimple")
    Flowable<BaseBean<List<ClassGroupList>>> listMyJoinSimple(@Field("name") String name,
                                                              @Field("courseName") String courseName);

    @FormUrlEncoded
    @POST("student/listShareToMe")
    Flowable<BaseBean<ListShareToMe>> listShareToMe(@FieldMap Map<String, Object> map);

    /**
     * userType is sent as a String. Both this call and loginWithVerifyCode yield a LoginResult.
     */
    @FormUrlEncoded
    @POST("student/login")
    Flowable<BaseBean<LoginResult>> login(@Field("phone") String phone, @Field("password") String password,
                                          @Field("userType") String userType);

    @FormUrlEncoded
    @POST("student/loginWithVerifyCode")
    Flowable<BaseBean<LoginResult>> loginWithVerifyCode(@FieldMap Map<String, Object> map);

    /**
     * Parameterless call whose payload is a plain String.
     */
    @POST("student/logout")
    Flowable<BaseBean<String>> logout();

    /**
     * Both fields are Strings; the payload is a MemberInfo.
     */
    @FormUrlEncoded
    @POST("student/memberInfo")
    Flowable<BaseBean<MemberInfo>> memberInfo(@Field("userUuid") String userUuid, @Field("discussId") String discussId);

    @POST("student/myCollectionsGroup")
    Flowable<BaseBean<List<CollectionsGroup>>> myCollectionsGroup();

    /**
     * Two int ids plus a long bookId, in that positional order.
     */
    @FormUrlEncoded
    @POST("student/myHearingExamDetail")
    Flowable<BaseBean<ClassRoomEnglishQuestionMine>> myHearingExamDetail(@Field("batchId") int batchId,
                                                                         @Field("bigExamId") int bigExamId,
                                                                         @Field("bookId") long bookId);

    @FormUrlEncoded
    @POST("student/otherPermissionUrl")
    Flowable<BaseBean<String>> otherPermissionUrl(@Field("key") String key);

    @POST("student/permissionList")
    Flowable<BaseBean<List<PermissionList>>> permissionList();

    /**
     * homeworkId is a long and type is an int.
     */
    @FormUrlEncoded
    @POST("student/questionGrounp")
    Flowable<BaseBean<String>> questionGrounp(@Field("homeworkId") long homeworkId, @Field("type") int type);

    @FormUrlEncoded
    @POST("student/register")
    Flowable<BaseBean<String>> register(@FieldMap Map<String, Object> map);

    /**
     * Takes only a period id and yields a GuestUserInfo.
     */
    @FormUrlEncoded
    @POST("student/registerGuest")
    Flowable<BaseBean<GuestUserInfo>> registerGuest(@Field("periodId") int periodId);

    @FormUrlEncoded
    @POST("student/relatedVideos")
    Flowable<BaseBean<List<VideoTuijian>>> relatedVideos(@Field("contentId") String contentId);

    /**
     * Parameterless, so it is declared without form encoding.
     */
    @POST("student/removeAllHistory")
    Flowable<BaseBean<String>> removeAllHistory();

    @FormUrlEncoded
    @POST("student/scanHistory")
    Flowable<BaseBean<ScanHistory>> scanHistory(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("student/schools")
    Flowable<BaseBean<List<MineSchool>>> schools(@Field("areaCode") String areaCode);

    /**
     * Parameterless, yet it yields the same RoomRead type as classicsReading.
     */
    @POST("student/science")
    Flowable<BaseBean<RoomRead>> science();

    /**
     * keyWord is a String, so a null keyword is left out of the form.
     */
    @FormUrlEncoded
    @POST("student/searchExam")
    Flowable<BaseBean<List<ExamsUnder>>> searchExam(@Field("keyWord") String keyWord, @Field("pageNum") int pageNum,
                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("student/stateForBookWithUrl")
    Flowable<BaseBean<String>> stateForBookWithUrl(@Field("bookId") int bookId);

    @FormUrlEncoded
    @POST("student/subjects")
    Flowable<BaseBean<List<Subjects>>> subjects(@FieldMap Map<String, Object> map);

    /**
     * userUuid is a String, and the paging fields are pageIndex and pageSize.
     */
    @FormUrlEncoded
    @POST("student/toMeSystemMessageList")
    Flowable<BaseBean<SystemMessage>> toMeSystemMessageList(@Field("userUuid") String userUuid,
                                                            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * type is a String and id is an int.
     */
    @FormUrlEncoded
    @POST("student/updataBrowerNum")
    Flowable<BaseBean<String>> updataBrowerNum(@Field("type") String type, @Field("id") int id);

    /**
     * update and updateNew both post a caller-built map and yield a String payload.
     */
    @FormUrlEncoded
    @POST("student/update")
    Flowable<BaseBean<String>> update(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("student/updateMaterialHeat")
    Flowable<BaseBean<String>> updateMaterialHeat(@Field("materialId") int materialId);

    @FormUrlEncoded
    @POST("student/updateNew")
    Flowable<BaseBean<String>> updateNew(@FieldMap Map<String, Object> map);

    /**
     * Multipart; a Part declared without a name must be a MultipartBody.Part, so it carries its
     * own form-data name and filename.
     */
    @Multipart
    @POST("student/uploadHeader")
    Flowable<BaseBean<Url>> uploadHeader(@Part MultipartBody.Part file);

    /**
     * subjectId is a long; the payload is a plain String for the caller to parse.
     */
    @FormUrlEncoded
    @POST("student/wrongQuestionList")
    Flowable<BaseBean<String>> wrongQuestionList(@Field("subjectId") long subjectId, @Field("pageIndex") int pageIndex,
                                                 @Field("pageSize") int pageSize);
}
