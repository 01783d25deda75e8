// Stand-in for the host SDK's manager: channel info from the ct108.channelinfo setting, and the top Activity.
package com.ct108.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CT108SDKManager {
    private static final CT108SDKManager instance = new CT108SDKManager();
    private Context topContext;

    public static CT108SDKManager getInstance() {
        return instance;
    }

    public Configurator getConfigurator() {
        return new Configurator();
    }

    public AppInfo getAppInfo() {
        return new AppInfo();
    }

    public Context getTopContext() {
        return topContext;
    }

    public void setTopContext(Context context) {
        topContext = context;
    }

    public static class Configurator {
        public JSONObject getChannelInfo() {
            try {
                return new JSONObject(System.getProperty("ct108.channelinfo", "{}"));
            } catch (JSONException e) {
                throw new IllegalStateException("ct108.channelinfo is not a JSON object", e);
            }
        }
    }

    public static class AppInfo {
        public int getGameId() {
            return instance.getConfigurator().getChannelInfo().optInt("gameid");
        }

        public int getCooperateWayId() {
            return instance.getConfigurator().getChannelInfo().optInt("cooperatewayid");
        }
    }
}
