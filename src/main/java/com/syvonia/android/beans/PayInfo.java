package com.syvonia.android.beans;

/**
 * The created order: the platform it is for and the order string handed to that pay SDK.
 */
public class PayInfo {

    private String platform;
    private String charge;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
