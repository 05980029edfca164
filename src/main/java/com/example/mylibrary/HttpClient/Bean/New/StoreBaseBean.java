package com.example.mylibrary.HttpClient.Bean.New;

import java.io.Serializable;

/** Plain answer of the store endpoints; status "10000" is success, msg the message to show. */
public class StoreBaseBean implements Serializable {

    /**
     * A String, so compare it with "10000" using equals. A missing key leaves it null.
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
