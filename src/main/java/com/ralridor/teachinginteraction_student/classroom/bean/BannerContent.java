/*
 * Carries only a cover picture string, read through its single getter.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class BannerContent {

    private String coverPic;

    public String getCoverPic() {
        return coverPic;
    }
}
