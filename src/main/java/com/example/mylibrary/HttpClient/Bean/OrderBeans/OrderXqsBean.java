/*
 * Holds one order-detail answer as a tree of plain objects. The outer bean carries status and msg,
 * data wraps orderlist, and orderlist carries the order's fields plus its order_product rows.
 * Every member is a bare getter or setter with no checks, copies or derived values, so whatever is
 * stored is returned unchanged. A reader walks getData().getOrderlist().getOrder_product(), and
 * each step can yield null when its part was never set, so every level needs a null check before
 * the next call.
 */
package com.example.mylibrary.HttpClient.Bean.OrderBeans;

import java.util.List;

/**
 * Response of the order detail (mobile_index.php/order/Orderlist/OrderDeta); field names match the JSON keys.
 */
public class OrderXqsBean {

    /**
     * status is a String, so compare it with equals; == compares references, not content.
     */
    private String status;
    private String msg;
    /**
     * Has no initializer, so it is null until set, and getData hands that null straight back.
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

    /**
     * Wraps orderlist and adds no fields of its own, so the order's values sit one level below
     * data.
     */
    public static class DataBean {

        private OrderlistBean orderlist;

        public OrderlistBean getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(OrderlistBean orderlist) {
            this.orderlist = orderlist;
        }

        public static class OrderlistBean {

            /**
             * order_id and franchisee_id are int, so an unset value reads as 0, which cannot be
             * told apart from a real id of 0.
             */
            private int order_id;
            private String order_seqno;
            private String order_status;
            private int franchisee_id;
            private String franchisee_name;
            private String shop_img;
            private String shop_address;
            private String shop_start_time;
            private String shop_end_time;
            private String reminder;
            private String service_code;
            private String message;
            private String add_time;
            private String mobile;
            private String appoint_time;
            private String technician_name;
            /**
             * The four amount fields are Strings kept exactly as stored. Any sum or comparison
             * needs parsing first, e.g. new BigDecimal(getAmount_total()), which throws
             * NullPointerException when the field is null.
             */
            private String amount_goods;
            private String amount_offset;
            private String amount_total;
            private String amount_pay_able;
            /**
             * Null when never set and possibly empty when set, so loops over it need both checks.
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

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAppoint_time() {
                return appoint_time;
            }

            public void setAppoint_time(String appoint_time) {
                this.appoint_time = appoint_time;
            }

            public String getTechnician_name() {
                return technician_name;
            }

            public void setTechnician_name(String technician_name) {
                this.technician_name = technician_name;
            }

            public String getAmount_goods() {
                return amount_goods;
            }

            public void setAmount_goods(String amount_goods) {
                this.amount_goods = amount_goods;
            }

            public String getAmount_offset() {
                return amount_offset;
            }

            public void setAmount_offset(String amount_offset) {
                this.amount_offset = amount_offset;
            }

            public String getAmount_total() {
                return amount_total;
            }

            public void setAmount_total(String amount_total) {
                this.amount_total = amount_total;
            }

            public String getAmount_pay_able() {
                return amount_pay_able;
            }

            public void setAmount_pay_able(String amount_pay_able) {
                this.amount_pay_able = amount_pay_able;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing through it changes
             * this bean for every holder.
             */
            public List<OrderProductBean> getOrder_product() {
                return order_product;
            }

            /**
             * Keeps the caller's list by reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setOrder_product(List<OrderProductBean> order_product) {
                this.order_product = order_product;
            }

            /**
             * One product line of the order. quantity and real_price are Strings as well, so a
             * line total needs both parsed; for example, "2" and "15.50" give 31.00 with
             * BigDecimal.
             */
            public static class OrderProductBean {

                private String product_title;
                private String product_img;
                private String quantity;
                private String real_price;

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
            }
        }
    }
}
