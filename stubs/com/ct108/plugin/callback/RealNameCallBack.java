// Stand-in for the host plugin framework's real-name result callback.
package com.ct108.plugin.callback;

public interface RealNameCallBack {
    void onRealNameResult(boolean isRealName);
}
