package com.ralridor.teachinginteraction_student.bean;

/**
 * Reply data of activeNoCheck; callers read nothing from it.
 */
public class ActivityResult {
}
