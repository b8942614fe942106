/*
 * Holds one homework question as PageFragment renders it. questionType picks the layout,
 * questionContent fills the text view, resImgList keys feed the image grid and resVideoList items
 * give a thumbnail and a play key. answerContent becomes the tappable options for the first type.
 * It also keeps an explanation, a score, a comment, correct, submitted and user answers, a state,
 * a number, a correctness flag, teacher feedback, file paths and a marking code. Every accessor is
 * a plain getter or setter with no checks.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

/**
 * Describe: 习题信息
 */
public class QuestionListItemInfo {
    private long questionId;//习题ID
    private String questionContent;//习题内容
    /**
     * PageFragment compares this with CommonData.QUESTION_TYPE_1, 2 and 3, and renders any other
     * value with the fourth layout.
     */
    private int questionType;//习题类型

    private QuestionResolve resolve;//习题解析
    private int score;//习题分数
    private String comment;//习题评论

    /**
     * Package-private and null until set. PageFragment treats a null image or video list the same
     * as an empty one and hides that section.
     */
    ArrayList<ResItemInfo> resImgList;
    ArrayList<ResItemInfo> resAudioList;
    ArrayList<ResItemInfo> resVideoList;
    ArrayList<ResItemInfo> resDocList;
    /**
     * Order matters: PageFragment shows the options in this order and gives option i the view id
     * (i + 1) times the number of loaded questions.
     */
    private ArrayList<AnswerInfo> answerContent;
    /**
     * The answer fields are kept apart: lists for correct and submitted answers, plus one
     * userSubmitAnswer. Nothing here keeps them consistent with each other.
     */
    private ArrayList<AnswerInfo> rightAnswer;
    private ArrayList<AnswerInfo> submitAnswer;
    private AnswerInfo userSubmitAnswer;
    private int state;//状态
    private int questionNum;//题目序号
    private int isRight;//是否正确

    private String teacherComment;
    private int teacherScore;

    /**
     * Package-private and null until set. These hold paths, while PageFragment reads the resource
     * lists by key.
     */
    String voiceFile;//语音文件路径
    String videoFile;//视频文件路径
    String tempFile;//图片文件路径

    private int makingCode;//是否批阅过

    public int getMakingCode() {
        return makingCode;
    }

    public void setMakingCode(int makingCode) {
        this.makingCode = makingCode;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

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

    /**
     * PageFragment reads only getKey from each image item.
     */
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

    /**
     * PageFragment uses getThumbnail for each cover and getKey as the "videoId" extra for
     * playback.
     */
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

    public ArrayList<AnswerInfo> getSubmitAnswer() {
        return submitAnswer;
    }

    public void setSubmitAnswer(ArrayList<AnswerInfo> submitAnswer) {
        this.submitAnswer = submitAnswer;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public AnswerInfo getUserSubmitAnswer() {
        return userSubmitAnswer;
    }

    public void setUserSubmitAnswer(AnswerInfo userSubmitAnswer) {
        this.userSubmitAnswer = userSubmitAnswer;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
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

    public String getTempFile() {
        return tempFile;
    }

    public void setTempFile(String tempFile) {
        this.tempFile = tempFile;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getVoiceFile() {
        return voiceFile;
    }

    public void setVoiceFile(String voiceFile) {
        this.voiceFile = voiceFile;
    }
}
