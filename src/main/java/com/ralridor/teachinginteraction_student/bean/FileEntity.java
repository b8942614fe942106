/*
 * Serializable holder for a named list entry with an int id, a book title, a long book id, some
 * text content and a list of BookIndex groups, all read and written through plain getters and
 * setters.
 */
package com.ralridor.teachinginteraction_student.bean;

import com.ralridor.teachinginteraction_student.classroom.bean.BookIndex;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 */
public class FileEntity implements Serializable{
    private int id;
    private String listName;
    private List<BookIndex> groups;
    private String bookTitle;
    private String hearingContent;
    private long bookId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public List<BookIndex> getGroups() {
        return groups;
    }

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show
     * through getGroups.
     */
    public void setGroups(List<BookIndex> groups) {
        this.groups = groups;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getHearingContent() {
        return hearingContent;
    }

    public void setHearingContent(String hearingContent) {
        this.hearingContent = hearingContent;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }
}
