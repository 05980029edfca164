/*
 * Maps the shop-list answer into status and a DataBean holding the shops and the shop types. Each
 * shop carries its own short list of goods, so one shop row can show its preview items from this
 * answer alone. There are only getters; missing keys leave ints at 0 and Strings and lists at
 * null. No msg field is declared, so an error answer yields only its status.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * Answer of the shop list (Shop_Lists): the shops near a place, each with a few of its goods, and
 * the shop types to filter by; field names match the JSON keys.
 */
public class NewShopBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * null when the key is absent and empty when there are no shops, so test both before
         * binding.
         */
        private List<ShopListBean> shop_list;
        private List<ShopTypeBean> shop_type;

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public List<ShopTypeBean> getShop_type() {
            return shop_type;
        }

        public static class ShopListBean {

            /**
             * shop_id is an int, so a missing key reads 0 and cannot be told apart from an id of
             * 0.
             */
            private int shop_id;
            private String shop_name;
            private String shop_img;
            /**
             * Opening hours are kept as sent; comparing them with the current time needs parsing
             * first.
             */
            private String start_time;
            private String end_time;
            private String shop_pf;
            private String order_number;
            private String shop_address;
            private String shop_type;
            /** metres from the user */
            private int distance;
            /**
             * The two coordinate fields keep their capitals because each field name must equal its
             * JSON key, so renaming them to Java style breaks the mapping. They are Strings, so
             * Double.parseDouble is needed before any map or distance use, and it throws on null.
             */
            private String Coordinate_Latitude;
            private String Coordinate_Longitude;
            /**
             * null when the key is absent; the list holds only the few goods sent with the shop.
             */
            private List<ProductListBean> product_list;

            public int getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getShop_pf() {
                return shop_pf;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getShop_type() {
                return shop_type;
            }

            public int getDistance() {
                return distance;
            }

            public String getCoordinate_Latitude() {
                return Coordinate_Latitude;
            }

            public String getCoordinate_Longitude() {
                return Coordinate_Longitude;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public static class ProductListBean {

                private String title;
                private String seal_price;
                private String product_img;

                public String getTitle() {
                    return title;
                }

                public String getSeal_price() {
                    return seal_price;
                }

                public String getProduct_img() {
                    return product_img;
                }
            }
        }

        public static class ShopTypeBean {

            private String title;
            private String call_index;

            public String getTitle() {
                return title;
            }

            public String getCall_index() {
                return call_index;
            }
        }
    }
}
