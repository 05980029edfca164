/*
 * Deserializes the coupon answer into status, message and DataBean, which holds the two counts and
 * the tickets of the requested kind. The classes have only fields and getters, and none of them
 * implements Serializable, so they cannot go through Java serialization as they stand. Missing
 * keys leave Strings and lists at null and the one int at 0.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * The user's coupons of one find_type (Disc_Ticket/User_FindTicket) with the counts of both kinds;
 * status "10000" on success. Field names match the JSON keys.
 */
public class MyYhqBean {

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
         * Both counts are Strings, so numeric use needs parsing; Integer.parseInt throws
         * NumberFormatException on null or on text such as "".
         */
        private String unused_number;
        private String stale_number;
        /**
         * The list holds only the requested find_type while the counts cover both kinds, so the
         * list size can differ from either count.
         */
        private List<TicketBean> ticket;

        public String getUnused_number() {
            return unused_number;
        }

        public String getStale_number() {
            return stale_number;
        }

        public List<TicketBean> getTicket() {
            return ticket;
        }

        public static class TicketBean {

            /**
             * cz_user_id is the only int in TicketBean and reads 0 when absent; the money fields
             * below are Strings kept as sent, so any sum needs parsing first.
             */
            private int cz_user_id;
            private String shop_name;
            private String coupon_name;
            private String type_title;
            private String full_money;
            private String full_moneys;
            private String full_reduction;
            private String start_time;
            private String end_time;
            private String product_title;

            public int getCz_user_id() {
                return cz_user_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getType_title() {
                return type_title;
            }

            public String getFull_money() {
                return full_money;
            }

            public String getFull_moneys() {
                return full_moneys;
            }

            public String getFull_reduction() {
                return full_reduction;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getProduct_title() {
                return product_title;
            }
        }
    }
}
