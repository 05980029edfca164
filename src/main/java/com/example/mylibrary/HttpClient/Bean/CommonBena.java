/*
 * Maps a category listing as a list of DataBean groups, each with category_name and its data_child
 * goods. Every class is Serializable and exposes only getters, so the parsed tree is read-only and
 * can pass whole through Java serialization.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Goods of a category (mindex/action_index.php?m=category): each category with its goods; field names match the JSON keys. */
public class CommonBena implements Serializable {

    private String status;
    private String msg;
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

    public static class DataBean implements Serializable {

        private String category_name;
        private List<DataChildBean> data_child;

        public String getCategory_name() {
            return category_name;
        }

        public List<DataChildBean> getData_child() {
            return data_child;
        }

        public static class DataChildBean implements Serializable {

            /**
             * These goods rows use id rather than goods_id, and goods_name and img_url rather than
             * title and pic. Code shared with other goods rows must call the matching getters.
             */
            private String id;
            private String goods_name;
            private String img_url;
            /**
             * seal_price and sales are Strings. Parse them before sorting, since as text "10"
             * sorts before "9".
             */
            private String seal_price;
            private String sales;

            public String getId() {
                return id;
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

            public String getSales() {
                return sales;
            }
        }
    }
}
