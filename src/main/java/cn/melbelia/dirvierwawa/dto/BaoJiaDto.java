/*
 * Carries two integers, pinchValue and sysPinchValue, read and written through plain accessors.
 * toString prints both in a BaoJiaDto{...} form.
 */
package cn.melbelia.dirvierwawa.dto;

public class BaoJiaDto {

    /**
     * pinchValue : 0
     * sysPinchValue : 0
     */

    private int pinchValue;
    private int sysPinchValue;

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

    @Override
    public String toString() {
        return "BaoJiaDto{" +
                "pinchValue=" + pinchValue +
                ", sysPinchValue=" + sysPinchValue +
                '}';
    }
}
