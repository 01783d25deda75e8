// Stand-in for Oppo's game-center SDK (sign-in and billing): the account from oppo.ssoid, payments never paid.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCenterSDK {
    private static GameCenterSDK instance = new GameCenterSDK();
    private static String appSecret;
    private String token;

    public static void init(String secret, Context context) {
        appSecret = secret;
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        String ssoid = System.getProperty("oppo.ssoid", "");
        if (appSecret == null || appSecret.isEmpty()) {
            callback.onFailure("SDK not initialised with an app secret", 1001);
        } else if (ssoid.isEmpty()) {
            callback.onFailure("no Oppo account signed in", 1002);
        } else {
            token = UUID.randomUUID().toString();
            callback.onSuccess("login succeeded");
        }
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        try {
            callback.onSuccess(new JSONObject().put("token", token).put("ssoid", System.getProperty("oppo.ssoid")).toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), 1003);
        }
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        String age = System.getProperty("oppo.age");
        if (age == null) {
            callback.onFailure("real name not verified", Integer.getInteger("oppo.verifycode", 1013));
        } else {
            callback.onSuccess(age);
        }
    }

    public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
        Log.i("GameCenterSDK", "doPay " + payInfo);
        // In this stub no payment screen opens and every order fails with "not paid" and the code
        // from oppo.paycode (default 1010), whereas the real game-center SDK starts its payment
        // flow and can report success.
        callback.onFailure("not paid", Integer.getInteger("oppo.paycode", 1010));
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
