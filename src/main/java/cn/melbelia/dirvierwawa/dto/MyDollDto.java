package cn.melbelia.dirvierwawa.dto;

import java.util.List;

/**
 * A user's catch record: who they are and the dolls they won. user and dollList stay null when
 * absent.
 */
public class MyDollDto {

    private UserBean user;
    private List<DollListBean> dollList;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<DollListBean> getDollList() {
        return dollList;
    }

    public void setDollList(List<DollListBean> dollList) {
        this.dollList = dollList;
    }

    /**
     * The user whose dolls are listed; count is how many they caught.
     */
    public static class UserBean {

        private String avatar;
        private String userName;
        private int count;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * A won-doll item; it can also be made from a catch-success item.
     */
    public static class DollListBean extends MyDollListDto.DollListBean {

        public DollListBean() {
        }

        public DollListBean(CatchSuccessDto.DollListBean bean) {
            setImage(bean.getImage());
            setDollName(bean.getDollName());
            setCreateTimeString(bean.getCreateTimeString());
            setStatusString(bean.getStatusString());
            setOrderId(bean.getOrderId());
        }
    }
}
