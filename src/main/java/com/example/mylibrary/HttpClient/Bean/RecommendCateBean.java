/*
 * Carries the brand and category lists behind the recommendation filters. The outer bean wraps
 * status, msg and data, and data holds two independent lists. No setter exists, so the private
 * fields get values only through direct field access, such as reflective deserialization, and
 * otherwise stay null.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Filters of the merchant recommendations (item/index.php?c=Goods&m=Category): brands and categories; field names match the JSON keys. */
public class RecommendCateBean implements Serializable {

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

    /**
     * Each nested type implements Serializable too. Serializing the outer bean also writes data
     * and every list element, and Java throws NotSerializableException on any object that does not
     * implement it.
     */
    public static class DataBean implements Serializable {

        private List<BrandBean> brand;
        private List<CategoryBean> category;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class BrandBean implements Serializable {

            /**
             * Brand and category ids are Strings, so match a chosen filter against them with
             * equals, not ==.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CategoryBean implements Serializable {

            private String id;
            private String category_name;

            public String getId() {
                return id;
            }

            public String getCategory_name() {
                return category_name;
            }
        }
    }
}
