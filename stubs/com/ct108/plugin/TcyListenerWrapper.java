// Stand-in for the host plugin framework's game listener: logs what it is told.
package com.ct108.plugin;

import android.util.Log;

import java.util.Hashtable;

public class TcyListenerWrapper {
    private static final TcyListenerWrapper instance = new TcyListenerWrapper();

    public static TcyListenerWrapper getInstance() {
        return instance;
    }

    public void onCallback(int code, String msg, Hashtable<String, String> map) {
        Log.i("TcyListenerWrapper", "onCallback " + code + " " + msg + " " + map);
    }
}
