// Stand-in for the host SDK's channel helper.
package com.uc108.gamecenter.commonutils.utils;

import com.uc108.mobile.channelsdk.CtChannelInfoSDK;

public class ChannelUtils {
    public static String getTcyChannel() {
        return CtChannelInfoSDK.getInstance().getTcyChannel();
    }
}
