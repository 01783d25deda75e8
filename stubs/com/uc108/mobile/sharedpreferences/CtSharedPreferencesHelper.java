// Replacement for the host SDK's preferences helper: SharedPreferences of the given name.
package com.uc108.mobile.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.uc108.gamecenter.commondata.CtGlobalDataCenter;

public class CtSharedPreferencesHelper {
    private final SharedPreferences prefs;

    public CtSharedPreferencesHelper(String name) {
        prefs = CtGlobalDataCenter.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLongValue(String key) {
        return prefs.getLong(key, 0);
    }

    public void setLongValue(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void setBooleanValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
