package com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage;

import java.io.Serializable;
import java.util.List;

/**
 * The user's Spring Festival equity cards (status "10000"): the title names the action (use or share), is_giving and giving_user_id tell a given card's giver from its receiver.
 */
public class SPEquityExchangeBean implements Serializable {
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
        private String title;
        /**
         * These are ints, so an absent key reads as 0 after parsing; a 0 giver id cannot be told
         * from a missing one.
         */
        private int is_giving;
        private int giving_user_id;
        /**
         * Null when the JSON carries no giving_mobile.
         */
        private String giving_mobile;

        public int getId() {
            return id;
        }

        public String getCard_img() {
            return card_img;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_giving() {
            return is_giving;
        }

        public int getGiving_user_id() {
            return giving_user_id;
        }

        public String getGiving_mobile() {
            return giving_mobile;
        }
    }
}
