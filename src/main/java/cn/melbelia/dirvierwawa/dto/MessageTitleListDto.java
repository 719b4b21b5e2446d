package cn.melbelia.dirvierwawa.dto;

/**
 * One system message in the list. mesId is text but must hold an integer.
 */
public class MessageTitleListDto {

    private String mesId;
    private String title;

    public String getMesId() {
        return mesId;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
