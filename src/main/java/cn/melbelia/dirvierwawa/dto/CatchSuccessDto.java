package cn.melbelia.dirvierwawa.dto;

import java.util.List;

/**
 * The dolls one user has caught. dollList stays null when the response omits it.
 */
public class CatchSuccessDto {

    private List<DollListBean> dollList;

    public List<DollListBean> getDollList() {
        return dollList;
    }

    public void setDollList(List<DollListBean> dollList) {
        this.dollList = dollList;
    }

    /**
     * Same keys as every won-doll item; MyDollDto.DollListBean copies it field by field.
     */
    public static class DollListBean extends MyDollListDto.DollListBean {
    }
}
