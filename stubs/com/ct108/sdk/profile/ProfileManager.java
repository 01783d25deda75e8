// Stand-in for the host SDK's profile: the logged-in user's name.
package com.ct108.sdk.profile;

import com.ct108.sdk.identity.Ct108UserUtils;
import com.ct108.sdk.identity.IdentityManager;
import com.uc108.mobile.tcy.userlibrary.UserInfo;

public class ProfileManager {
    private static final ProfileManager instance = new ProfileManager();

    public static ProfileManager getInstance() {
        return instance;
    }

    public UserProfile getUserProfile() {
        return new UserProfile();
    }

    public static class UserProfile {
        public String getUsername() {
            UserInfo user = Ct108UserUtils.getLastUserInfo();
            return user != null && IdentityManager.getInstance().getUserIdentity().isLogined() ? user.getName() : null;
        }
    }
}
