package com.syvonia.android.beans;

/**
 * One banner of the home carousel: the picture and the page a click opens.
 */
public class InitLoop {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
