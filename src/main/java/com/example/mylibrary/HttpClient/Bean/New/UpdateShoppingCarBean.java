package com.example.mylibrary.HttpClient.Bean.New;

import java.io.Serializable;

/**
 * Answer to a cart quantity change: status "10000" with a message.
 */
public class UpdateShoppingCarBean implements Serializable {
    /**
     * Compare status as text with "10000". A missing key leaves it null, so compare from the
     * literal side.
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
