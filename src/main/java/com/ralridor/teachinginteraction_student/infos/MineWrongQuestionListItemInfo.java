/*
 * Describes one question in a wrong-question list. It holds the question text, id, type,
 * explanation, attached resource lists, answer options, number, wrong-question id, correct
 * answers, the student's submitted answer and the teacher's comment and score. It mirrors most
 * fields of QuestionListItemInfo and adds wrongQuestionId, but it has no score, state or
 * correctness fields of its own. All accessors are plain getters and setters.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

/**
 * Describe: 错题列表信息
 */
public class MineWrongQuestionListItemInfo {
    private String questionContent;
    /**
     * questionId names the question, while wrongQuestionId below names this wrong-question entry;
     * the two are independent.
     */
    private long questionId;
    /**
     * A bare int, like the type in QuestionListItemInfo that PageFragment compares with the
     * CommonData constants.
     */
    private int questionType;

    private QuestionResolve resolve;

    /**
     * Package-private with no initializer, so each list is null until set.
     */
    ArrayList<ResItemInfo> resImgList;
    ArrayList<ResItemInfo> resAudioList;
    ArrayList<ResItemInfo> resVideoList;
    ArrayList<ResItemInfo> resDocList;
    /**
     * answerContent lists the offered options and rightAnswer the correct ones. The student's
     * answer is a single AnswerInfo, so at most one submitted option is held.
     */
    private ArrayList<AnswerInfo> answerContent;

    private int questionNum;
    private long wrongQuestionId;
    private ArrayList<AnswerInfo> rightAnswer;

    private AnswerInfo userSubmitAnswer;

    private String teacherComment;
    /**
     * Stays 0 when no score is set.
     */
    private int teacherScore;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public QuestionResolve getResolve() {
        return resolve;
    }

    public void setResolve(QuestionResolve resolve) {
        this.resolve = resolve;
    }

    public ArrayList<ResItemInfo> getResImgList() {
        return resImgList;
    }

    public void setResImgList(ArrayList<ResItemInfo> resImgList) {
        this.resImgList = resImgList;
    }

    public ArrayList<ResItemInfo> getResAudioList() {
        return resAudioList;
    }

    public void setResAudioList(ArrayList<ResItemInfo> resAudioList) {
        this.resAudioList = resAudioList;
    }

    public ArrayList<ResItemInfo> getResVideoList() {
        return resVideoList;
    }

    public void setResVideoList(ArrayList<ResItemInfo> resVideoList) {
        this.resVideoList = resVideoList;
    }

    public ArrayList<ResItemInfo> getResDocList() {
        return resDocList;
    }

    public void setResDocList(ArrayList<ResItemInfo> resDocList) {
        this.resDocList = resDocList;
    }

    public ArrayList<AnswerInfo> getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(ArrayList<AnswerInfo> answerContent) {
        this.answerContent = answerContent;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public ArrayList<AnswerInfo> getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(ArrayList<AnswerInfo> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public AnswerInfo getUserSubmitAnswer() {
        return userSubmitAnswer;
    }

    public void setUserSubmitAnswer(AnswerInfo userSubmitAnswer) {
        this.userSubmitAnswer = userSubmitAnswer;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public int getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(int teacherScore) {
        this.teacherScore = teacherScore;
    }

    public long getWrongQuestionId() {
        return wrongQuestionId;
    }

    public void setWrongQuestionId(long wrongQuestionId) {
        this.wrongQuestionId = wrongQuestionId;
    }
}
