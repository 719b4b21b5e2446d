package cn.melbelia.dirvierwawa.dto;

/**
 * One row of the catch ranking: the user fields come from RoomsInfoDto.CatchUserBean. counts is
 * how many dolls the user caught; sort is the rank as text, shown as it is.
 */
public class CatchUserDto extends RoomsInfoDto.CatchUserBean {

    /**
     * counts : 3
     * sort : 4
     */

    private int counts;
    private String sort;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
