/*
 * Holds the YunNing exchange zone answer: an int status, a message and a list of items. Only
 * status and data can be read, because msg has no getter.
 */
package com.example.jxky.myapplication.uis_2.YunNingExchange.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the YunNing exchange zone: status 1 with the items to exchange.
 */
public class YouNingBean implements Serializable {
    private int status;
    private String msg;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One exchangeable item. Every value is kept as text, including the price and the
     * is_point_product flag.
     */
    public static class Data implements Serializable {
        private String id;
        private String user_id;
        private String goods_name;
        private String img_url;
        private String seal_price;
        private String miaoshu;
        private String is_point_product;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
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

        public String getMiaoshu() {
            return miaoshu;
        }

        public String getIs_point_product() {
            return is_point_product;
        }
    }
}
