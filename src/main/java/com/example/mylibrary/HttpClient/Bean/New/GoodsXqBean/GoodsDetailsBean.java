/*
 * Holds a parsed goods-detail answer as a tree: the outer class carries status and message,
 * DataBean carries the review count, the rate, the goods and its reviews, and two nested classes
 * describe the goods and each review. Every class has only private fields and getters, with no
 * setters or constructors, so values arrive only through reflection-based deserialization. A key
 * missing from the JSON leaves an int at 0 and a String or List at null. Each nested class
 * implements Serializable too, which Java serialization needs before the whole tree can be written
 * out.
 */
package com.example.mylibrary.HttpClient.Bean.New.GoodsXqBean;

import java.io.Serializable;
import java.util.List;

/** Store goods detail (preferential_query/Product_Detail/Product_Lists): the goods, its review count, good-review rate and reviews; status "10000" is success; field names match the JSON keys. */
public class GoodsDetailsBean implements Serializable {

    /**
     * status is a String, so test it with "10000".equals(status); == compares identity and can
     * fail on equal text.
     */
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
         * good is an int but favorable_rate is a String, so the rate is shown as sent or parsed
         * first; a missing count reads 0, not null.
         */
        private int good;
        private String favorable_rate;
        private GoodsBean goods;
        private List<CommodityEvaluationBean> commodity_evaluation;

        public int getGood() {
            return good;
        }

        public String getFavorable_rate() {
            return favorable_rate;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * The getter hands out the bean's own list, so changes made through it change the bean; it
         * is null when the key is absent.
         */
        public List<CommodityEvaluationBean> getCommodity_evaluation() {
            return commodity_evaluation;
        }

        /** The goods: spec id (id), title, price, description, pictures and the HTML description (contents_mobi). */
        public static class GoodsBean implements Serializable {

            private int id;
            private String title;
            private String seal_price;
            private String miaoshu;
            private String pic;
            private List<String> pics;
            private String contents_mobi;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public String getPic() {
                return pic;
            }

            public List<String> getPics() {
                return pics;
            }

            public String getContents_mobi() {
                return contents_mobi;
            }
        }

        /** A review: reviewer, date, text, stars (number), images and the reviewed spec's name. */
        public static class CommodityEvaluationBean implements Serializable {

            private String user_name;
            private String head_img;
            private String add_time;
            private String remark;
            private String shop_name;
            /**
             * number is an int star count, so a review with no number key reads 0.
             */
            private int number;
            private List<String> img_urls;

            public String getUser_name() {
                return user_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRemark() {
                return remark;
            }

            public String getShop_name() {
                return shop_name;
            }

            public int getNumber() {
                return number;
            }

            public List<String> getImg_urls() {
                return img_urls;
            }
        }
    }
}
