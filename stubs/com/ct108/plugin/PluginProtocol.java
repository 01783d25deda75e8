// Stand-in for the host plugin framework's channel plugin base class.
package com.ct108.plugin;

import android.app.Activity;
import android.content.Context;

import com.ct108.plugin.callback.GamePayCallback;
import com.ct108.plugin.callback.LogoutCallback;
import com.ct108.plugin.callback.RealNameCallBack;

import java.util.Hashtable;

import org.json.JSONObject;

public abstract class PluginProtocol {
    public interface RealNameRegisterCallback {
    }

    public abstract void InitInApplication(Context context);

    public abstract void InitInActivity(Context context, ConfigInfo configInfo);

    public abstract void InitInStartActivity(Activity activity, ConfigInfo configInfo);

    public abstract void destroy();

    public abstract void logout();

    public abstract void login();

    public abstract void OnPayOrder(Hashtable<String, String> map);

    public abstract void moreGame();

    public abstract void accountSwitch();

    public abstract String getSessionID();

    public abstract String getUserId();

    public abstract String getUserName();

    public abstract boolean isLogined();

    public abstract boolean isMusicEnabled();

    public abstract void modifyName();

    public abstract void modifyPassword();

    public abstract void modifySex();

    public abstract void bindunbindPhone();

    public abstract void unbindPhone();

    public abstract void enterPlatform();

    public abstract void waitingForExit(LogoutCallback callback);

    public abstract String getPaywayVersion();

    public abstract void realNameRegister(RealNameRegisterCallback realNameRegisterCallback);

    public abstract void startChannelPay(JSONObject payParms, GamePayCallback gamePayCallback);

    public abstract JSONObject getPayParms(int i);

    public abstract boolean isRealName();

    public abstract void doChannelRealName(RealNameCallBack realNameCallBack);
}
