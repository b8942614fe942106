/*
 * Describes one exam record as a plain mutable bean, the element type of the list that
 * ExamsUnderModelImpl receives from the examsUnderIndex API call and may pass on to
 * OnExamsUnderListener.setExamsList. Each private field has a getter and setter that store or
 * return it unchanged; nothing is validated or derived. Unset fields keep the defaults: 0 for
 * ints, 0L for addTime and null for Strings.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

public class ExamsUnder {


    /**
     * examId and examPid are separate ints; the class does not link them or check that either one
     * exists.
     */
    private int examId;
    private int  examPid;
    private String examTitle;
    private String examPublish;
    private String examSubject;
    /**
     * Unlike Books.bookGrade, examGrade is a String, so matching the two needs a conversion
     * outside this class.
     */
    private String examGrade;
    private String examSemester;
    /**
     * examType, examLevel, examPrint, examOnline and examStatus are bare ints with no range check;
     * any value passed to their setters is stored.
     */
    private int examType;
    private String examKey;
    private int examLevel;
    private String examSource;
    private String examAudit;
    private int examPrint;
    /**
     * Accuracy is kept as a String, so no numeric parsing or rounding happens here.
     */
    private String examAccuracy;
    private int examOnline;
    private int examStatus;
    private String remark;
    private int orgId;
    /**
     * addUser is a String while orgId is an int; both are stored as given.
     */
    private String addUser;
    /**
     * The only long field; this class fixes no unit or epoch for it and returns it exactly as set.
     */
    private long addTime;
    /**
     * contentType is a bare int; no constant set or check limits its values here.
     */
    private int contentType;
    private int browerNum;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getExamPid() {
        return examPid;
    }

    public void setExamPid(int examPid) {
        this.examPid = examPid;
    }

    public String getExamPublish() {
        return examPublish;
    }

    public void setExamPublish(String examPublish) {
        this.examPublish = examPublish;
    }

    public String getExamSubject() {
        return examSubject;
    }

    public void setExamSubject(String examSubject) {
        this.examSubject = examSubject;
    }

    public String getExamGrade() {
        return examGrade;
    }

    public void setExamGrade(String examGrade) {
        this.examGrade = examGrade;
    }

    public String getExamSemester() {
        return examSemester;
    }

    public void setExamSemester(String examSemester) {
        this.examSemester = examSemester;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getExamKey() {
        return examKey;
    }

    public void setExamKey(String examKey) {
        this.examKey = examKey;
    }

    public int getExamLevel() {
        return examLevel;
    }

    public void setExamLevel(int examLevel) {
        this.examLevel = examLevel;
    }

    public String getExamSource() {
        return examSource;
    }

    public void setExamSource(String examSource) {
        this.examSource = examSource;
    }

    public String getExamAudit() {
        return examAudit;
    }

    public void setExamAudit(String examAudit) {
        this.examAudit = examAudit;
    }

    public int getExamPrint() {
        return examPrint;
    }

    public void setExamPrint(int examPrint) {
        this.examPrint = examPrint;
    }

    public String getExamAccuracy() {
        return examAccuracy;
    }

    public void setExamAccuracy(String examAccuracy) {
        this.examAccuracy = examAccuracy;
    }

    public int getExamOnline() {
        return examOnline;
    }

    public void setExamOnline(int examOnline) {
        this.examOnline = examOnline;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /**
     * The examTitle accessors sit here, after addTime, although the field is declared third; their
     * order has no effect on behaviour.
     */
    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getBrowerNum() {
        return browerNum;
    }

    public void setBrowerNum(int browerNum) {
        this.browerNum = browerNum;
    }
}
