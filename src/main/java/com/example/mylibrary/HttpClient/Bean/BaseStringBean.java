/*
 * Gathers in one class the top-level keys of replies whose data is a plain string. Each endpoint
 * fills only its own keys, and the rest stay null (or false for have_prize). The object is
 * read-only after parsing: every field has a getter and none has a setter.
 */
package com.example.mylibrary.HttpClient.Bean;

/**
 * Response body whose data is a plain string, with the extra top-level keys that some endpoints
 * send (order ids, payment numbers, upload credentials); field names match the JSON keys.
 */
public class BaseStringBean {

    private String status;
    private String msg;
    private String data;
    private String code;
    /**
     * AccessKeyId, AccessKeySecret and SecurityToken keep the capitalised keys as field names.
     * Renaming these fields would stop them being filled from the reply.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String amount;
    private String order;
    private String order_id;
    private String redpocket_id;
    private String tn;
    private String is_shop;
    private String shop_id;
    private String shop_name;
    private String versionName;
    /**
     * have_prize is a primitive boolean, so a reply without the key reads as false rather than
     * null.
     */
    private boolean have_prize;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder() {
        return order;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRedpocket_id() {
        return redpocket_id;
    }

    public String getTn() {
        return tn;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isHave_prize() {
        return have_prize;
    }
}
