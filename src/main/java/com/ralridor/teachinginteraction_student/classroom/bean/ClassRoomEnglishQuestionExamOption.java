/*
 * Holds one option with an id, option code and content, and is Serializable so it can be passed as
 * a whole. Only the content has a setter, so callers can rewrite the shown text in place.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.io.Serializable;

public class ClassRoomEnglishQuestionExamOption implements Serializable {

    private int id;
    private String optionCode;
    private String optionContent;

    public int getId() {
        return id;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }
}
