package cn.melbelia.dirvierwawa.dto;

import java.util.List;

/**
 * Shipping of one order: the courier's name, the tracking number and the tracking steps, oldest
 * first. express stays null when absent.
 */
public class ExpressDto {

    private String expressname;
    private String expressnum;
    private List<ExpressBean> express;

    public String getExpressname() {
        return expressname;
    }

    public void setExpressname(String expressname) {
        this.expressname = expressname;
    }

    public String getExpressnum() {
        return expressnum;
    }

    public void setExpressnum(String expressnum) {
        this.expressnum = expressnum;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public void setExpress(List<ExpressBean> express) {
        this.express = express;
    }

    /**
     * One tracking step: context is its text, ftime its time as text.
     */
    public static class ExpressBean {

        private String context;
        private String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
