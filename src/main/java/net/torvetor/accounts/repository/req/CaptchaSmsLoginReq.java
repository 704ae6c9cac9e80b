/*
 * Request body pairing an image captcha with a phone. Its constructor takes the captcha first, the
 * reverse of the other captcha requests.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class CaptchaSmsLoginReq extends HttpReq {
    private String captcha_img;
    private String phone;

    public CaptchaSmsLoginReq(String captcha_img, String phone) {
        this.captcha_img = captcha_img;
        this.phone = phone;
    }
}
