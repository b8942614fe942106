package com.ralridor.teachinginteraction_student.base;

/**
 * The server's reply envelope: {success, code, msg, data}. A reply with success false never
 * reaches the caller: the converter turns it into a DataResultException.
 */
public class BaseBean<T> {

    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
