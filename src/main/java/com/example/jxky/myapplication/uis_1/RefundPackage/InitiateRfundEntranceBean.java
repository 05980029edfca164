/*
 * Holds one parsed response: the top-level status, the message, the refund type, the order type
 * and the amount, plus the goods lines in data. The class only has plain getters and setters;
 * nothing is checked or computed here.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the refund goods list (orders/orders.php?m=type_tk_list) and of the refund amount (m=type_tk_date): type 0 allows only a whole-order refund; field names match the JSON keys.
 */
public class InitiateRfundEntranceBean {

    /**
     * Read as an int here, while RefundXqBean keeps its status as a String, so the two responses
     * are tested differently.
     */
    private int status;
    private String msg;
    /**
     * A primitive int, so it reads 0 until set, which is the same value as the whole-order-only
     * type.
     */
    private int type;
    private String order_type;
    /**
     * The amount is text, so any arithmetic on it needs parsing first.
     */
    private String amount;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A goods line of the order that can be refunded; check is the user's selection. */
    public static class DataBean implements Serializable {

        /**
         * DataBean is Serializable, so a line can travel in an Intent or Bundle. The outer
         * response class is not Serializable.
         */
        private String id;
        private String order_id;
        private String product_title;
        private String img_url;
        /**
         * Price and quantity are strings as well, so totals over selected lines need parsing.
         */
        private String real_price;
        private String quantity;
        /**
         * A primitive boolean, so the selection is false, never null, until set.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
