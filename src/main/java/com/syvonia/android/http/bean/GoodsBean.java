/*
 * The reply nests three independent lists under data: the goods to offer, the pay ways and the
 * perks. Nothing links them by index or id. Every level is a mutable holder with no checks, so any
 * list or nested object may be null when the reply omits it.
 */
package com.syvonia.android.http.bean;

import java.util.List;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the VIP
 * goods (price in fen), pay ways and perks.
 */
public class GoodsBean {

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

        /**
         * The goods list, pay ways and perks can each be null or empty on their own.
         */
        private List<GoodsListBean> goods_list;
        private List<PayPlatformBean> pay_platform;
        private List<PermListBean> perm_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<PayPlatformBean> getPay_platform() {
            return pay_platform;
        }

        public void setPay_platform(List<PayPlatformBean> pay_platform) {
            this.pay_platform = pay_platform;
        }

        public List<PermListBean> getPerm_list() {
            return perm_list;
        }

        public void setPerm_list(List<PermListBean> perm_list) {
            this.perm_list = perm_list;
        }

        public static class GoodsListBean {

            /**
             * The goods id, kept as an int.
             */
            private int id;
            private String name;
            /**
             * The price is an int in fen, so 1990 shows as 19.90 yuan once divided by 100.
             */
            private int price;
            private String tips;
            /**
             * Null when the goods item carries no discount.
             */
            private DiscountBean discount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public DiscountBean getDiscount() {
                return discount;
            }

            public void setDiscount(DiscountBean discount) {
                this.discount = discount;
            }

            public static class DiscountBean {

                private String desc;
                /**
                 * Stays false when the reply omits it.
                 */
                private boolean strike;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public boolean isStrike() {
                    return strike;
                }

                public void setStrike(boolean strike) {
                    this.strike = strike;
                }
            }
        }

        public static class PayPlatformBean {

            /**
             * A string code naming one pay way, with no other data for that way.
             */
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * Has no fields, so each perk holds no content and only the number of entries in perm_list
         * can be read.
         */
        public static class PermListBean {
        }
    }
}
