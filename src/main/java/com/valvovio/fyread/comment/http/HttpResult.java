/*
 * Common response envelope. GsonConverterFactory in ApiFactory fills these fields by name from
 * JSON, and ApiRequest uses flag alone as the success test.
 */
package com.valvovio.fyread.comment.http;

/**
 * 服务器统一返回格式：flag 表示成功与否，code 为错误码，msg 为提示，content 为数据。
 */
public class HttpResult<T> {
    private boolean flag;
    private int code;
    private String msg;
    private T content;

    public boolean isFlag() {
        return flag;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}
