package cn.melbelia.dirvierwawa.dto;

/**
 * A newer version: its name, the text about it and where to download it.
 */
public class VersionUpdateDto {

    private String version;
    private String comment;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
