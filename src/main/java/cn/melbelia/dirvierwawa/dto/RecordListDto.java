/*
 * Holds one record row as four strings: a creation time, a doll name, an image and a status. Each
 * has a plain getter and setter.
 */
package cn.melbelia.dirvierwawa.dto;

public class RecordListDto {

    /**
     * createTimeString : 2017-03-07 15:31:48
     * dollName : 测试
     * statusString : 成功
     */

    private String createTimeString;
    private String dollName;
    /**
     * image has no sample in the field comment above. Like the others, it is stored and returned
     * unchanged.
     */
    private String image;
    private String statusString;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public String getDollName() {
        return dollName;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }
}
