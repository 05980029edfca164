/*
 * Holds the parsed reply of the address endpoint. status and msg report the outcome, and data
 * holds one DataBean per saved address. Every field is private and has only a getter, so values
 * arrive only through the JSON mapping, and a key missing from the reply leaves its field null.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses (orders/address.php); field names match the JSON keys.
 */
public class Address {

    private String status;
    private String msg;
    /**
     * data is null when the reply has no data key, so callers must check it before iterating.
     */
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

    /**
     * One address; is_default is "1" for the user's default one.
     */
    public static class DataBean implements Serializable {

        /**
         * Only DataBean is Serializable, not Address, so a single address can go through Java
         * serialization while the whole reply cannot. All its fields are Strings, which keeps that
         * possible.
         */
        private String id;
        private String user_name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        private String is_default;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
