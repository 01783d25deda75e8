// Stand-in for the host SDK's channel info: the channels from the channel info.
package com.uc108.mobile.channelsdk;

import com.ct108.sdk.CT108SDKManager;

public class CtChannelInfoSDK {
    private static final CtChannelInfoSDK instance = new CtChannelInfoSDK();

    public static CtChannelInfoSDK getInstance() {
        return instance;
    }

    public String getTcyChannel() {
        return CT108SDKManager.getInstance().getConfigurator().getChannelInfo().optString("tcychannel");
    }

    public String getTcyPayChannel() {
        return CT108SDKManager.getInstance().getConfigurator().getChannelInfo().optString("tcypaychannel");
    }
}
