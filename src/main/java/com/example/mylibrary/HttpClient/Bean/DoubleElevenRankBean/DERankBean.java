/*
 * Wraps the ranking tabs as data, which holds a background image and info. info is a list of
 * InfoBean tabs, each with an int id, ranking_name, goods_sort and shop_sort_tech. All levels are
 * Serializable and read-only, and msg has no getter.
 */
package com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean;

import java.io.Serializable;
import java.util.List;

/**
 * The Double Eleven ranking's tabs (status "10000"): each with its list id, sort and whether it
 * ranks technicians ("1") or shops ("0"), and the page's background.
 */
public class DERankBean implements Serializable {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private BackgroundBean background;
        private List<InfoBean> info;

        public BackgroundBean getBackground() {
            return background;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class BackgroundBean implements Serializable {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class InfoBean implements Serializable {
            /**
             * id is a primitive int and reads 0 when absent.
             */
            private int id;
            private String ranking_name;
            /**
             * goods_sort and shop_sort_tech are Strings here, while DERanksBean holds the same
             * keys as ints. Test shop_sort_tech with equals("1"), not ==.
             */
            private String goods_sort;
            private String shop_sort_tech;

            public int getId() {
                return id;
            }

            public String getRanking_name() {
                return ranking_name;
            }

            public String getGoods_sort() {
                return goods_sort;
            }

            public String getShop_sort_tech() {
                return shop_sort_tech;
            }
        }
    }
}
