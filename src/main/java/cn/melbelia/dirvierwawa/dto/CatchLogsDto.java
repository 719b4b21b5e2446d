package cn.melbelia.dirvierwawa.dto;

/**
 * One row of the catch log: the catcher's userAvatar, userId and userName come from
 * RoomsInfoDto.CatchUserBean, and times is the moment of the catch in epoch milliseconds.
 */
public class CatchLogsDto extends RoomsInfoDto.CatchUserBean {

    /**
     * times : 1500000000000
     */

    private long times;

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
