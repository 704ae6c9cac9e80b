/*
 * Holds a single integer count, which is 0 until setFree_num is called.
 */
package com.syvonia.android.beans;

public class FreeNum {
    private int free_num;

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }
}
