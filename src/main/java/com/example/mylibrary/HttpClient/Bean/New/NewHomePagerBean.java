/*
 * Maps the home-page answer into a status and a DataBean of six lists, one per section, each with
 * its own element class. The classes have only getters, so callers change nothing but through the
 * returned lists, which are the bean's own. No msg field is declared, so an error answer yields
 * only its status here. Any list whose key is absent stays null, so each section needs a null
 * check before it is bound.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * Answer of the home page (Index_List): banner, big and small icon grids, bulletins, featured shops
 * and featured goods; field names match the JSON keys.
 */
public class NewHomePagerBean {

    /**
     * A String status, so compare with equals rather than ==.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Banner items carry an image and two link targets, android_url and xcx_url, both kept as
         * raw strings.
         */
        private List<BannerListBean> banner_list;
        private List<BigNavBean> big_nav;
        private List<SmallNavBean> small_nav;
        private List<BulletinBean> bulletin;
        private List<SiftShopBean> sift_shop;
        private List<SiftMealBean> sift_meal;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<BigNavBean> getBig_nav() {
            return big_nav;
        }

        public List<SmallNavBean> getSmall_nav() {
            return small_nav;
        }

        public List<BulletinBean> getBulletin() {
            return bulletin;
        }

        public List<SiftShopBean> getSift_shop() {
            return sift_shop;
        }

        public List<SiftMealBean> getSift_meal() {
            return sift_meal;
        }

        public static class BannerListBean {

            private String img_url;
            private String android_url;
            private String xcx_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public String getXcx_url() {
                return xcx_url;
            }
        }

        /**
         * BigNavBean and SmallNavBean declare the same two fields yet are separate classes, so one
         * adapter serving both needs a common mapping.
         */
        public static class BigNavBean {

            private String content;
            private String img_url;

            public String getContent() {
                return content;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        public static class SmallNavBean {

            private String content;
            private String img_url;

            public String getContent() {
                return content;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        public static class BulletinBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class SiftShopBean {

            /**
             * shop_id is an int, so a missing key reads 0.
             */
            private int shop_id;
            private String shop_name;
            private String shop_img;
            /** metres from the user */
            private int distance;

            public int getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public int getDistance() {
                return distance;
            }
        }

        public static class SiftMealBean {

            private String product_title;
            private String product_img;
            private String shop_name;
            /**
             * seal_price is kept as text; parse it before any comparison or sum.
             */
            private String seal_price;
            /** metres from the user */
            private String distance;

            public String getProduct_title() {
                return product_title;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getSeal_price() {
                return seal_price;
            }

            /**
             * This distance is a String while SiftShopBean's is an int, though both count metres,
             * so formatting code handles them apart: "1500" must be parsed to 1500 before dividing
             * by 1000 to show 1.5 km.
             */
            public String getDistance() {
                return distance;
            }
        }
    }
}
