/*
 * Holds a banner's int id, topic text and cover picture string, read through getters only.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class Banner {

    private int id;
    private String topic;
    private String coverPic;

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getCoverPic() {
        return coverPic;
    }
}
