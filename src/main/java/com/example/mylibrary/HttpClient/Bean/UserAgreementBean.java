package com.example.mylibrary.HttpClient.Bean;

/**
 * Answer of the user agreement endpoint (login/agreement/protocol): status "10000" on success,
 * the agreement under data.info with its text and the address of its page for Android. Field
 * names match the JSON keys.
 */
public class UserAgreementBean {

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
        /**
         * The agreement sits two levels down, under data.info; getData or getInfo is null when its
         * key is absent, so check both.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String content;
            private String android_url;

            public String getContent() {
                return content;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }
    }
}
