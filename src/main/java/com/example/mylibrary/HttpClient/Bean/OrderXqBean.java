/*
 * Maps one order-detail answer. The outer bean keeps status and msg, data holds the order's shop,
 * state, times, codes and amounts, and child_data lists the goods lines, each of which can carry
 * its own zp_data list. The types only store and hand back values: every getter returns its field
 * unchanged and every setter assigns without checks or copies. Walking the tree runs getData(),
 * then getChild_data(), then each line's getZp_data(); any of these can be null, so each step is
 * checked before the next.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/**
 * Response of the order detail (orders/orders.php?m=order_deta): the order with its goods lines and their gifts; field names match the JSON keys.
 */
public class OrderXqBean {

    /**
     * This field is separate from DataBean.status: getStatus() here and getData().getStatus() read
     * two different values.
     */
    private String status;
    private String msg;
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
     * The order itself; it holds the order-wide values, and the per-line values live in
     * child_data.
     */
    public static class DataBean {

        private String shop_id;
        private String shop_name;
        private String status;
        private String order_seqno;
        /**
         * order_buy_type exists both here and on each ChildDataBean. The two are independent
         * fields, so a line's value is read from the line and need not equal the order's.
         */
        private String order_buy_type;
        private String payment_type;
        private String add_time;
        private String expect_time;
        private String message;
        private String service_code;
        /**
         * Every amount, including zje and zjf, is a String holding the stored text. Parse before
         * adding: new BigDecimal("12.30").add(new BigDecimal("7.70")) gives 20.00, and a null
         * field makes the BigDecimal constructor throw NullPointerException.
         */
        private String amount_offset;
        private String amount_coupon;
        private String amount_real;
        private String amount_pay_able;
        private String amount_goods;
        private String zje;
        private String zjf;
        /**
         * Null when never set. getChild_data returns this list itself, so inserting rows into it
         * changes the bean that every other holder sees.
         */
        private List<ChildDataBean> child_data;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrder_seqno() {
            return order_seqno;
        }

        public void setOrder_seqno(String order_seqno) {
            this.order_seqno = order_seqno;
        }

        public String getOrder_buy_type() {
            return order_buy_type;
        }

        public void setOrder_buy_type(String order_buy_type) {
            this.order_buy_type = order_buy_type;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getExpect_time() {
            return expect_time;
        }

        public void setExpect_time(String expect_time) {
            this.expect_time = expect_time;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getService_code() {
            return service_code;
        }

        public void setService_code(String service_code) {
            this.service_code = service_code;
        }

        public String getAmount_offset() {
            return amount_offset;
        }

        public void setAmount_offset(String amount_offset) {
            this.amount_offset = amount_offset;
        }

        public String getAmount_coupon() {
            return amount_coupon;
        }

        public void setAmount_coupon(String amount_coupon) {
            this.amount_coupon = amount_coupon;
        }

        public String getAmount_real() {
            return amount_real;
        }

        public void setAmount_real(String amount_real) {
            this.amount_real = amount_real;
        }

        public String getAmount_pay_able() {
            return amount_pay_able;
        }

        public void setAmount_pay_able(String amount_pay_able) {
            this.amount_pay_able = amount_pay_able;
        }

        public String getAmount_goods() {
            return amount_goods;
        }

        public void setAmount_goods(String amount_goods) {
            this.amount_goods = amount_goods;
        }

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public List<ChildDataBean> getChild_data() {
            return child_data;
        }

        /**
         * Stores the list by reference, with no copy and no null check.
         */
        public void setChild_data(List<ChildDataBean> child_data) {
            this.child_data = child_data;
        }

        /** A goods line; isGift is set on the rows the screen makes for gifts. */
        public static class ChildDataBean {

            /**
             * id, aid and product_id are three separate String fields; no getter maps one to
             * another, so read the one the caller needs and compare it with equals.
             */
            private String id;
            private String aid;
            private String product_id;
            private String product_title;
            private String img_url;
            private String real_price;
            /**
             * quantity and point are text too. A line total needs parsing; for example, quantity
             * "3" with real_price "9.90" gives 29.70.
             */
            private String quantity;
            private String point;
            private String order_buy_type;
            /**
             * Null when never set, so compare it by putting the known value on the left of equals,
             * which avoids a NullPointerException.
             */
            private String isGift;
            /**
             * Gift entries attached to this line, one ZpDataBean each. The list is null when not
             * set, independently of the order-level child_data.
             */
            private List<ZpDataBean> zp_data;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getReal_price() {
                return real_price;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getOrder_buy_type() {
                return order_buy_type;
            }

            public void setOrder_buy_type(String order_buy_type) {
                this.order_buy_type = order_buy_type;
            }

            public String getIsGift() {
                return isGift;
            }

            public void setIsGift(String isGift) {
                this.isGift = isGift;
            }

            public List<ZpDataBean> getZp_data() {
                return zp_data;
            }

            public void setZp_data(List<ZpDataBean> zp_data) {
                this.zp_data = zp_data;
            }

            /**
             * The leaf of the tree: it holds no list of its own, so walking stops here.
             */
            public static class ZpDataBean {

                private String product_title;
                private String product_img;
                private String product_number;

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

                /**
                 * product_number is text. Counting needs Integer.parseInt, which throws
                 * NumberFormatException on anything but an optional sign and digits.
                 */
                public String getProduct_number() {
                    return product_number;
                }

                public void setProduct_number(String product_number) {
                    this.product_number = product_number;
                }
            }
        }
    }
}
