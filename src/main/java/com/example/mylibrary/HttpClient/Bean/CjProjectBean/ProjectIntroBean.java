/*
 * Holds one project as data with title, img_url and content, all Strings that stay null when
 * absent. Both levels are Serializable and read-only, and msg has no getter.
 */
package com.example.mylibrary.HttpClient.Bean.CjProjectBean;

import java.io.Serializable;

/**
 * Response of a factory project's details: status "10000" with its title, picture and HTML
 * description.
 */
public class ProjectIntroBean implements Serializable {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String img_url;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getContent() {
            return content;
        }
    }
}
