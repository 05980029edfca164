/*
 * Holds the smart upkeep answer: data carries one ListBean with the item's title, explanation and
 * amount, plus a list of GoodsBean rows. Values are read through getters only. The item's amount
 * is a double, while the goods' prices are Strings.
 */
package com.example.mylibrary.HttpClient.Bean.NoopsycheUpkeepBeanPackge;

import java.util.List;

/**
 * Smart upkeep answer: the recommended upkeep item (list, one object) and the goods for it; field
 * names match the JSON keys.
 */
public class NoopsycheUpkeepBean {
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
        /**
         * Null when unset; getList() returns that null, so check it before reading the item.
         */
        private ListBean list;
        private List<GoodsBean> goods;

        public ListBean getList() {
            return list;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class ListBean {
            private String title;
            private String explain;
            /**
             * A double, so it needs no parse, unlike seal_price below; it reads 0.0 when never
             * set.
             */
            private double amount_real;

            public String getTitle() {
                return title;
            }

            public String getExplain() {
                return explain;
            }

            public double getAmount_real() {
                return amount_real;
            }
        }

        public static class GoodsBean {
            private String title;
            private String img_url;
            private String seal_price;
            private int number;
            /** Edit mode of the row on this screen; not sent by the server. */
            private boolean check;

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public int getNumber() {
                return number;
            }

            /**
             * The class never writes check, so this returns false until the field is set from
             * outside the class.
             */
            public boolean isCheck() {
                return check;
            }
        }
    }
}
