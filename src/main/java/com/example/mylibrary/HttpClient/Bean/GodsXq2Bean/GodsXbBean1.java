/*
 * Models the goods search answer as a status plus a DataBean. That DataBean holds the matching
 * goods list and the parts of a shop page: the ListBean shop header, the collect flag and the
 * CategoryBean drawer entries. A field whose key is absent stays null, false or 0. Unlike
 * EvalutBean or GodsXqHeaderBena, none of these classes implements Serializable.
 */
package com.example.mylibrary.HttpClient.Bean.GodsXq2Bean;

import java.util.List;

/**
 * Answer of the goods search (action_index.php?m=index_user): the goods that match; field names
 * match the JSON keys.
 */
public class GodsXbBean1 {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsBean> goods;
        /**
         * Whether the user collects the shop, as a boolean. ListBean.collect is an int count of
         * collectors, so the two share a name but not a meaning.
         */
        private boolean collect;
        private ListBean list;
        private List<CategoryBean> category;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public boolean isCollect() {
            return collect;
        }

        public ListBean getList() {
            return list;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /** The shop of the shop page: logo, name, phone, score (0..5), number of collectors and sales. */
        public static class ListBean {

            private String shop_name;
            private String img;
            private String mobile;
            /**
             * A double, unlike the String shop_pf of SotreXqBean.TopBean, so a score such as 4.5
             * arrives already numeric.
             */
            private double shop_pf;
            private int collect;
            private String sales_count;

            public String getShop_name() {
                return shop_name;
            }

            public String getImg() {
                return img;
            }

            public String getMobile() {
                return mobile;
            }

            public double getShop_pf() {
                return shop_pf;
            }

            public int getCollect() {
                return collect;
            }

            public String getSales_count() {
                return sales_count;
            }
        }

        /** A goods category of the shop page's drawer. */
        public static class CategoryBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class GoodsBean {

            /**
             * goods_id is a String here, while DoubleFestivalBean.ListBean uses an int for the
             * same key.
             */
            private String goods_id;
            private String title;
            private String pic;
            /**
             * Prices and sales are Strings, so parse them before any arithmetic or sorting;
             * compared as text, "10" sorts before "9".
             */
            private String seal_price;
            private String market_price;
            private String sales;

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getSales() {
                return sales;
            }
        }
    }
}
