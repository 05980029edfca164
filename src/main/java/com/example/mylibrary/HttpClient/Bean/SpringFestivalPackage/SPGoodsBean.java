/*
 * Lists the Spring Festival cards as status, msg and a list of entries, each with an id, an image
 * and a price, read through getters only.
 */
package com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage;

import java.io.Serializable;
import java.util.List;

/**
 * The Spring Festival goods (status "10000"): equity cards to buy or give.
 */
public class SPGoodsBean implements Serializable {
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
        private int id;
        private String card_img;
        /**
         * card_price is text; parse it, for example with new BigDecimal, before any totals, and
         * check for null first, because that constructor throws on null.
         */
        private String card_price;

        public int getId() {
            return id;
        }

        public String getCard_img() {
            return card_img;
        }

        public String getCard_price() {
            return card_price;
        }
    }
}
