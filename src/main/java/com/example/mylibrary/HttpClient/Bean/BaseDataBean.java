/*
 * Gives list-returning endpoints a shared reply shape. status and msg describe the result, and
 * data carries DataBean rows whose many fields cover every row kind. Each endpoint fills only its
 * own subset and leaves the rest null. Only cleck can change after parsing, through setCleck.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response body with a list of rows under data; field names match the JSON keys.
 */
public class BaseDataBean {

    private String status;
    private String msg;
    /**
     * data may be null or empty, so check it before indexing into it.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row (goods, coupon, review, ranking); cleck is the row's selection on screen, not a
     * server key.
     */
    public static class DataBean implements Serializable {

        /**
         * Rows are Serializable while BaseDataBean is not. Every field is a String, a List<String>
         * or a boolean, so a row serializes as long as the img_urls list instance is itself
         * serializable.
         */
        private String id;
        private String title;
        private String type;
        private String goods_id;
        private String goods_name;
        private String img_url;
        /**
         * seal_price and sale_price are distinct keys stored as Strings. Parse them before
         * comparing or summing; as text, "9.0" sorts after "10.0".
         */
        private String seal_price;
        private String sale_price;
        private String sales;
        private String shop_name;
        private String shop_pic;
        private String user_name;
        private String head_img;
        private String add_time;
        private String remark;
        private String gradsum;
        /**
         * img_urls is the only list field. It is null, not empty, when the key is absent, so loops
         * over it need a null check.
         */
        private List<String> img_urls;
        private String content;
        private String total;
        private String amount;
        private String avai;
        private String use_type;
        private String act_explain;
        /**
         * start_time and end_time are kept as the server's strings. Nothing here parses or orders
         * them, so any time comparison has to parse them first.
         */
        private String start_time;
        private String end_time;
        /**
         * cleck is false on every newly parsed row, so reloading data clears all selections made
         * through setCleck.
         */
        private boolean cleck;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getSeal_price() {
            return seal_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getSales() {
            return sales;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_pic() {
            return shop_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getGradsum() {
            return gradsum;
        }

        public List<String> getImg_urls() {
            return img_urls;
        }

        public String getContent() {
            return content;
        }

        public String getTotal() {
            return total;
        }

        public String getAmount() {
            return amount;
        }

        public String getAvai() {
            return avai;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getAct_explain() {
            return act_explain;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public boolean isCleck() {
            return cleck;
        }

        public void setCleck(boolean cleck) {
            this.cleck = cleck;
        }
    }
}
