// Replacement for the host SDK's HTTP response.
package com.tcy365.m.cthttp.response;

public class BaseResponse {
    public final int statusCode;

    public BaseResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
