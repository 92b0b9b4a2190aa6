/*
 * Immutable login result that MixSDKAPI stores as its current user and XSdk sends to the login
 * listener under the keys uid, nikename and sessionId.
 */
package com.chuanqu.common.data;

/**
 * The logged-in user that the channel hands back.
 */
public class IUserInfo {
    private final String uid;
    private final String nikename;
    /**
     * Passed to the game unchanged; every field is set only in the constructor.
     */
    private final String sessionId;

    public IUserInfo(String uid, String nikename, String sessionId) {
        this.uid = uid;
        this.nikename = nikename;
        this.sessionId = sessionId;
    }

    public String getUid() {
        return uid;
    }

    public String getNikename() {
        return nikename;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        return "IUserInfo{" +
                "uid='" + uid + '\'' +
                ", nikename='" + nikename + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }
}
