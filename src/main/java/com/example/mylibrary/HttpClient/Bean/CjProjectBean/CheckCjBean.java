/*
 * Nests the factory details as data.info. info holds banner, content and a list of ListBean
 * projects, each with an int id and an image. Every level is Serializable and read-only, so the
 * whole reply or any part of it can pass through Java serialization as parsed.
 */
package com.example.mylibrary.HttpClient.Bean.CjProjectBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a factory's details: status "10000" with its banner, HTML description and
 * projects.
 */
public class CheckCjBean implements Serializable {
    private String status;
    private String msg;
    /**
     * msg is filled but has no getter. status is a String, so compare it with equals("10000")
     * rather than ==.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {
            private String banner;
            private String content;
            private List<ListBean> list;

            public String getBanner() {
                return banner;
            }

            public String getContent() {
                return content;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {
                /**
                 * id is an int and reads 0 when missing, so 0 cannot be told apart from an absent
                 * id.
                 */
                private int id;
                private String img_url;

                public int getId() {
                    return id;
                }

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
