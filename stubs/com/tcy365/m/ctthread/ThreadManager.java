// Replacement for the host SDK's thread helper.
package com.tcy365.m.ctthread;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();

    public static ThreadManager getInstance() {
        return instance;
    }

    public Handler getMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
