/*
 * Holds a store's single products for one category, read as data.product with one ProductBean
 * each; prices and points are Strings.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/** Single products of a store category; field names match the JSON keys. */
public class StoreDpBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {
            /**
             * Starts at 1 rather than the int default 0; being public with no accessors, it is
             * read and written directly, as is category_id.
             */
            public int count = 1;
            /**
             * An int here while StoreDpTypeBean keeps category_id as a String, so matching a
             * product to its category takes a conversion, for example "5" to 5.
             */
            public int category_id;
            private int product_id;
            private int goods_id;
            private String title;
            private String miaoshu;
            private String product_img;
            /**
             * seal_price and cost_point are Strings; parse them before multiplying by count, so 2
             * of "12.50" gives 25.00.
             */
            private String seal_price;
            private String cost_point;

            public int getProduct_id() {
                return product_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public String getCost_point() {
                return cost_point;
            }
        }
    }
}
