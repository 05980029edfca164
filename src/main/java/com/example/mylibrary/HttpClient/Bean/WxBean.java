package com.example.mylibrary.HttpClient.Bean;

/**
 * Answer of the older order APIs for WeChat pay: the new order's id and the signed prepay fields
 * under wxPay; field names match the JSON keys.
 */
public class WxBean {

    private String status;
    private String msg;
    private String order_id;
    /**
     * Null when the JSON has no wxPay key, because Gson leaves absent fields null.
     */
    private WxPayBean wxPay;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_id() {
        return order_id;
    }

    public WxPayBean getWxPay() {
        return wxPay;
    }

    public static class WxPayBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String like every field here, so Gson takes the value as sent without making
         * it a number.
         */
        private String timestamp;
        private String sign;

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

        public String getSign() {
            return sign;
        }
    }
}
