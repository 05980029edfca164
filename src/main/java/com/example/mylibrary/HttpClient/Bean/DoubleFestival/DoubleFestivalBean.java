/*
 * Holds a festival page answer as a three-level tree: the wrapper's status and msg, a DataBean
 * with one BackgroundBean for the page header, and a List of ListBean goods rows. Nothing in these
 * classes assigns the private fields, so each keeps its default (null or 0) unless set
 * reflectively. Every getter returns the stored reference as it is, so callers share the same
 * List.
 */
package com.example.mylibrary.HttpClient.Bean.DoubleFestival;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a festival's goods (status 10000), with the page's title, colour (hex without
 * '#') and background image.
 */
public class DoubleFestivalBean implements Serializable {
    /**
     * An int here, so success is tested with == 10000, unlike the String status of the other beans
     * in this package.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private BackgroundBean background;
        private List<ListBean> list;

        public BackgroundBean getBackground() {
            return background;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BackgroundBean implements Serializable {
            private String title;
            private String color;
            private String img_url;

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        public static class ListBean implements Serializable {
            /**
             * Ids are ints here, whereas GodsXbBean1 and GodsXqHeaderBena carry goods ids as
             * Strings.
             */
            private int goods_id;
            private int product_id;
            private int shop_id;
            private String title;
            private String product_img;
            private String seal_price;

            public int getGoods_id() {
                return goods_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getTitle() {
                return title;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getSeal_price() {
                return seal_price;
            }
        }
    }
}
