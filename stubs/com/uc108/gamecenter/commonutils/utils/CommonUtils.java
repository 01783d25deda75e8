// Stand-in for the host SDK's common helper: the ext info that login and register take.
package com.uc108.gamecenter.commonutils.utils;

import java.util.HashMap;

public class CommonUtils {
    public static HashMap<String, Object> getSdkLoginExtInfo() {
        HashMap<String, Object> ext = new HashMap<String, Object>();
        ext.put("GameVersion", PackageUtilsInCommon.getGameVersionName());
        return ext;
    }
}
