/*
 * Holds update details: a version and a description as strings, two URL strings and two int
 * fields. Nothing here compares, validates or acts on these values; the getters return exactly
 * what was set.
 */
package com.syvonia.android.beans;

public class InitUpdate {

    /**
     * Held as a String, so ordering versions is up to the caller. Plain string comparison puts
     * "10" before "9".
     */
    private String version;

    private String description;

    private String package_url;

    private String down_page_url;

    /**
     * Plain int with no range check; it reads 0 until set.
     */
    private int on_browser_open;

    /**
     * Like on_browser_open, this is an int and reads 0 when never set.
     */
    private int on_force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackage_url() {
        return package_url;
    }

    public void setPackage_url(String package_url) {
        this.package_url = package_url;
    }

    public String getDown_page_url() {
        return down_page_url;
    }

    public void setDown_page_url(String down_page_url) {
        this.down_page_url = down_page_url;
    }

    public int getOn_browser_open() {
        return on_browser_open;
    }

    public void setOn_browser_open(int on_browser_open) {
        this.on_browser_open = on_browser_open;
    }

    public int getOn_force() {
        return on_force;
    }

    public void setOn_force(int on_force) {
        this.on_force = on_force;
    }
}
