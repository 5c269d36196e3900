// Stand-in for the NoHttp library's response listener (the library is not served by any registry
// here).
package com.higame.nohttp.rest;

/**
 * Lacks the library's onStart and onFinish callbacks.
 */
public abstract class SimpleResponseListener<T> {

    public void onSucceed(int what, Response<T> response) {
    }

    public void onFailed(int what, Response<T> response) {
    }
}
