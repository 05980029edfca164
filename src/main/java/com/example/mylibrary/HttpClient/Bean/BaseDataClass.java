/*
 * Describes replies that carry a single object. status (a String) and status_s (an int) are
 * separate keys, msg holds the message, and data is one DataBean covering user, account and car
 * values. Only the four car_ fields have setters. Code can therefore overwrite the car choice on
 * an object it already holds, while every other value stays as parsed.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;

/**
 * Response body with one object under data (the signed-in user, a car, the account totals);
 * field names match the JSON keys.
 */
public class BaseDataClass {

    private String status;
    /**
     * status_s is an int, unlike status, and reads 0 when the reply lacks the key. A 0 therefore
     * cannot distinguish a missing key from a sent zero.
     */
    private int status_s;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public int getStatus_s() {
        return status_s;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The object under data.
     */
    public static class DataBean implements Serializable {

        /**
         * ID and id are separate fields from keys that differ only in case. getID() and getId()
         * return different values, and either can be null.
         */
        private String ID;
        private String id;
        private String mobile;
        private String username;
        private String usern;
        private String head_img_a;
        private String title;
        /**
         * money_total, order_total, balance, b2c_point and redpocket are Strings. Parse them
         * before any arithmetic, and expect parsing to fail on null or non-numeric text.
         */
        private String money_total;
        private String order_total;
        private String balance;
        private String b2c_point;
        private String redpocket;
        private String useract;
        private String car_pp;
        private String car_cx;
        private String car_pl;
        private String car_nf;

        public String getID() {
            return ID;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public String getUsern() {
            return usern;
        }

        public String getHead_img_a() {
            return head_img_a;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney_total() {
            return money_total;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getBalance() {
            return balance;
        }

        public String getB2c_point() {
            return b2c_point;
        }

        public String getRedpocket() {
            return redpocket;
        }

        public String getUseract() {
            return useract;
        }

        public String getCar_pp() {
            return car_pp;
        }

        public String getCar_cx() {
            return car_cx;
        }

        public String getCar_pl() {
            return car_pl;
        }

        public String getCar_nf() {
            return car_nf;
        }

        /**
         * The car_ setters change only this in-memory object; nothing in this class sends or
         * stores the new values.
         */
        public void setCar_pp(String car_pp) {
            this.car_pp = car_pp;
        }

        public void setCar_cx(String car_cx) {
            this.car_cx = car_cx;
        }

        public void setCar_pl(String car_pl) {
            this.car_pl = car_pl;
        }

        public void setCar_nf(String car_nf) {
            this.car_nf = car_nf;
        }
    }
}
