// Stand-in for the host SDK's exit helper: calls the callback on the main thread after the delay.
package com.ct108.sdk.channelutils;

import com.ct108.plugin.callback.LogoutCallback;
import com.tcy365.m.ctthread.ThreadManager;

public class ExitCallback {
    public static void exit(LogoutCallback callback, int delayMs) {
        ThreadManager.getInstance().getMainThreadHandler().postDelayed(callback::onLogout, delayMs);
    }
}
