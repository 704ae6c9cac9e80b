/*
 * Plain get/set holder of the task-center reply: the top level keeps code, message and data, data
 * wraps one check_in object, and that object holds the check-in flag, the count of continuous days
 * and the per-day list, each read back through its matching getter.
 */
package com.syvonia.android.http.bean;

import java.util.List;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the
 * check-in state (free_product: coins per check-in day).
 */
public class TaskCenterBean {

    private int code;
    private String message;
    /**
     * Stays null until setData runs, so getData can return null and callers check it before
     * reading the check-in state.
     */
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

        private CheckInBean check_in;

        public CheckInBean getCheck_in() {
            return check_in;
        }

        public void setCheck_in(CheckInBean check_in) {
            this.check_in = check_in;
        }

        public static class CheckInBean {

            private int is_check_in;
            private int continuous_check_in;
            /**
             * The getter and setter hand over this same list object, so a change made through
             * either one reaches the bean.
             */
            private List<Integer> free_product;

            public int getIs_check_in() {
                return is_check_in;
            }

            public void setIs_check_in(int is_check_in) {
                this.is_check_in = is_check_in;
            }

            public int getContinuous_check_in() {
                return continuous_check_in;
            }

            public void setContinuous_check_in(int continuous_check_in) {
                this.continuous_check_in = continuous_check_in;
            }

            public List<Integer> getFree_product() {
                return free_product;
            }

            public void setFree_product(List<Integer> free_product) {
                this.free_product = free_product;
            }
        }
    }
}
