package cn.melbelia.dirvierwawa.dto;

/**
 * One won doll in full. image, dollName, createTimeString and statusString come from
 * RecordListDto. Unlike the list items, orderId here is a number. type 1 can be exchanged for
 * integral points, type 2 cannot; orderStatus uses the codes of the order tabs (1 deposited,
 * 3 awaiting shipment, 4 shipped, 5 exchanged), and orderStatusString is its display text.
 */
public class DollDetailDto extends RecordListDto {

    /**
     * orderId : 1
     * dollNo : 0001
     * type : 1
     * orderStatus : 1
     * orderStatusString : 寄存中
     * integral : 100
     * expressnum : SF0001
     */

    private String dollNo;
    private String orderStatusString;
    private String integral;
    private String expressnum;
    private long orderId;
    private int type;
    private int orderStatus;

    public String getDollNo() {
        return dollNo;
    }

    public void setDollNo(String dollNo) {
        this.dollNo = dollNo;
    }

    public String getOrderStatusString() {
        return orderStatusString;
    }

    public void setOrderStatusString(String orderStatusString) {
        this.orderStatusString = orderStatusString;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getExpressnum() {
        return expressnum;
    }

    public void setExpressnum(String expressnum) {
        this.expressnum = expressnum;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
