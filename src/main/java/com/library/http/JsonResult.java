/*
 * Holds one server reply's code, message and typed payload. It has only getters, which
 * RequestCallBack reads to choose success or failure.
 */
package com.library.http;

/**
 * 接口返回的统一格式 {"code":..,"msg":..,"data":..}
 */
public class JsonResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
