package com.example.mylibrary.HttpClient.Bean.New;

import java.io.Serializable;

/** Answer of a store-cart change (add, decrease); status "10000" is success, msg the message to show. */
public class AddShoppingCarBean implements Serializable {

    private String status;
    private String msg;

    /**
     * status is text, so compare it with equals("10000"), not ==.
     */
    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
