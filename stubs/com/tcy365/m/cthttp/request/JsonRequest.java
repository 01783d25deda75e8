// Replacement for the host SDK's JSON GET request.
package com.tcy365.m.cthttp.request;

import com.tcy365.m.cthttp.listener.JsonListener;

public class JsonRequest<T> {
    private final String url;
    private final JsonListener listener;

    public JsonRequest(String url, JsonListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public JsonListener getListener() {
        return listener;
    }
}
