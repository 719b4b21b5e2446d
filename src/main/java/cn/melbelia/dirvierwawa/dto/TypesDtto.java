package cn.melbelia.dirvierwawa.dto;

/**
 * A doll category. A fresh instance has a null id, which stands for every category.
 */
public class TypesDtto {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
