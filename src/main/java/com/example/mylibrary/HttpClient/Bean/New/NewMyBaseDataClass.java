/*
 * Maps the Me tab's answer into status, message and a DataBean holding the user's name, avatar,
 * balance and other figures plus a list of banner items. Every figure is a String, so it can be
 * shown as sent but must be parsed before arithmetic. getData() returns null whenever the answer
 * has no data key, so check it before reading the user.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * The Me tab's data (index/ActionMine/Getmine): the user and the assets, with the tab's banner;
 * status "10000" when a user is signed in. Field names match the JSON keys.
 */
public class NewMyBaseDataClass {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String head_img_a;
        private String balance;
        private String useract;
        private String redpocket;
        private String b2c_point;
        private List<AdvertisingBean> advertising;

        public String getUsername() {
            return username;
        }

        public String getHead_img_a() {
            return head_img_a;
        }

        public String getBalance() {
            return balance;
        }

        public String getUseract() {
            return useract;
        }

        public String getRedpocket() {
            return redpocket;
        }

        public String getB2c_point() {
            return b2c_point;
        }

        public List<AdvertisingBean> getAdvertising() {
            return advertising;
        }

        /**
         * Declares the same three fields as NewHomePagerBean's BannerListBean but is a separate
         * class, so items of the two cannot be passed to the same typed method.
         */
        public static class AdvertisingBean {

            private String img_url;
            private String android_url;
            private String xcx_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public String getXcx_url() {
                return xcx_url;
            }
        }
    }
}
