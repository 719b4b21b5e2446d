package cn.melbelia.dirvierwawa.dto;

/**
 * The wallet: balance is the coins and integral the points, both text. One answer serves both
 * IntegralDto and this class.
 */
public class WalletDto {

    /**
     * balance : 100
     * integral : 0
     */

    private String balance;
    private String integral;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
