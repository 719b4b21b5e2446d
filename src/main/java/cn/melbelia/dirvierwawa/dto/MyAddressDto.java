package cn.melbelia.dirvierwawa.dto;

import java.io.Serializable;

/**
 * One shipping address. Serializable, since it is handed to the edit screen. sex is 1 for male
 * and 2 for female. selected is not sent by the server; it marks the row picked in the list.
 */
public class MyAddressDto implements Serializable {

    private long id;
    private String userName;
    private int sex;
    private String phone;
    private String address;
    private String detailAddress;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
