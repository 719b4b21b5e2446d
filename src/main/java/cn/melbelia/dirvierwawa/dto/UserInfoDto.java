/*
 * Holds a user's nickname and avatar as plain text fields with a getter and setter for each;
 * nothing here checks or converts the values.
 */
package cn.melbelia.dirvierwawa.dto;

/**
 * The user's profile.
 */
public class UserInfoDto {

    private String nickname;
    private String avatar;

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
}
