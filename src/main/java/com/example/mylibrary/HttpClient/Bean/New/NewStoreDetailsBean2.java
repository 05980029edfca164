/*
 * Reads the store home page with a narrower model than NewStoreDetailsBean, holding only the
 * status, the shop id and three floating-icon lists. All three lists share FloatingBean, so one
 * binding can render any of them. Its DataBean and ShopDetailBean are distinct from
 * NewStoreDetailsBean's classes of the same names, so code must not mix the two.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/** The store home page read for its floating icons; field names match the JSON keys. */
public class NewStoreDetailsBean2 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ShopDetailBean shop_detail;
        private List<FloatingBean> floating;
        /**
         * floating2 and floating_two are separate keys, each filling its own list, so one can be
         * null while another has items.
         */
        private List<FloatingBean> floating2;
        private List<FloatingBean> floating_two;

        public ShopDetailBean getShop_detail() {
            return shop_detail;
        }

        public List<FloatingBean> getFloating() {
            return floating;
        }

        public List<FloatingBean> getFloating2() {
            return floating2;
        }

        public List<FloatingBean> getFloating_two() {
            return floating_two;
        }

        public static class ShopDetailBean {
            private int shop_id;

            public int getShop_id() {
                return shop_id;
            }
        }

        public static class FloatingBean {
            private String img_url;
            private String android_url;
            /**
             * mark is kept as a raw String; it has no getter-side conversion.
             */
            private String mark;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public String getMark() {
                return mark;
            }
        }
    }
}
