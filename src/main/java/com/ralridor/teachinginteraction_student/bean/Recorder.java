/*
 * Pairs a recorded time with the file path it belongs to, set only through the constructor because
 * there are no setters.
 */
package com.ralridor.teachinginteraction_student.bean;

public class Recorder {

    private int time;
    private String filePath;

    public Recorder(int time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }

    public int getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }
}
