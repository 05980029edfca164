/*
 * Carries what one equity-card use returns: data bundles the card's goods list, one shop and a
 * gold object. Only getters exist, so the objects are filled by direct field access and read as
 * they stand. Each part of data can be null on its own, so a screen reading goods, shop and gold
 * checks each one before use.
 */
package com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage;

import java.io.Serializable;
import java.util.List;

/**
 * An equity card's use (status "10000"): its goods, the repair shop that serves it and the card's gold coins.
 */
public class SPEquityExchangeUseBean implements Serializable {
    /**
     * status is text, so compare it with equals rather than ==.
     */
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
        private List<GoodsListBean> goods_list;
        /**
         * Holds a single ShopListBean, not a list, so it is read directly without indexing.
         */
        private ShopListBean shop_list;
        private GoldBean gold;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public ShopListBean getShop_list() {
            return shop_list;
        }

        public GoldBean getGold() {
            return gold;
        }

        public static class GoodsListBean implements Serializable {
            private int id;
            private String title;
            private String goods_img;
            /**
             * amount_pay_able is text; parse it before any price arithmetic, and check for null
             * first.
             */
            private String amount_pay_able;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getAmount_pay_able() {
                return amount_pay_able;
            }
        }

        public static class ShopListBean implements Serializable {
            private String shop_name;
            private String mobile;
            private String shop_address;
            /**
             * The coordinates are Strings. Turning them into a map position needs
             * Double.parseDouble on each, which throws NullPointerException for a null field and
             * NumberFormatException for text that is not a number.
             */
            private String coordinate_Latitude;
            private String coordinate_Longitude;

            public String getShop_name() {
                return shop_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getCoordinate_Latitude() {
                return coordinate_Latitude;
            }

            public String getCoordinate_Longitude() {
                return coordinate_Longitude;
            }
        }

        /**
         * Both values are int, so an unset key reads as 0, the same as a real zero.
         */
        public static class GoldBean implements Serializable {
            private int gold_coins;
            private int belong_to;

            public int getGold_coins() {
                return gold_coins;
            }

            public int getBelong_to() {
                return belong_to;
            }
        }
    }
}
