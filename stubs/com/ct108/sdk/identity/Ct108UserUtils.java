// Stand-in for the host SDK's user store: the last user, kept in the application's preferences.
package com.ct108.sdk.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.uc108.gamecenter.commondata.CtGlobalDataCenter;
import com.uc108.gamecenter.commonutils.utils.StringUtils;
import com.uc108.mobile.tcy.userlibrary.UserInfo;

public class Ct108UserUtils {
    static SharedPreferences prefs() {
        return CtGlobalDataCenter.applicationContext.getSharedPreferences("ct108_user", Context.MODE_PRIVATE);
    }

    public static UserInfo getLastUserInfo() {
        SharedPreferences prefs = prefs();
        String name = prefs.getString("name", null);
        return name == null ? null : new UserInfo(name, prefs.getString("phone", null), prefs.getString("password", null));
    }

    public static void saveLastUser(String name, String password) {
        prefs().edit().putString("name", name).putString("password", password)
                .putString("phone", StringUtils.isPhoneNumber(name) ? name : null).apply();
    }
}
