// Stand-in for the host's guest registration: a fresh guest name and password each call.
package com.ct108.sdk.identity.logic;

import android.content.Context;

import com.ct108.sdk.identity.listener.RegisterCompleted;

import java.util.HashMap;
import java.util.UUID;

public class Register {
    private final int gameId;
    private RegisterCompleted registerCompleted;

    public Register(Context context, int gameId, HashMap<String, Object> ext) {
        this.gameId = gameId;
    }

    public void setRegisterCompleted(RegisterCompleted registerCompleted) {
        this.registerCompleted = registerCompleted;
    }

    public void register() {
        if (gameId == 0) {
            registerCompleted.onRegisterFailed(1, "game id is missing");
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        registerCompleted.onRegisterSucceed("guest" + id.substring(0, 10), id.substring(10, 22));
    }
}
