// Stand-in for the host plugin framework's exit callback.
package com.ct108.plugin.callback;

public interface LogoutCallback {
    void onLogout();
}
