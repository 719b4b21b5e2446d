package cn.melbelia.dirvierwawa.dto;

/**
 * A room message sent as JSON text over IM. userAction: 1 chat, 2 entered, 3 left, 7 catch
 * started, 8 caught, 9 missed; msg is the text shown.
 */
public class TimMessageDto {

    private int userAction;
    private String msg;
    private String nickName;
    private String userId;
    private String headPic;

    public int getUserAction() {
        return userAction;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
