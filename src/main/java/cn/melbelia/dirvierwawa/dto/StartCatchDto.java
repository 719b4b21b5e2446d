package cn.melbelia.dirvierwawa.dto;

/**
 * A started game: id is its order and messageId the game the controls go to. Both are "0" when
 * no game was started.
 */
public class StartCatchDto {

    /**
     * id : 1
     * messageId : 1
     */

    private String id;
    private String messageId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
