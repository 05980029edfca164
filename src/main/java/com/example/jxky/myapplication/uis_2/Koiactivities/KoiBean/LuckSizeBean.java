package com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of ShowPrize: status "1" when the user has a draw left, with the prizes to win; "0"
 * when none is left.
 */
public class LuckSizeBean implements Serializable {
    /**
     * A String, so test with "1".equals, not == or an int compare.
     */
    private String status;
    private String msg;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String img_url;
        /**
         * Text, not a number.
         */
        private String price;
        private String content;

        public String getImg_url() {
            return img_url;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }
    }
}
