package com.example.mylibrary.HttpClient.Bean.GoodsZcBean;

import java.io.Serializable;
import java.util.List;

/** Brands of a category with their products (product/Goodtuff/Shop_Brand); status "10000" is success; field names match the JSON keys. */
public class GoodsZcListBean implements Serializable {

    /**
     * status is text; compare it with equals("10000").
     */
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

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** A brand and its products; selector marks the brand highlighted in the side list. */
        public static class ListBean implements Serializable {

            private String title;
            private List<ProductBean> product;
            /**
             * Starts false unless the response sets it. The setter lets the screen move the
             * highlight.
             */
            private boolean selector;

            public String getTitle() {
                return title;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }

            /** A product: spec id (product_id), goods id, prices, the amount already in the cart and the saving (cost_point) it brings. */
            public static class ProductBean implements Serializable {

                /**
                 * Both ids are ints, so an absent one reads 0.
                 */
                private int product_id;
                private int goods_id;
                private String title;
                private String product_img;
                private String miaoshu;
                /**
                 * The price is text. Parse it and multiply by count for a line total, e.g. "12.50"
                 * with count 2 gives 25.00.
                 */
                private String seal_price;
                /**
                 * cost_point is text as well; parse it before adding.
                 */
                private String cost_point;
                /**
                 * An int, 0 when absent, unlike count, which starts at 1.
                 */
                private int amount;
                /** Quantity picked on the screen, 1 when first picked. */
                public int count = 1;

                public int getProduct_id() {
                    return product_id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getProduct_img() {
                    return product_img;
                }

                public String getMiaoshu() {
                    return miaoshu;
                }

                public String getSeal_price() {
                    return seal_price;
                }

                public String getCost_point() {
                    return cost_point;
                }

                public int getAmount() {
                    return amount;
                }
            }
        }
    }
}
