/*
 * Holds the coupons an order earned. The outer data object wraps a second data list, so the
 * coupons are reached as getData().getData(). Each coupon keeps its amounts and times as Strings,
 * read through getters only.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * Coupons given for a paid order (Disc_Ticket/FindTicket, from OrderTicket): data.data lists
 * them; field names match the JSON keys.
 */
public class PayGiftCouponBean {

    private String status;
    private String msg;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Same key name as the outer field but one level down; when the outer data is null this
         * list can't be reached at all.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** One coupon: full_reduction off when the order reaches the full_moneys condition. */
        public static class DataBean {

            /**
             * Both amounts are Strings and need parsing; with full_reduction "10" and full_moneys
             * "100", an order of 100 takes 10 off and one of 99 takes nothing.
             */
            private String full_reduction;
            private String full_moneys;
            private String type_title;
            private String coupon_name;
            /**
             * Start and end of the coupon's period as given; the class neither parses them nor
             * checks their order.
             */
            private String get_start_time;
            private String get_end_time;

            public String getFull_reduction() {
                return full_reduction;
            }

            public String getFull_moneys() {
                return full_moneys;
            }

            public String getType_title() {
                return type_title;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getGet_start_time() {
                return get_start_time;
            }

            public String getGet_end_time() {
                return get_end_time;
            }
        }
    }
}
