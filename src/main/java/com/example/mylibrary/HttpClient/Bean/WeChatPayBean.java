package com.example.mylibrary.HttpClient.Bean;

/**
 * Answer of the order pay API for WeChat: the signed prepay fields that the WeChat app takes;
 * field names match the JSON keys.
 */
public class WeChatPayBean {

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

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * paySign is computed by the server over the other fields, so they go to WeChat exactly as
         * received; changing one, even the timestamp string, makes the signature check fail.
         */
        private String paySign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
