package com.ralridor.teachinginteraction_student.utils;

public class TypeUtils {

    /**
     * The browse-counter type of a content type: "FILE" for video (5), "EXAMDATA" for the rest,
     * as ExamsUnderAdapter decides for the same counter.
     */
    public static String getContentType(String contentType) {
        return "5".equals(contentType) || "FILE".equals(contentType) ? "FILE" : "EXAMDATA";
    }
}
