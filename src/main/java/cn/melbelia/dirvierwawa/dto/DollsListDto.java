package cn.melbelia.dirvierwawa.dto;

import java.util.List;

/**
 * The dolls that can still be shipped or exchanged. dollList stays null when absent.
 */
public class DollsListDto {

    private List<DollListBean> dollList;

    public List<DollListBean> getDollList() {
        return dollList;
    }

    public void setDollList(List<DollListBean> dollList) {
        this.dollList = dollList;
    }

    /**
     * A won-doll item with a check flag. The server does not send check; it marks the rows the user
     * picked and starts false.
     */
    public static class DollListBean extends MyDollListDto.DollListBean {

        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
