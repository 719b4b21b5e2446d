package cn.melbelia.dirvierwawa.dto;

/**
 * Sign-in state. day is 0 while today's sign-in is still open, and 0 as well when absent.
 */
public class DailyDto {

    /**
     * day : 0
     */

    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
