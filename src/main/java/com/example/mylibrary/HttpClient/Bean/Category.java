/*
 * Maps a list of DataBean groups, each with type, category_name and its data_child items. An item
 * holds two sets of fields for similar values: title and pic next to goods_name and img_url, and
 * sales next to sales_count and shop_sales. The class keeps them separate and never falls back
 * from one to the other. checked is the only writable value, changed through setChecked.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/** Point-zone packages grouped by type; field names match the JSON keys. */
public class Category {
    /**
     * There is no status or msg here, so a reply's outcome cannot be read from this class, and an
     * absent data key leaves getData() null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String category_name;
        private List<DataChildBean> data_child;

        public String getType() {
            return type;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<DataChildBean> getData_child() {
            return data_child;
        }

        public static class DataChildBean {
            private String id;
            private String goods_id;
            private String title;
            private String pic;
            /**
             * point is a primitive double and reads 0.0 when absent. market_price stays a String
             * and must be parsed before it can be compared with point.
             */
            private double point;
            private String market_price;
            private String sales;
            private String shop_sales;
            /**
             * complimentary is a primitive int, so a sent 0 and a missing key both read as 0.
             */
            private int complimentary;
            /**
             * checked starts false on each parsed item, so a fresh parse drops every earlier
             * selection.
             */
            private boolean checked;
            private String goods_name;
            private String img_url;
            private String sales_count;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public double getPoint() {
                return point;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getSales() {
                return sales;
            }

            public String getShop_sales() {
                return shop_sales;
            }

            public int getComplimentary() {
                return complimentary;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSales_count() {
                return sales_count;
            }
        }
    }
}
