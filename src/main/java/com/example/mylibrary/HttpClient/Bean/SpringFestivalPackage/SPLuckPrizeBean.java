/*
 * Gathers the draw page into one object: status and msg outside, and data holding the prizes won,
 * the winners, the goods shown and the count of draws left. Every member is a getter, so values
 * are read exactly as the answer filled them. Each list may be null when never set.
 */
package com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage;

import java.io.Serializable;
import java.util.List;

/**
 * The Spring Festival draw page (status "10000"): the prizes won, the winners, the goods and the draws left.
 */
public class SPLuckPrizeBean implements Serializable {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PrizeBean> prize;
        private List<TheWinnersBean> The_Winners;
        private List<GoodsBean> goods;
        /**
         * Lottery_Number is int, so an unset value reads as 0, the same as having no draws left. A
         * check such as getLottery_Number() > 0 treats both cases alike.
         */
        private int Lottery_Number;

        public List<PrizeBean> getPrize() {
            return prize;
        }

        public List<TheWinnersBean> getThe_Winners() {
            return The_Winners;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public int getLottery_Number() {
            return Lottery_Number;
        }

        public static class PrizeBean implements Serializable {
            private String title;
            private String goods_img;
            /**
             * number is text, unlike Lottery_Number, so parse it before counting.
             */
            private String number;

            public String getTitle() {
                return title;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getNumber() {
                return number;
            }
        }

        public static class TheWinnersBean implements Serializable {
            private String username;
            /**
             * add_time is kept as text, so sorting winners by it uses string order. That matches
             * time order only when every value has the same fixed-width format.
             */
            private String add_time;

            public String getUsername() {
                return username;
            }

            public String getAdd_time() {
                return add_time;
            }
        }

        public static class GoodsBean implements Serializable {
            /**
             * id is int and reads as 0 when unset.
             */
            private int id;
            private String title;
            private String goods_img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getGoods_img() {
                return goods_img;
            }
        }
    }
}
