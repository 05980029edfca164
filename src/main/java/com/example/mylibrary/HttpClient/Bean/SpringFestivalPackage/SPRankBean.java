/*
 * Holds one page of rank rows as status, msg and a list. Each row carries a rank, two images,
 * nackname, a shop and an amount. setRank is the only setter, so rank is the one value a reader
 * can rewrite on the parsed rows.
 */
package com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a Spring Festival rank (status "10000"); rank is numbered into a row by the list when the server sends none.
 */
public class SPRankBean implements Serializable {
    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * rank is int, so an answer without it leaves 0 on every row; that 0 is what tells a row
         * without a rank from the server.
         */
        private int rank;
        private String ranking_img;
        private String shop_img;
        private String nackname;
        private String shop_name;
        /**
         * amount_real is text. Parse it before comparing rows, because as strings "9" sorts after
         * "10".
         */
        private String amount_real;

        public int getRank() {
            return rank;
        }

        /**
         * Writes in place on the shared row, so every holder of the list sees the new number.
         */
        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getRanking_img() {
            return ranking_img;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getNackname() {
            return nackname;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAmount_real() {
            return amount_real;
        }
    }
}
