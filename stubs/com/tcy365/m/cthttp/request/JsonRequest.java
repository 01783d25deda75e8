// Replacement for the host SDK's JSON GET request.
package com.tcy365.m.cthttp.request;

import com.tcy365.m.cthttp.listener.JsonListener;

public class JsonRequest<T> {
    public final String url;
    public final JsonListener listener;

    public JsonRequest(String url, JsonListener listener) {
        this.url = url;
        this.listener = listener;
    }
}
