/*
 * Holds one wallet log entry as four display strings: a creation time, a pay type label, an amount
 * and a description. Each has a plain getter and setter.
 */
package cn.melbelia.dirvierwawa.dto;

public class WalletLogListDto {

    /**
     * createTimeString : 2017-03-02 16:23:33
     * payTypeString : 充值
     * symbolsAmount : ￥12
     * text : 购买游戏币
     */

    private String createTimeString;
    private String payTypeString;
    /**
     * The amount is text that includes its currency symbol, so it must be parsed before any sum or
     * comparison.
     */
    private String symbolsAmount;
    private String text;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public String getPayTypeString() {
        return payTypeString;
    }

    public void setPayTypeString(String payTypeString) {
        this.payTypeString = payTypeString;
    }

    public String getSymbolsAmount() {
        return symbolsAmount;
    }

    public void setSymbolsAmount(String symbolsAmount) {
        this.symbolsAmount = symbolsAmount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
