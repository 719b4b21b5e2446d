/*
 * Wraps a single luckyred value kept as a String, so a decimal amount arrives as text.
 */
package cn.melbelia.dirvierwawa.dto;

public class RedPacketDto {
    /**
     * luckyred : 0.06
     */

    private String luckyred;

    public String getLuckyred() {
        return luckyred;
    }

    public void setLuckyred(String luckyred) {
        this.luckyred = luckyred;
    }
}
