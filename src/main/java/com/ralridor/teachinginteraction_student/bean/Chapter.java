/*
 * Plain data holder for one chapter record: twenty private fields, each read and overwritten
 * directly through its own getter and setter, with no validation, defaulting or link between
 * fields. Int fields start at 0 and String fields at null until a caller sets them, so a fresh
 * instance looks the same as one loaded with zero ids.
 */
package com.ralridor.teachinginteraction_student.bean;

public class Chapter {
    private int projectId;
    private int subjectId;
    private String subjectName;
    /**
     * Setting parentId changes nothing else; parentName, parentAll and depth are separate fields
     * the caller must keep consistent.
     */
    private int parentId;
    private int baseId;
    private int depth;
    /**
     * Stored as an int, not a boolean, so any integer is accepted; this class gives its values no
     * meaning.
     */
    private int isPoint;
    /**
     * No relation to parentId or afterParentId is enforced here; all three are written
     * independently.
     */
    private int beforeParentId;
    private int afterParentId;
    private String remarks;
    private int adminId;
    private String adminName;
    /**
     * Kept as raw text; no date parsing or format check happens in this class.
     */
    private String inDate;
    /**
     * A single String; whatever structure its text has is not parsed or checked here.
     */
    private String parentAll;
    private String parentName;
    /**
     * Counts from here down are stored as given; nothing recomputes them or checks that the
     * per-hardness counts fit within questionCount.
     */
    private int subCount;
    private int questionCount;
    private int questionCountHard1;
    private int questionCountHard3;
    private int hardId;


    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSubCount() {
        return subCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentAll() {
        return parentAll;
    }

    public void setParentAll(String parentAll) {
        this.parentAll = parentAll;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public int getBaseId() {
        return baseId;
    }

    public void setBaseId(int baseId) {
        this.baseId = baseId;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getHardId() {
        return hardId;
    }

    public void setHardId(int hardId) {
        this.hardId = hardId;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public int getBeforeParentId() {
        return beforeParentId;
    }

    public void setBeforeParentId(int beforeParentId) {
        this.beforeParentId = beforeParentId;
    }

    public int getAfterParentId() {
        return afterParentId;
    }

    public void setAfterParentId(int afterParentId) {
        this.afterParentId = afterParentId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionCountHard1() {
        return questionCountHard1;
    }

    public void setQuestionCountHard1(int questionCountHard1) {
        this.questionCountHard1 = questionCountHard1;
    }

    public int getQuestionCountHard3() {
        return questionCountHard3;
    }

    public void setQuestionCountHard3(int questionCountHard3) {
        this.questionCountHard3 = questionCountHard3;
    }

}
