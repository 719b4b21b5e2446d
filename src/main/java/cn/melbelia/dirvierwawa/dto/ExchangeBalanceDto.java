package cn.melbelia.dirvierwawa.dto;

/**
 * The answer to an exchange: integral is the number of points deducted, as text.
 */
public class ExchangeBalanceDto {

    /**
     * integral : 100
     */

    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
