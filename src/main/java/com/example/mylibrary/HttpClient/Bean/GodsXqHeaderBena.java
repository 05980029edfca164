/*
 * Carries the goods detail header: status and msg around a DataBean for one goods, whose children
 * list holds one ChildrenBean per spec. The goods-level fields (id, sales_count, collect) are kept
 * once for the goods. Price, pictures, buy flag and activity are kept per ChildrenBean. Every
 * class here is Serializable, so the whole tree can go through Java serialization.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Goods detail header (ios_detaills.php): the goods with its specs (children), sales and whether the user collects it; field names match the JSON keys. */
public class GodsXqHeaderBena implements Serializable {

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

        private String id;
        private String sales_count;
        /**
         * An int flag here, whereas GodsXbBean1.DataBean keeps its collect state as a boolean.
         */
        private int collect;
        /**
         * Null if the key is absent, so guard it before reading children.get(0).
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getSales_count() {
            return sales_count;
        }

        public int getCollect() {
            return collect;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /** One spec of the goods: its own id, title, prices, pictures and activity. */
        public static class ChildrenBean implements Serializable {

            private String id;
            private String title;
            private String pic;
            private String pics;
            /**
             * Prices, point and is_buy are all Strings, so numbers and flags must be parsed or
             * compared as text with equals() rather than tested as booleans.
             */
            private String seal_price;
            private String point;
            private String is_buy;
            private String activity;
            private String activity_id;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getPics() {
                return pics;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public String getPoint() {
                return point;
            }

            public String getIs_buy() {
                return is_buy;
            }

            public String getActivity() {
                return activity;
            }

            public String getActivity_id() {
                return activity_id;
            }
        }
    }
}
