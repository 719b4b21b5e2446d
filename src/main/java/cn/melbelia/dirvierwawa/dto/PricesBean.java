package cn.melbelia.dirvierwawa.dto;

/**
 * One recharge amount: price in yuan and the coins it buys, both text. check is not sent; it
 * marks the amount picked. A bean with no price stands for an amount the user types.
 */
public class PricesBean {

    /**
     * price : 10
     * balance : 100
     */

    private String price;
    private String balance;
    private boolean check;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
