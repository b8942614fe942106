/*
 * Holds a subject id and name and implements Parcelable. writeToParcel writes the int first and
 * then the string, and the Parcel constructor reads them back in that same order. The two must
 * stay in step, or a field is read from the wrong slot.
 */
package com.ralridor.teachinginteraction_student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable: CourseListActivity passes the subject list with putParcelableArrayListExtra.
 */
public class Subjects implements Parcelable {

    private int subjectId;
    private String subjectName;

    /**
     * The no-arg constructor lets code build a Subjects and fill it through the setters.
     */
    public Subjects() {
    }

    protected Subjects(Parcel in) {
        subjectId = in.readInt();
        subjectName = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this field to rebuild single Subjects and arrays of
     * them, so it must stay public static final and keep the name CREATOR.
     */
    public static final Creator<Subjects> CREATOR = new Creator<Subjects>() {
        @Override
        public Subjects createFromParcel(Parcel in) {
            return new Subjects(in);
        }

        @Override
        public Subjects[] newArray(int size) {
            return new Subjects[size];
        }
    };

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public int describeContents() {
        // Returning 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subjectId);
        dest.writeString(subjectName);
    }
}
