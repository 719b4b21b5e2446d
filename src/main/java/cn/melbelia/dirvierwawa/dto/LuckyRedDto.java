package cn.melbelia.dirvierwawa.dto;

/**
 * A lucky red packet announced by push: times is the countdown in seconds, redUuId the packet
 * to open.
 */
public class LuckyRedDto {

    /**
     * times : 10
     * redUuId : 1
     */

    private int times;
    private String redUuId;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getRedUuId() {
        return redUuId;
    }

    public void setRedUuId(String redUuId) {
        this.redUuId = redUuId;
    }
}
