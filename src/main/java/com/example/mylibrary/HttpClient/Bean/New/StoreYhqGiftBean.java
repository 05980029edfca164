package com.example.mylibrary.HttpClient.Bean.New;

/** Answer to taking an entry-gift coupon; field names match the JSON keys. */
public class StoreYhqGiftBean {
    /**
     * There are no setters, so both fields stay null unless the JSON carries the key.
     */
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
