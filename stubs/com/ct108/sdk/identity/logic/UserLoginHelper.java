// Stand-in for the host's account server login: any non-empty name and password log in.
package com.ct108.sdk.identity.logic;

import android.content.Context;

import com.ct108.sdk.identity.Ct108UserUtils;
import com.ct108.sdk.identity.IdentityManager;
import com.ct108.sdk.identity.listener.OnLoginCompletedListener;

import java.util.HashMap;

public class UserLoginHelper {
    private OnLoginCompletedListener listener;

    public UserLoginHelper(Context context) {
    }

    public void setLoginCompleted(OnLoginCompletedListener listener) {
        this.listener = listener;
    }

    public void login(int type, String name, String pwd, HashMap<String, Object> ext) {
        boolean ok = name != null && !name.isEmpty() && pwd != null && !pwd.isEmpty();
        if (ok) {
            Ct108UserUtils.saveLastUser(name, pwd);
        }
        IdentityManager.getInstance().getUserIdentity().setLoginResult(ok ? 0 : 1);
        listener.onLoginCompleted(ok ? 0 : 1, ok ? null : "name or password is empty", new HashMap<String, Object>());
    }
}
