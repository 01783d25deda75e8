// Replacement for the host SDK's toast helper: a new toast replaces the one shown before.
package com.ct108.sdk.channelutils;

import android.widget.Toast;

import com.uc108.gamecenter.commondata.CtGlobalDataCenter;

public class ToastUtils {
    private static Toast last;

    public static void showLongToastNoRepeat(String msg) {
        if (last != null) {
            last.cancel();
        }
        last = Toast.makeText(CtGlobalDataCenter.applicationContext, msg, Toast.LENGTH_LONG);
        last.show();
    }
}
