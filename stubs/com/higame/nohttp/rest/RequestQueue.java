// Stand-in for the NoHttp library's request queue (the library is not served by any registry
// here): sends each request with HttpURLConnection on a worker thread. GET carries the parameters
// as the query string, POST as a form body; a 2xx answer goes to onSucceed, anything else to
// onFailed.
package com.higame.nohttp.rest;

import com.higame.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    /**
     * Two worker threads with no way to stop them or cancel a request; the library's queue has
     * stop and cancel methods.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public void add(final int what, final StringRequest request, final SimpleResponseListener<String> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // onSucceed and onFailed run on a worker thread here, where the library
                    // delivers them on the main thread.
                    listener.onSucceed(what, new Response<String>(send(request), null));
                } catch (IOException e) {
                    listener.onFailed(what, new Response<String>(null, e));
                }
            }
        });
    }

    private static String send(StringRequest request) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        boolean post = request.method == RequestMethod.POST;
        String url = request.url;
        if (!post && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(request.method.name());
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
