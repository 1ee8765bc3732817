// Stand-in for OkGo's Response (com.lzy.okgo): the converted body, the HTTP code (-1 when no
// response came) and the exception of a failed request.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return exception != null ? exception.toString() : "Response{code=" + code + ", body=" + body + "}";
    }
}
