package com.syvonia.android.bean;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data whether
 * the task has a result (has_result 1) and its file link.
 */
public class AiProcessResultBean {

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

        private int has_result;
        private String file_link;

        public int getHas_result() {
            return has_result;
        }

        public void setHas_result(int has_result) {
            this.has_result = has_result;
        }

        public String getFile_link() {
            return file_link;
        }

        public void setFile_link(String file_link) {
            this.file_link = file_link;
        }
    }
}
