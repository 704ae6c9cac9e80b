/*
 * A mutable holder with no checks: the getters return what was stored, so data is null when a
 * reply lacks it. Callers read code before using data.
 */
package com.syvonia.android.http.bean;

import java.util.List;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the
 * platforms extraction supports.
 */
public class ExtractPlatformBean {

    private int code;
    private String message;
    /**
     * Either null or possibly empty. Each entry pairs a platform name with a logo address and a
     * watermark flag.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String platform;
        private String logo_src;
        /**
         * An int flag that stays 0 when the reply leaves it out.
         */
        private int have_watermark;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getLogo_src() {
            return logo_src;
        }

        public void setLogo_src(String logo_src) {
            this.logo_src = logo_src;
        }

        public int getHave_watermark() {
            return have_watermark;
        }

        public void setHave_watermark(int have_watermark) {
            this.have_watermark = have_watermark;
        }
    }
}
