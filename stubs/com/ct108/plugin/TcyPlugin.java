// Stand-in for the host plugin framework's entry point: logs the results that channel plugins report.
package com.ct108.plugin;

import android.util.Log;

import com.ct108.sdk.identity.IdentityManager;

import java.util.Hashtable;

public class TcyPlugin {
    private static final TcyPlugin instance = new TcyPlugin();

    public static TcyPlugin getInstance() {
        return instance;
    }

    public void onChannelLogined(int status, String msg, Hashtable<String, String> map) {
        Log.i("TcyPlugin", "onChannelLogined " + status + " " + msg + " " + map);
        IdentityManager.getInstance().getUserIdentity().setLoginResult(status);
    }

    public void onChannelPayed(int status, String msg, Hashtable<String, String> map) {
        Log.i("TcyPlugin", "onChannelPayed " + status + " " + msg + " " + map);
    }
}
