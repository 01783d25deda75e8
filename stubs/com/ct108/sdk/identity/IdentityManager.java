// Stand-in for the host SDK's identity manager: the login state, kept in the application's preferences.
package com.ct108.sdk.identity;

import android.content.SharedPreferences;

public class IdentityManager {
    private static final IdentityManager instance = new IdentityManager();

    public static IdentityManager getInstance() {
        return instance;
    }

    public UserIdentity getUserIdentity() {
        return new UserIdentity();
    }

    public static class UserIdentity {
        public boolean isLogined() {
            return Ct108UserUtils.prefs().getBoolean("logined", false);
        }

        public boolean isLastLoginSucceed() {
            return Ct108UserUtils.prefs().getBoolean("lastLoginSucceed", false);
        }

        public boolean isBackgroundLoginFailed() {
            return Boolean.getBoolean("ct108.backgroundloginfailed");
        }

        /** Status 0 marks the user logged in; every status sets the last login's result. */
        public void setLoginResult(int status) {
            SharedPreferences.Editor editor = Ct108UserUtils.prefs().edit().putBoolean("lastLoginSucceed", status == 0);
            if (status == 0) {
                editor.putBoolean("logined", true);
            }
            editor.apply();
        }
    }
}
