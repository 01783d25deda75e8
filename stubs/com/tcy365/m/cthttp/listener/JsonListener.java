// Replacement for the host SDK's JSON listener: parses the body, null when it is empty.
package com.tcy365.m.cthttp.listener;

import com.tcy365.m.cthttp.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonListener {
    private final BaseListener.Listener<JSONObject> listener;

    public JsonListener(BaseListener.Listener<JSONObject> listener) {
        this.listener = listener;
    }

    public void onResponse(String body, BaseResponse response) {
        try {
            listener.onSuccess(body.trim().isEmpty() ? null : new JSONObject(body), response);
        } catch (JSONException e) {
            listener.onError(response.statusCode, e, response);
        }
    }

    public void onError(int code, Exception e, BaseResponse response) {
        listener.onError(code, e, response);
    }
}
