package com.example.mylibrary.HttpClient.Bean.New;

import java.io.Serializable;
import java.util.List;

/**
 * The store order page (Submit_Order_Page/Submit_Go_Car): the store, the goods of the cart, the
 * usable coupons (def) and whether the store has technicians; status "10000" is success; field
 * names match the JSON keys.
 */
public class StoreOrderListBean {

    /**
     * Only DataBean and its nested types implement Serializable. This outer class does not, so put
     * the DataBean in an extra, not this object.
     */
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

    /** Handed to the coupon list of the order as the "bean" extra. */
    public static class DataBean implements Serializable {

        private String shop_name;
        private String shop_address;
        /**
         * order_buy_type is kept as the text that was sent.
         */
        private String order_buy_type;
        /** Number of technicians of the store; 0 means none is set up. */
        private int technician;
        private List<ListBean> list;
        /**
         * def has no initializer, so it is null when the answer carries no usable coupons key.
         */
        private List<DefBean> def;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getOrder_buy_type() {
            return order_buy_type;
        }

        public int getTechnician() {
            return technician;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<DefBean> getDef() {
            return def;
        }

        /** One goods row of the order. */
        public static class ListBean implements Serializable {

            private String title;
            private String img_url;
            private String seal_price;
            /**
             * An int, so a missing number reads as 0.
             */
            private int number;

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public int getNumber() {
                return number;
            }
        }

        /** One coupon usable for the order: full_reduction off from full_moneys on. */
        public static class DefBean implements Serializable {

            /**
             * An int, so a missing coupon id reads as 0.
             */
            private int id;
            /**
             * Both amounts are strings. For example, full_reduction "10" with full_moneys "100"
             * takes 10 off from 100 on.
             */
            private String full_reduction;
            private String full_moneys;
            private String type_title;
            private String coupon_name;
            private String start_time;
            private String end_time;

            public int getId() {
                return id;
            }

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

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
