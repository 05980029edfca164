/*
 * Maps the store-introduction answer into status and a DataBean pairing one IntroBean with a list
 * of technicians. No msg field is declared, so an error answer yields only its status here. Every
 * field in these classes is a String or a List, so a missing key always leaves null, never a 0
 * default. There are only getters, and the lists returned are the bean's own.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/** Store introduction with its technicians; field names match the JSON keys. */
public class NewShopIntroBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private IntroBean intro;
        /**
         * null when the key is absent, so check before binding the technicians.
         */
        private List<TechnicianListBean> technician_list;

        public IntroBean getIntro() {
            return intro;
        }

        public List<TechnicianListBean> getTechnician_list() {
            return technician_list;
        }

        public static class IntroBean {
            private String shop_name;
            /**
             * The phone number is a String, so leading zeros and separators stay as sent.
             */
            private String mobile;
            private String start_time;
            private String end_time;
            private String shop_address;
            private String shop_explain;
            /**
             * Image strings of the shop; null when absent, so a gallery needs a null check first.
             */
            private List<String> shop_imgs;

            public String getShop_name() {
                return shop_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getShop_explain() {
                return shop_explain;
            }

            public List<String> getShop_imgs() {
                return shop_imgs;
            }
        }

        public static class TechnicianListBean {
            private String username;
            private String head_img;
            private String technicians_describe;

            public String getUsername() {
                return username;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getTechnicians_describe() {
                return technicians_describe;
            }
        }
    }
}
