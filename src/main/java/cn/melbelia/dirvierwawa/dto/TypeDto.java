package cn.melbelia.dirvierwawa.dto;

/**
 * The push extra of a successful catch; type ends in "_" and the user id.
 */
public class TypeDto {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
