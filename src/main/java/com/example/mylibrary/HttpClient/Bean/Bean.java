/*
 * Only data has a getter. status and msg are filled from the reply but cannot be read from
 * outside. The reply and each entry are Serializable, and every entry field is a String.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the rebate red-packet list: who got how much at which shop.
 */
public class Bean implements Serializable {
    private String status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String user_name;
        private String shop_name;
        private String amount_redpocket;

        public String getUser_name() {
            return user_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAmount_redpocket() {
            return amount_redpocket;
        }
    }
}
