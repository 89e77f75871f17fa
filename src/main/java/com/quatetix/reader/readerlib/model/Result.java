/*
 * Wraps either data or a throwable. Success depends only on throwable being null, so a Result with
 * null data and no throwable still counts as a success.
 */
package com.quatetix.reader.readerlib.model;

/**
 * 说明: 描述成功或者错误数据对应的封装类
 */
public class Result<T> {

    public final T data;
    public final Throwable throwable;

    public Result(T data, Throwable throwable) {
        this.data = data;
        this.throwable = throwable;
    }

    public static <T> Result<T> error(Throwable throwable) {
        // The error form always leaves data null.
        return new Result<>(null, throwable);
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isSuccess() {
        return throwable == null;
    }

    @Override
    public String toString() {
        return "{" +
                ", data=" + data +
                ", throwable=" + (throwable == null ? "null" : throwable.getMessage()) +
                '}';
    }
}
