/*
 * Holds one draw result: status tells which outcome came back, and data gives the prize's id,
 * title and number.
 */
package com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage;

import java.io.Serializable;

/**
 * One draw (status "10000" with the prize, "10001" when no draw is left).
 */
public class SPLuckPrizesBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Read status first and dereference getData() only after it says a prize came back.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String number;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNumber() {
            return number;
        }
    }
}
