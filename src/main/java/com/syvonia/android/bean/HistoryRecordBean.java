/*
 * One page of history records, held as plain getters and setters. HistoryRecordAdapter shows each
 * DataBean's result as a picture and its time_str as text, and hands the whole DataBean back on a
 * tap or a removal. Fields that were never set stay null, 0 or 0L.
 */
package com.syvonia.android.bean;

import java.util.List;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data one page
 * of history records.
 */
public class HistoryRecordBean {

    private int code;
    private String message;
    /**
     * This list may be null when it was never set. HistoryRecordAdapter counts a null list as
     * empty.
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

    /**
     * One record. Click callbacks receive this same instance, so a handler can read task_id or any
     * other field from it.
     */
    public static class DataBean {

        private String task_id;
        private String original;
        /**
         * HistoryRecordAdapter gives this string to Glide as the row picture. A null value leaves
         * the image empty.
         */
        private String result;
        private String content;
        private int scope;
        /**
         * The raw time kept as a long. The list does not format it and shows time_str instead.
         */
        private long time;
        /**
         * This text is shown as it stands in the row's time field. Nothing here derives it from
         * time.
         */
        private String time_str;
        private int type;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getScope() {
            return scope;
        }

        public void setScope(int scope) {
            this.scope = scope;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
