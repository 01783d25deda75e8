// Stand-in for the host SDK's account login listener.
package com.ct108.sdk.identity.listener;

import java.util.HashMap;

public interface OnLoginCompletedListener {
    void onLoginCompleted(int result, String errorStr, HashMap<String, Object> extMap);
}
