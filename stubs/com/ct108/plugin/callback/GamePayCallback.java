// Stand-in for the host plugin framework's pay result callback.
package com.ct108.plugin.callback;

import java.util.Hashtable;

public interface GamePayCallback {
    void OnActionResult(int status, String msg, Hashtable<String, String> map);
}
