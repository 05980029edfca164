package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * The home page's answer (Index_List) read for its floating activity icon; field names match the
 * JSON keys.
 */
public class NewHomePagerBean2 {

    /**
     * status is a String, so test it with equals rather than ==.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * There is no initializer, so this stays null when the answer has no floating key. Check
         * it before iterating.
         */
        private List<FloatingBean> floating;

        public List<FloatingBean> getFloating() {
            return floating;
        }

        public static class FloatingBean {

            private String img_url;
            /** the activity class name that a tap on the icon opens */
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }
    }
}
