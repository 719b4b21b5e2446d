// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's stored account of a platform: who signed in and their token.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String token;

    void set(String userId, String userName, String userIcon, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }
}
