/*
 * Holds one cart answer that can be passed on whole, as the top class and both nested classes
 * implement Serializable. data carries the cart totals and the rows. setNumber is the only setter,
 * so a screen can edit a row's quantity in place while every other value stays as received. No
 * class declares a serialVersionUID, so the default one is computed from the class shape and
 * changes when fields change.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.io.Serializable;
import java.util.List;

/** Store cart list (Shop_Car/Showproducts): rows with quantities and the cart's totals; status "10000" is success; field names match the JSON keys. */
public class ShoppingCarListBean implements Serializable {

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

        /**
         * The totals are doubles while man_hour_cost is a String, so adding the labour cost to
         * them needs a parse first.
         */
        private double seal_total;
        private double discount_amount;
        private String man_hour_cost;
        /**
         * For serialization to succeed, the List object held here must itself be serializable, as
         * must its rows.
         */
        private List<ListBean> list;

        public double getSeal_total() {
            return seal_total;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public String getMan_hour_cost() {
            return man_hour_cost;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One cart row: id is the row's id (car_id), product_id the goods' spec id; type_analysis 1 is priced by seal price. */
        public static class ListBean implements Serializable {

            private int id;
            private int product_id;
            private String title;
            private String seal_price;
            private String market_price;
            private int type_analysis;
            private int number;

            public int getId() {
                return id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getTitle() {
                return title;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public int getType_analysis() {
                return type_analysis;
            }

            public int getNumber() {
                return number;
            }

            /**
             * Changes only this row; seal_total and discount_amount are not recomputed, so totals
             * shown from them are stale until a new answer arrives.
             */
            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
