// Stand-in for the NoHttp library's request methods (the library is not served by any registry
// here).
package com.higame.nohttp;

public enum RequestMethod {
    /**
     * Only GET and POST; the library also has PUT, DELETE, HEAD and others.
     */
    GET, POST
}
