package cn.melbelia.dirvierwawa.dto;

/**
 * The user's own invite code and the link to share. flag is kept as sent.
 */
public class InviteFriendDto {

    private String code;
    private int flag;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
