package com.ralridor.teachinginteraction_student.bean;

/**
 * Reply data of uploadHeader; callers read nothing from it.
 */
public class Url {
}
