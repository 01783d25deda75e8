// Stand-in for the host SDK's common helper: the ext info that login and register take (none is read).
package com.uc108.gamecenter.commonutils.utils;

import java.util.HashMap;

public class CommonUtils {
    public static HashMap<String, Object> getSdkLoginExtInfo() {
        return new HashMap<String, Object>();
    }
}
