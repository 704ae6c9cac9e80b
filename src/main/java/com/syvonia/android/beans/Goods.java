package com.syvonia.android.beans;

/**
 * One VIP product of the goods list. price is in fen. countdown is the seconds an offer has
 * left (0 for none); loop() runs it down once a second.
 */
public class Goods {

    private int id;
    private int price;
    private String discount_desc;
    private int countdown;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDiscount_desc() {
        return discount_desc;
    }

    public void setDiscount_desc(String discount_desc) {
        this.discount_desc = discount_desc;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * One tick of the offer countdown: takes a second off, and when the last second runs out
     * calls onExpired (the goods list is then reloaded). Does nothing for goods without one.
     */
    public void loop(Runnable onExpired) {
        if (countdown <= 0) return;
        countdown--;
        if (countdown == 0) onExpired.run();
    }
}
