// Stand-in for the host SDK's user center: screens log that they were asked for; AutoLogin reuses the session.
package com.ct108.sdk.usercenter;

import android.util.Log;

import com.ct108.plugin.TcyPlugin;
import com.ct108.sdk.identity.IdentityManager;

public class Ct108UserSdk {
    private static void show(String screen) {
        Log.i("Ct108UserSdk", screen);
    }

    public static void ShowModifyNameDialog() {
        show("ShowModifyNameDialog");
    }

    public static void ShowModifyPasswordDialog() {
        show("ShowModifyPasswordDialog");
    }

    public static void ShowModifySexDialog() {
        show("ShowModifySexDialog");
    }

    public static void ShowBindUnbindPhoneDialog() {
        show("ShowBindUnbindPhoneDialog");
    }

    public static void ShowUnbindPhoneDialog() {
        show("ShowUnbindPhoneDialog");
    }

    public static void ShowUserCenter() {
        show("ShowUserCenter");
    }

    public static void AutoLogin() {
        if (IdentityManager.getInstance().getUserIdentity().isLastLoginSucceed()) {
            TcyPlugin.getInstance().onChannelLogined(0, "auto login succeeded", null);
        } else {
            TcyPlugin.getInstance().onChannelLogined(1, "no stored session", null);
        }
    }
}
