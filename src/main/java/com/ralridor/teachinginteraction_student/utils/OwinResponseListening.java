package com.ralridor.teachinginteraction_student.utils;

public interface OwinResponseListening<T> {
    void onResponse(T t);
}
