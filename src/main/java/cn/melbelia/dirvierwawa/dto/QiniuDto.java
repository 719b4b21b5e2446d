package cn.melbelia.dirvierwawa.dto;

/**
 * An upload token for the image store.
 */
public class QiniuDto {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
