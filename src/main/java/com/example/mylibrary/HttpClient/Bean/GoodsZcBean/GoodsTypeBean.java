/*
 * Wraps a shop's category list: status and msg, then a DataBean whose category_data holds id and
 * title pairs. Compare status with equals("10000"), since it is a String.
 */
package com.example.mylibrary.HttpClient.Bean.GoodsZcBean;

import java.io.Serializable;
import java.util.List;

/** Goods categories of a shop (product/Goodtuff/Shop_Product_Nav); status "10000" is success; field names match the JSON keys. */
public class GoodsTypeBean implements Serializable {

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
         * Returned as stored, so changes made through getCategory_data() show in this bean. It is
         * null when no categories were set.
         */
        private List<CategoryDataBean> category_data;

        public List<CategoryDataBean> getCategory_data() {
            return category_data;
        }

        public static class CategoryDataBean implements Serializable {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
