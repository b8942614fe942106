package com.ralridor.teachinginteraction_student.easylearn.model.bean;

/**
 * Row of CourseListAdapter; the adapter reads no member of it.
 */
public class CourseList {
}
