/*
 * Read-only id, name and count of one collection group, with no setters or logic.
 */
package com.ralridor.teachinginteraction_student.bean;

public class CollectionsGroup {

    private int id;
    private String name;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
