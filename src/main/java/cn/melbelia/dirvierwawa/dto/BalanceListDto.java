package cn.melbelia.dirvierwawa.dto;

/**
 * A package that turns points into coins. All three are text; id must still hold an integer,
 * because the exchange sends it as a number.
 */
public class BalanceListDto {

    /**
     * id : 1
     * integral : 100
     * balance : 10
     */

    private String id;
    private String integral;
    private String balance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
