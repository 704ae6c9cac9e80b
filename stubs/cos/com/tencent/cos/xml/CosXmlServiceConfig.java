// Replacement for the Tencent COS XML SDK: where requests go. A region names the COS host
// <bucket>.cos.<region>.myqcloud.com; a region given as a URL ("http://127.0.0.1:8080") names the
// host itself, and objects are then addressed path-style as <url>/<bucket>/<key>.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    /** The URL of object key in bucket. */
    String getObjectUrl(String bucket, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        if (region.startsWith("http://") || region.startsWith("https://")) {
            String base = region.endsWith("/") ? region.substring(0, region.length() - 1) : region;
            return base + "/" + bucket + "/" + path;
        }
        return (https ? "https" : "http") + "://" + bucket + ".cos." + region + ".myqcloud.com/" + path;
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
