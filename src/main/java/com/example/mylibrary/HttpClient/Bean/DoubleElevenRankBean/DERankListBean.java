/*
 * Holds one page of ranking rows as data.info, a list of InfoBean entries with shop and technician
 * names, images and figures. Server fields are read-only. index and indexs have setters and are 0
 * on every parsed row, so adapter code must write them before a rank is shown.
 */
package com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a Double Eleven ranking (status "10000"). index and indexs are not sent: the
 * adapters number the rows into them as they bind them.
 */
public class DERankListBean implements Serializable {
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
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {
            /**
             * index and indexs are separate counters, and both start at 0, so a row never numbered
             * shows rank 0. Because binding writes them onto the shared row objects, showing the
             * same list in a second adapter overwrites the first adapter's numbers.
             */
            private int index;
            private int indexs;
            /**
             * shop_id is a primitive int, so a row without the key reads 0.
             */
            private int shop_id;
            private String shop_name;
            private String shop_url;
            private String technician;
            private String ranking_img;
            /**
             * amount_real, order_number, commodity_number and commodity_real are Strings. Parse
             * them before ranking by them, because as text "9" compares greater than "10".
             */
            private String amount_real;
            private String order_number;
            private String commodity_number;
            private String commodity_real;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getIndexs() {
                return indexs;
            }

            public void setIndexs(int indexs) {
                this.indexs = indexs;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_url() {
                return shop_url;
            }

            public String getTechnician() {
                return technician;
            }

            public String getRanking_img() {
                return ranking_img;
            }

            public String getAmount_real() {
                return amount_real;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getCommodity_number() {
                return commodity_number;
            }

            public String getCommodity_real() {
                return commodity_real;
            }
        }
    }
}
