// Stand-in for Oppo's game-center SDK callback.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String msg);

    void onFailure(String msg, int resultCode);
}
