/*
 * Carries pricing data: a base price, a week price, day and week discount values, discount
 * balances, a week discount multiple, and a list of PricesBean entries. Every field has a plain
 * getter and setter. No method validates or derives any value, so what is set is what is read
 * back.
 */
package cn.melbelia.dirvierwawa.dto;

import java.util.List;

public class PriceListDto {

    /**
     * price : 1000
     * dayDiscount : 0
     * weekPrice : 5000
     * weekDiscount : 10
     */

    private int weekDiscount;
    private int price;
    /**
     * dayDiscount is a double while every other numeric field here is an int, so only this value
     * can hold a fraction.
     */
    private double dayDiscount;
    private int weekDiscountMultiple;
    /**
     * The balance fields are ints alongside the discounts. Nothing here computes them from price
     * or discount.
     */
    private int dayDiscountBalance;
    private int weekPrice;
    private int weekDiscountBalance;
    /**
     * prices stays null until setPrices is called, and getPrices returns the stored reference as
     * is.
     */
    private List<PricesBean> prices;

    public int getWeekDiscount() {
        return weekDiscount;
    }

    public void setWeekDiscount(int weekDiscount) {
        this.weekDiscount = weekDiscount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getDayDiscount() {
        return dayDiscount;
    }

    public void setDayDiscount(double dayDiscount) {
        this.dayDiscount = dayDiscount;
    }

    public int getWeekDiscountMultiple() {
        return weekDiscountMultiple;
    }

    public void setWeekDiscountMultiple(int weekDiscountMultiple) {
        this.weekDiscountMultiple = weekDiscountMultiple;
    }

    public int getDayDiscountBalance() {
        return dayDiscountBalance;
    }

    public void setDayDiscountBalance(int dayDiscountBalance) {
        this.dayDiscountBalance = dayDiscountBalance;
    }

    public int getWeekPrice() {
        return weekPrice;
    }

    public void setWeekPrice(int weekPrice) {
        this.weekPrice = weekPrice;
    }

    public int getWeekDiscountBalance() {
        return weekDiscountBalance;
    }

    public void setWeekDiscountBalance(int weekDiscountBalance) {
        this.weekDiscountBalance = weekDiscountBalance;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

}
