/*
 * Holds a parsed response with status and msg at the top and, under data, a list of coupons, each
 * carried as four strings. Nothing in the class writes a field, so each one holds only what the
 * parser puts into it.
 */
package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

import java.util.List;

/** Coupons given after an upkeep card is paid; field names match the JSON keys. */
public class PaySuccessYhqBean {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts as null because the field has no initializer, so a response without the key gives
         * null rather than an empty list; check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String coupon_name;
            private String end_time;
            private String full_reduction;
            private String full_money;

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getFull_reduction() {
                return full_reduction;
            }

            public String getFull_money() {
                return full_money;
            }
        }
    }
}
