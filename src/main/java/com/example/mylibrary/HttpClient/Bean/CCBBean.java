package com.example.mylibrary.HttpClient.Bean;

/**
 * Answer of the aggregated (CCB) pay API: the pay URL that the CCB platform opens; field names
 * match the JSON keys.
 */
public class CCBBean {

    /**
     * status is text here, so compare it with equals, not ==.
     */
    private String status;
    private String msg;
    /**
     * Nothing in this class assigns data, so it stays null when the key is absent; check it before
     * calling getUrl.
     */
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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
