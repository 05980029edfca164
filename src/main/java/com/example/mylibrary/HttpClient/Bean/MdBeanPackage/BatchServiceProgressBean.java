/*
 * Holds a batch service order's progress with no status wrapper: a subtitle, the data list of
 * DataBean, the daiding list of DaiDing items, and child_data. child_data is a list of lists, one
 * inner list of ChildDataBean per batch. No field links an inner list to a data entry, so any
 * pairing can only be by index.
 */
package com.example.mylibrary.HttpClient.Bean.MdBeanPackage;

import java.util.List;

/** Progress of a batch service order: pending items and the completed batches; field names match the JSON keys. */
public class BatchServiceProgressBean {
    private String subtitle;
    private List<DataBean> data;
    private List<DaiDing> daiding;
    /**
     * Guard both levels, since the outer list and each inner list may be null or empty.
     */
    private List<List<ChildDataBean>> child_data;

    public String getSubtitle() {
        return subtitle;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DaiDing> getDaiding() {
        return daiding;
    }

    public List<List<ChildDataBean>> getChild_data() {
        return child_data;
    }

    public static class DataBean {
        private String match_title;
        private String img_url;

        public String getMatch_title() {
            return match_title;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static class DaiDing {
        /**
         * DaiDing and ChildDataBean share product_title, img_url and real_price; ChildDataBean
         * adds add_time.
         */
        private String product_title;
        private String img_url;
        private String real_price;

        public String getProduct_title() {
            return product_title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getReal_price() {
            return real_price;
        }
    }

    public static class ChildDataBean {
        private String product_title;
        private String img_url;
        private String real_price;
        private String add_time;

        public String getProduct_title() {
            return product_title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
