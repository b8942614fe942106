/*
 * Pairs one QuestionListItemInfo with a list of QuestionGroupItemInfo entries; both are plain
 * fields with getters and setters and are null until set.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

/**
 * Describe: 习题组信息
 */
public class QuestionGroupInfo {
    private QuestionListItemInfo question;

    private ArrayList<QuestionGroupItemInfo> questionGroupVOList;

    public QuestionListItemInfo getQuestion() {
        return question;
    }

    public void setQuestion(QuestionListItemInfo question) {
        this.question = question;
    }

    public ArrayList<QuestionGroupItemInfo> getQuestionGroupVOList() {
        return questionGroupVOList;
    }

    public void setQuestionGroupVOList(ArrayList<QuestionGroupItemInfo> questionGroupVOList) {
        this.questionGroupVOList = questionGroupVOList;
    }
}
