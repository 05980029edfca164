/*
 * Holds the daily sale: status, msg, the sale-wide discount_id and a list of DataBean categories,
 * each with DataChildBean goods and each goods with ProDataBean specs. Its shape follows
 * HotTopBean, with the goods' seal_price and the specs' dis_p_id in place of sales and the spec
 * price. Inside HomePagerBean the name MrtmBean means that class's nested tile type, so this class
 * must be named by its package there.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Daily sale (mindex/action_index.php?m=category&api_val=daysale): the sale's discount id and its categories of goods, each goods with its discounted specs; field names match the JSON keys. */
public class MrtmBean implements Serializable {

    private String status;
    private String msg;
    /**
     * discount_id sits on the wrapper, not on the categories, so every goods in the answer belongs
     * to the same sale.
     */
    private String discount_id;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String category_name;
        private List<DataChildBean> data_child;

        public String getCategory_name() {
            return category_name;
        }

        public List<DataChildBean> getData_child() {
            return data_child;
        }

        public static class DataChildBean implements Serializable {

            private String id;
            private String goods_name;
            private String img_url;
            /**
             * Unlike HotTopBean, the goods carry their price directly, as a String that must be
             * parsed before any arithmetic.
             */
            private String seal_price;
            private List<ProDataBean> pro_data;

            public String getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public List<ProDataBean> getPro_data() {
                return pro_data;
            }

            /** A discounted spec: its id (the discount goods id) and dis_p_id (its activity id). */
            public static class ProDataBean implements Serializable {

                private String id;
                private String dis_p_id;

                public String getId() {
                    return id;
                }

                public String getDis_p_id() {
                    return dis_p_id;
                }
            }
        }
    }
}
