package cn.melbelia.dirvierwawa.dto;

/**
 * The address of the customer service page.
 */
public class KefuDto {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
