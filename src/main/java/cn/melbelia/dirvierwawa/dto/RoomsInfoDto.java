/*
 * Describes a room as a flat set of fields: pinch values, appointment data, balance and price,
 * doll and group ids, several play URLs, a pusher id, the user now catching, and the watching
 * users. Each field has a plain getter and setter. No method derives or checks values, so nulls
 * and zeros pass through. Two static nested classes hold the same three user strings: avatar, id
 * and name. CatchUserBean is used for the single catchUser, and WatchUsersBean for each watchUsers
 * entry.
 */
package cn.melbelia.dirvierwawa.dto;

import java.util.List;

public class RoomsInfoDto {

    /**
     * These two ints share names with the fields of BaoJiaDto, but nothing here links the two
     * classes.
     */
    private int pinchValue;
    private int sysPinchValue;
    /**
     * appointment and isAppointment are separate ints, and no method here ties one to the other.
     */
    private int appointment;
    private String appointmentUserId;
    /**
     * balance and price are Strings here, unlike the int price in PriceListDto. Callers must parse
     * them before doing arithmetic.
     */
    private String balance;
    /**
     * catchUser stays null until setCatchUser is called.
     */
    private CatchUserBean catchUser;
    private String dollId;
    private String dollTypeId;
    private String groupId;
    private int isAppointment;
    /**
     * Five URL strings (playFastUrl1, playFastUrl2, playUrl, playUrl1, playUrl2) are each stored
     * and returned unchanged, with no check on their format.
     */
    private String playFastUrl1;
    private String playFastUrl2;
    private String price;
    private String playUrl;
    private String playUrl1;
    private String playUrl2;
    private String pusherId;

    public int getPinchValue() {
        return pinchValue;
    }

    public void setPinchValue(int pinchValue) {
        this.pinchValue = pinchValue;
    }

    public int getSysPinchValue() {
        return sysPinchValue;
    }

    public void setSysPinchValue(int sysPinchValue) {
        this.sysPinchValue = sysPinchValue;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    /**
     * watchUsers is declared among the methods, which does not change behaviour. It is null until
     * setWatchUsers is called.
     */
    private List<WatchUsersBean> watchUsers;

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public String getAppointmentUserId() {
        return appointmentUserId;
    }

    public void setAppointmentUserId(String appointmentUserId) {
        this.appointmentUserId = appointmentUserId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public CatchUserBean getCatchUser() {
        return catchUser;
    }

    public void setCatchUser(CatchUserBean catchUser) {
        this.catchUser = catchUser;
    }

    public String getDollId() {
        return dollId;
    }

    public void setDollId(String dollId) {
        this.dollId = dollId;
    }

    public String getDollTypeId() {
        return dollTypeId;
    }

    public void setDollTypeId(String dollTypeId) {
        this.dollTypeId = dollTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPlayFastUrl1() {
        return playFastUrl1;
    }

    public void setPlayFastUrl1(String playFastUrl1) {
        this.playFastUrl1 = playFastUrl1;
    }

    public String getPlayFastUrl2() {
        return playFastUrl2;
    }

    public void setPlayFastUrl2(String playFastUrl2) {
        this.playFastUrl2 = playFastUrl2;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl1() {
        return playUrl1;
    }

    public void setPlayUrl1(String playUrl1) {
        this.playUrl1 = playUrl1;
    }

    public String getPlayUrl2() {
        return playUrl2;
    }

    public void setPlayUrl2(String playUrl2) {
        this.playUrl2 = playUrl2;
    }

    public String getPrice() {
        return price;
    }

    public String getPusherId() {
        return pusherId;
    }

    public void setPusherId(String pusherId) {
        this.pusherId = pusherId;
    }

    public List<WatchUsersBean> getWatchUsers() {
        return watchUsers;
    }

    public void setWatchUsers(List<WatchUsersBean> watchUsers) {
        this.watchUsers = watchUsers;
    }


    /**
     * A static nested class, so an instance needs no enclosing RoomsInfoDto.
     */
    public static class CatchUserBean {

        private String userAvatar;
        private String userId;
        private String userName;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Its fields match CatchUserBean's, but it is a separate type, so an instance of one cannot be
     * assigned where the other is expected.
     */
    public static class WatchUsersBean {

        private String userAvatar;
        private String userId;
        private String userName;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
