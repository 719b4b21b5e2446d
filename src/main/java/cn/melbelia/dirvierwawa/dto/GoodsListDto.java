package cn.melbelia.dirvierwawa.dto;

/**
 * One gift. id is text but must hold an integer, because the exchange sends it as a number.
 * content is HTML text.
 */
public class GoodsListDto {

    private String id;
    private String name;
    private String image;
    private String integral;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
