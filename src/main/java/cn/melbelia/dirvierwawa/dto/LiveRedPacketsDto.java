package cn.melbelia.dirvierwawa.dto;

/**
 * An opened red packet. balance is the number of coins won, 0 when the packet was missed.
 */
public class LiveRedPacketsDto {

    /**
     * balance : 5
     */

    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
