// Stand-in for the host SDK's global data: the application context that the host sets.
package com.uc108.gamecenter.commondata;

import android.content.Context;

public class CtGlobalDataCenter {
    public static Context applicationContext;
}
