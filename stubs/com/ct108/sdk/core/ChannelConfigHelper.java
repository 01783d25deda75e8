// Stand-in for the host SDK's channel config: the app id from the channel info.
package com.ct108.sdk.core;

import com.ct108.sdk.CT108SDKManager;

public class ChannelConfigHelper {
    private static final ChannelConfigHelper instance = new ChannelConfigHelper();

    public static ChannelConfigHelper getInstance() {
        return instance;
    }

    public String getAppId() {
        return CT108SDKManager.getInstance().getConfigurator().getChannelInfo().optString("appid");
    }
}
