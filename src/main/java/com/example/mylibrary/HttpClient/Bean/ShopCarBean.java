/*
 * Holds the cart answer as status, msg and a list of shop groups, each with its rows in
 * data_child. Only a row's number and checked can be changed, through setNumber and setChecked, so
 * screen state lives on the same objects that the answer filled. A reader iterates getData(), then
 * each group's getData_child(), and either list can be null when never set.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Cart (orders/action_orders.php?m=car_lists): the cart's rows grouped by shop; field names match the JSON keys. */
public class ShopCarBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Here data is a List rather than a single object, so callers must handle both null and an
     * empty list.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One shop of the cart; types "0" normal goods, "1" points goods, "2" foreign-trade goods. */
    public static class DataBean implements Serializable {

        private String shops_name;
        private String types;
        private List<DataChildBean> data_child;

        public String getShops_name() {
            return shops_name;
        }

        public String getTypes() {
            return types;
        }

        public List<DataChildBean> getData_child() {
            return data_child;
        }

        /** One cart row: aid is the row's id, id the goods id, pro_id the spec id; checked is kept by the screen. */
        public static class DataChildBean implements Serializable {

            private String aid;
            private String id;
            private String pro_id;
            private String shop_id;
            private String title;
            private String img_url;
            private String type;
            /**
             * seal_price and point are double, unlike the text amounts elsewhere. Sums of doubles
             * can carry binary rounding, so round to two places before showing money.
             */
            private double seal_price;
            private double point;
            /**
             * number is int, so it is 0 until set. setNumber stores any value, including 0 or a
             * negative, without checking it.
             */
            private int number;
            private String is_point_product;
            /**
             * checked is not transient, so its value is written along with the row whenever the
             * cart is serialized.
             */
            private boolean checked;

            public String getAid() {
                return aid;
            }

            public String getId() {
                return id;
            }

            public String getPro_id() {
                return pro_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getType() {
                return type;
            }

            public double getSeal_price() {
                return seal_price;
            }

            public double getPoint() {
                return point;
            }

            public int getNumber() {
                return number;
            }

            /**
             * Changes the row in place, so any list holding this row sees the new count at once.
             */
            public void setNumber(int number) {
                this.number = number;
            }

            public String getIs_point_product() {
                return is_point_product;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes the shared row in place, like setNumber; selection therefore survives as
             * long as the row object does.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
