// Stand-in for the host SDK's guest registration listener.
package com.ct108.sdk.identity.listener;

public interface RegisterCompleted {
    void onRegisterSucceed(String name, String pwd);

    void onRegisterFailed(int resultCode, String description);

    void onDestroy();
}
