/*
 * Empty class with no fields or methods.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class ClassRoomHistory {
}
