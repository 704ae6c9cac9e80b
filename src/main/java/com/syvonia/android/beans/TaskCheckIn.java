/*
 * Holds four int fields about check-in state and a list of Integer values. It has no logic, and
 * every setter accepts any value without checks.
 */
package com.syvonia.android.beans;

import java.util.List;

public class TaskCheckIn {
    private int continuous_check_in;
    /**
     * An int, not a boolean, so values other than 0 and 1 are stored unchanged.
     */
    private int is_check_in;
    private int is_double_check_in;
    private int show_double_check_in;
    /**
     * Holds boxed Integers, so an element may be null, and unboxing a null element into an int
     * throws NullPointerException.
     */
    private List<Integer> free_product;

    public int getContinuous_check_in() {
        return continuous_check_in;
    }

    public void setContinuous_check_in(int continuous_check_in) {
        this.continuous_check_in = continuous_check_in;
    }

    public int getIs_check_in() {
        return is_check_in;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
    }

    public int getIs_double_check_in() {
        return is_double_check_in;
    }

    public void setIs_double_check_in(int is_double_check_in) {
        this.is_double_check_in = is_double_check_in;
    }

    public int getShow_double_check_in() {
        return show_double_check_in;
    }

    public void setShow_double_check_in(int show_double_check_in) {
        this.show_double_check_in = show_double_check_in;
    }

    public List<Integer> getFree_product() {
        return free_product;
    }

    public void setFree_product(List<Integer> free_product) {
        this.free_product = free_product;
    }
}
