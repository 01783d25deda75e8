// Replacement for the host SDK's package helper.
package com.uc108.gamecenter.commonutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.uc108.gamecenter.commondata.CtGlobalDataCenter;

public class PackageUtilsInCommon {
    public static String getGameVersionName() {
        Context context = CtGlobalDataCenter.applicationContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
