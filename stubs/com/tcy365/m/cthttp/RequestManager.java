// Replacement for the host SDK's HTTP client: a GET on a worker thread, answered on the main thread.
package com.tcy365.m.cthttp;

import android.os.Handler;

import com.tcy365.m.cthttp.listener.JsonListener;
import com.tcy365.m.cthttp.request.JsonRequest;
import com.tcy365.m.cthttp.response.BaseResponse;
import com.tcy365.m.ctthread.ThreadManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public static RequestManager getInstance() {
        return instance;
    }

    public void sendAsyncRequest(JsonRequest<?> request) {
        Handler main = ThreadManager.getInstance().getMainThreadHandler();
        JsonListener listener = request.listener;
        new Thread(() -> {
            BaseResponse response = new BaseResponse(0);
            try {
                URL url = new URL(request.url);
                String base = System.getProperty("cthttp.baseurl");
                HttpURLConnection connection = (HttpURLConnection) (base == null ? url : new URL(base + url.getFile())).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                response = new BaseResponse(connection.getResponseCode());
                if (response.statusCode / 100 != 2) {
                    throw new IOException("HTTP " + response.statusCode);
                }
                try (InputStream in = connection.getInputStream()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    BaseResponse answered = response;
                    main.post(() -> listener.onResponse(body, answered));
                }
            } catch (IOException e) {
                BaseResponse failed = response;
                main.post(() -> listener.onError(failed.statusCode, e, failed));
            }
        }).start();
    }
}
