package cn.melbelia.dirvierwawa.dto;

/**
 * One banner. A tap passes url, title and content on unchanged, so a banner may carry an
 * address, HTML text in content, or both.
 */
public class AdDto {

    private String image;
    private String url;
    private String title;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
