/*
 * Wraps one page of reviews in status, message and DataBean, where five int counters sit beside
 * the list for the current page. The counters and the list come from separate keys, so no counter
 * is derived from the list size, and a missing counter reads 0. EvaluteBean has the same fields as
 * GoodsDetailsBean's CommodityEvaluationBean but is a distinct type, so code that shows both kinds
 * needs a mapping between them or two bindings. All classes implement Serializable, so the whole
 * tree can go through Java serialization.
 */
package com.example.mylibrary.HttpClient.Bean.New.GoodsXqBean;

import java.io.Serializable;
import java.util.List;

/** Reviews of a store goods (preferential_query/Product_Detail/pinglun_list), one page, with the counts of the tabs all, with images, good, medium and bad; status "10000" is success. */
public class GoodsDetailsEvaluteBean implements Serializable {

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

        private int whole;
        private int amap;
        private int good;
        private int center;
        private int difference;
        /**
         * Holds only the reviews of this page; null when the key is absent, so check it before
         * iterating.
         */
        private List<EvaluteBean> evalute;

        public int getWhole() {
            return whole;
        }

        public int getAmap() {
            return amap;
        }

        public int getGood() {
            return good;
        }

        public int getCenter() {
            return center;
        }

        public int getDifference() {
            return difference;
        }

        public List<EvaluteBean> getEvalute() {
            return evalute;
        }

        /** A review: reviewer, date, text, stars (number, 0 drawn as 5), images and the reviewed spec's name. */
        public static class EvaluteBean implements Serializable {

            private String user_name;
            private String head_img;
            private String add_time;
            private String remark;
            private String shop_name;
            /**
             * A missing number key also reads 0, which the class comment says is drawn as 5, so an
             * absent value and a zero look the same.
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
