package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Goods description (ios_detaills.php?m=lists) as the info tab reads it: each spec's description images and HTML; field names match the JSON keys. */
public class VerciaImaBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Null when the JSON has no children key; check it before taking a spec's child.
         */
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean implements Serializable {

            /**
             * contents_mobi holds the images as a list of strings and contents_mobi_new the HTML
             * as one string; either reads null when its key is absent.
             */
            private List<String> contents_mobi;
            private String contents_mobi_new;

            public List<String> getContents_mobi() {
                return contents_mobi;
            }

            public String getContents_mobi_new() {
                return contents_mobi_new;
            }
        }
    }
}
