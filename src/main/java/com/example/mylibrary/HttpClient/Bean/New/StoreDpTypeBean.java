/*
 * Holds a store's product categories as data.category_data, each with an id and a title, read
 * through getters only.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/** Product categories of a store; field names match the JSON keys. */
public class StoreDpTypeBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryDataBean> category_data;

        public List<CategoryDataBean> getCategory_data() {
            return category_data;
        }

        public static class CategoryDataBean {
            /**
             * Kept as a String, unlike the int category_id of StoreDpBean products, so comparing
             * the two needs a conversion.
             */
            private String category_id;
            private String title;

            public String getCategory_id() {
                return category_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
