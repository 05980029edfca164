/*
 * Holds a category sales ranking: status and msg, then a list of DataBean, one per category. Each
 * category holds its goods (DataChildBean), and each goods holds its specs (ProDataBean). The
 * ranking order is the list order as received, since nothing here sorts.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Sales ranking of a category (mindex/action_index.php?m=category&sales=desc): the category's goods with their specs; field names match the JSON keys. */
public class HotTopBean implements Serializable {

    private String status;
    private String msg;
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
             * sales is a String, so ranking again on the device needs Integer.parseInt or similar;
             * compared as text, "100" sorts before "99".
             */
            private String sales;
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

            public String getSales() {
                return sales;
            }

            public List<ProDataBean> getPro_data() {
                return pro_data;
            }

            public static class ProDataBean implements Serializable {

                private String id;
                /**
                 * DataChildBean has no price of its own, so any price shown for a goods must be
                 * taken from one of its ProDataBean, e.g. pro_data.get(0), after checking that the
                 * list is not empty.
                 */
                private String seal_price;

                public String getId() {
                    return id;
                }

                public String getSeal_price() {
                    return seal_price;
                }
            }
        }
    }
}
