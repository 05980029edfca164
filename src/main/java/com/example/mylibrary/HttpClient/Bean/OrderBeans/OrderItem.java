/*
 * Holds one goods row of a grouped list, filled through setters and read back through getters with
 * no checks or derived values. The top fields describe the goods, later fields serve the order
 * list's rows, and zp_data holds the goods' gifts, each a ZpDataBean. Fields are declared next to
 * their accessors, and this placement changes nothing about how Java treats them.
 */
package com.example.mylibrary.HttpClient.Bean.OrderBeans;

import java.util.List;

/** Goods row of a grouped list. */
public class OrderItem {
    private String aid;
    private String img_url;
    /**
     * goods_id and point are Strings kept as given; point needs parsing before any sum.
     */
    private String goods_id;
    private String product_title;
    private String point;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    // the order list's goods row: postion is the index of its order in the screen's order list
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Set per row; nothing here ties it to the footer's field of the same name.
     */
    private String order_buy_type;

    public String getOrder_buy_type() {
        return order_buy_type;
    }

    public void setOrder_buy_type(String order_buy_type) {
        this.order_buy_type = order_buy_type;
    }

    /**
     * real_price and quantity are Strings, so a row total needs both parsed: "3" and "4.00" give
     * 12.00.
     */
    private String real_price;

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Null until set, while an empty list means no gifts; code reading the gifts must handle both.
     */
    private List<ZpDataBean> zp_data;

    public List<ZpDataBean> getZp_data() {
        return zp_data;
    }

    public void setZp_data(List<ZpDataBean> zp_data) {
        this.zp_data = zp_data;
    }

    /** A gift of the goods; add_time carries the line's reduce title. */
    public static class ZpDataBean {

        private String product_title;

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        private String product_img;

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        /**
         * The gift's count is a String and needs parsing before any arithmetic.
         */
        private String product_number;

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        private String add_time;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
