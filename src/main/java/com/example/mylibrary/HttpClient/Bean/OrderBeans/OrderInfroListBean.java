/*
 * Holds one page of the order list: status and msg, then data.order_list with an OrderListBean per
 * order and, inside each, an OrderProductBean per goods line. Every level has setters as well as
 * getters, so the objects can be changed after they arrive, for example with the review text and
 * score a user enters for a line. OrderListBean and OrderProductBean implement Serializable and
 * the outer two classes do not, so single orders rather than the whole page can be serialized and
 * passed on.
 */
package com.example.mylibrary.HttpClient.Bean.OrderBeans;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the order list (mobile_index.php/order/Orderlist/OrderList): the page of orders with their goods; field names match the JSON keys.
 */
public class OrderInfroListBean {

    private String status;
    private String msg;
    /**
     * Null until filled; reach the orders through getData().getOrder_list() with both levels
     * checked.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A null list and an empty one both give no rows; code that walks the orders must handle
         * both.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Stores the given list itself without copying, so later changes to it show through
         * getOrder_list.
         */
        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /** One order: shop, status, service code and goods. */
        public static class OrderListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so the default one is computed from the fields;
             * adding or renaming one makes earlier serialized orders unreadable.
             */
            private int order_id;
            private String order_seqno;
            /**
             * order_status and status are separate Strings; this class keeps both as received and
             * does not link them.
             */
            private String order_status;
            private String status;
            /**
             * An int, so 0 when never set, while franchisee_name is a String that stays null.
             */
            private int franchisee_id;
            private String franchisee_name;
            private String shop_img;
            private String shop_address;
            /**
             * Opening and closing times as given; nothing here parses them or checks that start
             * comes before end.
             */
            private String shop_start_time;
            private String shop_end_time;
            private String reminder;
            private String service_code;
            /**
             * The coordinates are Strings and need parsing before any map or distance use; nothing
             * checks their range.
             */
            private String coordinate_Latitude;
            private String coordinate_Longitude;
            /**
             * Serialized with the order, so the List object held here must be serializable too,
             * along with its OrderProductBean elements.
             */
            private List<OrderProductBean> order_product;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_seqno() {
                return order_seqno;
            }

            public void setOrder_seqno(String order_seqno) {
                this.order_seqno = order_seqno;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getFranchisee_id() {
                return franchisee_id;
            }

            public void setFranchisee_id(int franchisee_id) {
                this.franchisee_id = franchisee_id;
            }

            public String getFranchisee_name() {
                return franchisee_name;
            }

            public void setFranchisee_name(String franchisee_name) {
                this.franchisee_name = franchisee_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public String getShop_address() {
                return shop_address;
            }

            public void setShop_address(String shop_address) {
                this.shop_address = shop_address;
            }

            public String getShop_start_time() {
                return shop_start_time;
            }

            public void setShop_start_time(String shop_start_time) {
                this.shop_start_time = shop_start_time;
            }

            public String getShop_end_time() {
                return shop_end_time;
            }

            public void setShop_end_time(String shop_end_time) {
                this.shop_end_time = shop_end_time;
            }

            public String getReminder() {
                return reminder;
            }

            public void setReminder(String reminder) {
                this.reminder = reminder;
            }

            public String getService_code() {
                return service_code;
            }

            public void setService_code(String service_code) {
                this.service_code = service_code;
            }

            public String getCoordinate_Latitude() {
                return coordinate_Latitude;
            }

            public void setCoordinate_Latitude(String coordinate_Latitude) {
                this.coordinate_Latitude = coordinate_Latitude;
            }

            public String getCoordinate_Longitude() {
                return coordinate_Longitude;
            }

            public void setCoordinate_Longitude(String coordinate_Longitude) {
                this.coordinate_Longitude = coordinate_Longitude;
            }

            public List<OrderProductBean> getOrder_product() {
                return order_product;
            }

            public void setOrder_product(List<OrderProductBean> order_product) {
                // Replaces the order's lines with the given list itself, without copying it.
                this.order_product = order_product;
            }

            /** A goods line; content and pf hold the review the user writes for it. */
            public static class OrderProductBean implements Serializable {

                private int id;
                /**
                 * Repeats the owning order's id; nothing here keeps the two equal when either one
                 * is set.
                 */
                private int order_id;
                private String product_title;
                private String product_img;
                /**
                 * quantity and real_price are Strings, so a line total needs both parsed: "2" and
                 * "9.90" give 2 × 9.90 = 19.80.
                 */
                private String quantity;
                private String real_price;
                /**
                 * content stays null and pf stays 0.0 until set; both are local to the line and
                 * are serialized with it.
                 */
                private String content;
                private float pf;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public String getProduct_title() {
                    return product_title;
                }

                public void setProduct_title(String product_title) {
                    this.product_title = product_title;
                }

                public String getProduct_img() {
                    return product_img;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getReal_price() {
                    return real_price;
                }

                public void setReal_price(String real_price) {
                    this.real_price = real_price;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public float getPf() {
                    return pf;
                }

                /**
                 * Stores the score as given, with no range check.
                 */
                public void setPf(float pf) {
                    this.pf = pf;
                }
            }
        }
    }
}
