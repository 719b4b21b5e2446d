package cn.melbelia.dirvierwawa.dto;

/**
 * The signed-in user, with the values the app keeps under the same names: id is the user id the
 * rooms compare with, account and sign the IM identifier and its signature, account2 the ID
 * shown to the user, sessionId the session of later requests.
 */
public class LoginDto {

    private String id;
    private String account;
    private String account2;
    private String nickname;
    private String avatar;
    private String sign;
    private String sessionId;
    private String hxId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount2() {
        return account2;
    }

    public void setAccount2(String account2) {
        this.account2 = account2;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }
}
