package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/**
 * Answer of the version check (version/Renewal/Renewal): status "10000" on success and the
 * published versions under data, each with its version name, what is new and the APK's address.
 * Field names match the JSON keys.
 */
public class CheckVersionBean {

    /**
     * status is text; test it with equals("10000"), not ==.
     */
    private String status;
    private String msg;
    /**
     * Null when absent; check both it and its size before taking an entry.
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

    public static class DataBean {
        private String edition;
        private String content;
        private String https_url;

        public String getEdition() {
            return edition;
        }

        public String getContent() {
            return content;
        }

        public String getHttps_url() {
            return https_url;
        }
    }
}
