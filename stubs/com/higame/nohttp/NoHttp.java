// Stand-in for the NoHttp library's entry point (the library is not served by any registry here):
// one shared request queue, a small HTTP client on HttpURLConnection.
package com.higame.nohttp;

import android.content.Context;

import com.higame.nohttp.rest.RequestQueue;

public class NoHttp {

    private static RequestQueue queue;

    public static void initialize(Context context) {
        // Ignores the context; the library builds its configuration from it.
        Logger.d("NoHttp initialized");
    }

    public static RequestQueue getRequestQueueInstance() {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }
}
