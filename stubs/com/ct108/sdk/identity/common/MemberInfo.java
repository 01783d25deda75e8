// Stand-in for the host SDK's account credentials.
package com.ct108.sdk.identity.common;

public class MemberInfo {
    private String name, password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
