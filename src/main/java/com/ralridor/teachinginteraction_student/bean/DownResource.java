/*
 * Title and path of one resource entry plus a delete flag, all settable. The flag starts false, so
 * an entry stays unmarked until setDelete(true).
 */
package com.ralridor.teachinginteraction_student.bean;

public class DownResource {

    private String title;
    private String path;
    private boolean delete;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
