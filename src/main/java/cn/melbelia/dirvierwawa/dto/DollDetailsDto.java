package cn.melbelia.dirvierwawa.dto;

/**
 * The description of a doll type; content is HTML text.
 */
public class DollDetailsDto {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
