package com.cybetix.modulenetwork.http;

/**
 * 请求 返回对象
 * The envelope of every answer, e.g. {"status": 1, "errorCode": 1, "message": "", "data": {...}}.
 * The callbacks count it as a success when status or errorCode passes NetManager.isSuccess
 * (1, or 20000); otherwise both codes and the message go to onFailure.
 */
public class JsonResult<T> {
    int status;
    int errorCode;
    String message;
    T data;

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
