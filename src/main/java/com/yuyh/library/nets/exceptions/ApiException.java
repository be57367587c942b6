package com.yuyh.library.nets.exceptions;

import retrofit2.HttpException;

/**
 * A failed request: the HTTP status as code (-1 when no answer came) and a message to show.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause) {
        super(cause);
        code = cause instanceof HttpException ? ((HttpException) cause).code() : -1;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return getCause().getMessage();
    }
}
