// Stand-in for the host SDK's stored user.
package com.uc108.mobile.tcy.userlibrary;

public class UserInfo {
    private final String name, phoneNum, password;

    public UserInfo(String name, String phoneNum, String password) {
        this.name = name;
        this.phoneNum = phoneNum;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPassword() {
        return password;
    }
}
