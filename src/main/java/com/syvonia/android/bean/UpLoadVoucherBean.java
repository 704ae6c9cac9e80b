/*
 * Everything one upload needs, held as plain getters and setters. The bucket and object_key say
 * where the file goes, ossAddress is the endpoint, and the key pair plus securityToken are
 * temporary credentials. Fields that were never set stay null or 0.
 */
package com.syvonia.android.bean;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the OSS
 * bucket, object key, temporary credentials and endpoint of an upload.
 */
public class UpLoadVoucherBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bucket;
        /**
         * The object's key inside the bucket. A second upload with the same key targets the same
         * object.
         */
        private String object_key;
        /**
         * accessKeyId, accessKeySecret and securityToken are used together. The token belongs to
         * this key pair, and all three must come from the same reply.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * The endpoint the upload is sent to. It is kept as a string and not checked here.
         */
        private String ossAddress;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getObject_key() {
            return object_key;
        }

        public void setObject_key(String object_key) {
            this.object_key = object_key;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getOssAddress() {
            return ossAddress;
        }

        public void setOssAddress(String ossAddress) {
            this.ossAddress = ossAddress;
        }
    }
}
