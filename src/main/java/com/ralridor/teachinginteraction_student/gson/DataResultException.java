package com.ralridor.teachinginteraction_student.gson;

/**
 * A reply whose success is false. data is the reply's data as text (MySubscriber shows it before msg).
 */
public class DataResultException extends RuntimeException {

    private int code;
    private String msg;
    private String data;

    public DataResultException(int code, String msg, String data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
