/*
 * Wraps the ranking columns as data, holding a background image and info tabs. Each InfoBean has a
 * String id, ranking_name, and the ints goods_sort and shop_sort_tech. All levels are Serializable
 * and read-only, and msg is stored without a getter.
 */
package com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean;

import java.io.Serializable;
import java.util.List;

/**
 * The ranking columns (status "10000"): each tab's list type ("js" for technicians, "xlc" for
 * repair shops, ...), its sort and flag, and the page's background.
 */
public class DERanksBean implements Serializable {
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
             * id is a String here but an int in DERankBean's tabs, so code cannot move the same
             * key between the two classes without conversion.
             */
            private String id;
            private String ranking_name;
            /**
             * goods_sort and shop_sort_tech are ints that read 0 when missing, so an absent flag
             * looks the same as a sent 0.
             */
            private int goods_sort;
            private int shop_sort_tech;

            public String getId() {
                return id;
            }

            public String getRanking_name() {
                return ranking_name;
            }

            public int getGoods_sort() {
                return goods_sort;
            }

            public int getShop_sort_tech() {
                return shop_sort_tech;
            }
        }
    }
}
