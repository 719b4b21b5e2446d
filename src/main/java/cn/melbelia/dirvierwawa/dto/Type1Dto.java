package cn.melbelia.dirvierwawa.dto;

/**
 * The push extra of a missed catch; type1 ends in "_" and the user id.
 */
public class Type1Dto {

    private String type1;

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }
}
