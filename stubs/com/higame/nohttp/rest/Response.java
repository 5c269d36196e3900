// Stand-in for the NoHttp library's response (the library is not served by any registry here).
package com.higame.nohttp.rest;

/**
 * Holds only the result or the exception; the library's response also carries the response code
 * and headers.
 */
public class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
