// Stand-in for the NoHttp library's text request (the library is not served by any registry here).
package com.higame.nohttp.rest;

import com.higame.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public class StringRequest {

    final String url;
    final RequestMethod method;
    final Map<String, String> params = new LinkedHashMap<String, String>();

    public StringRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void set(String key, String value) {
        params.put(key, value);
    }
}
