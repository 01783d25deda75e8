// Stand-in for Heytap's push SDK: registers any app key, logs the permission request.
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static boolean initialised;

    public static void init(Context context, boolean debug) {
        initialised = true;
    }

    public static boolean isSupportPush() {
        return initialised;
    }

    /**
     * Calls back at once, ignoring appSecret; the real SDK answers asynchronously from push
     * service.
     */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onRegister(1, null);
        } else {
            callback.onRegister(0, appKey + "-" + UUID.randomUUID());
        }
    }

    public static void requestNotificationPermission() {
        Log.i("HeytapPushManager", "requestNotificationPermission");
    }
}
