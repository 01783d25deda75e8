// Stand-in for the host SDK's run-mode checks: the ct108.h5game and ct108.aggregation settings.
package com.ct108.sdk.channelutils;

public class GameAggregationUtils {
    public static boolean isInH5Game() {
        return Boolean.getBoolean("ct108.h5game");
    }

    public static boolean isInAggregationGame() {
        return Boolean.getBoolean("ct108.aggregation");
    }
}
