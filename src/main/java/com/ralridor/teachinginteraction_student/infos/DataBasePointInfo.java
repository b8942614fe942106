/*
 * Pairs a title with a list of Chapter entries. chapterList is declared as List, so any List
 * implementation may be set, and it is null until set.
 */
package com.ralridor.teachinginteraction_student.infos;

import com.ralridor.teachinginteraction_student.bean.Chapter;

import java.util.List;

public class DataBasePointInfo {

    private String title;
    private List<Chapter> chapterList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Chapter> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<Chapter> chapterList) {
        this.chapterList = chapterList;
    }
}
