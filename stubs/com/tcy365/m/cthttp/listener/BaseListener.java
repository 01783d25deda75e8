// Replacement for the host SDK's HTTP listener types.
package com.tcy365.m.cthttp.listener;

import com.tcy365.m.cthttp.response.BaseResponse;

public class BaseListener {
    public interface Listener<T> {
        void onSuccess(T object, BaseResponse response);

        void onError(int code, Exception e, BaseResponse response);
    }
}
