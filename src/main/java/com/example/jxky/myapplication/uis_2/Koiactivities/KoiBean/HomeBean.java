package com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean;

import java.io.Serializable;

/**
 * Response of the koi home request: status 1 carries the prize money shown in the five boxes.
 */
public class HomeBean implements Serializable {
    /**
     * An int, unlike LuckSizeBean's String status, so compare with 1, not "1".
     */
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Kept as the text the server sends.
         */
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
