package cn.melbelia.dirvierwawa.dto;

import java.util.List;

/**
 * The user's won dolls of one order status. dollList stays null when absent.
 */
public class MyDollListDto {

    private List<DollListBean> dollList;

    public List<DollListBean> getDollList() {
        return dollList;
    }

    public void setDollList(List<DollListBean> dollList) {
        this.dollList = dollList;
    }

    /**
     * A won doll: image, dollName, createTimeString and statusString come from RecordListDto, and
     * orderId is the order as text. The other won-doll items extend this one.
     */
    public static class DollListBean extends RecordListDto {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
