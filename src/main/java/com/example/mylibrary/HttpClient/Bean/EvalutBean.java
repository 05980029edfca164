package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/** Reviews of a goods (ios_test.php?m=relist): the reviews and their count and rate of good ones; field names match the JSON keys. */
public class EvalutBean implements Serializable {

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
         * The field keeps the key's spelling, evalute.
         */
        private List<EvaluteBean> evalute;
        private EvalutesumBean evalutesum;

        public List<EvaluteBean> getEvalute() {
            return evalute;
        }

        public EvalutesumBean getEvalutesum() {
            return evalutesum;
        }

        /** One review: reviewer, date, text, score (0..5), images and the reviewed spec's name. */
        public static class EvaluteBean implements Serializable {

            private String user_name;
            private String head_img;
            private String add_time;
            private String remark;
            /**
             * An int, so an absent score reads 0, the same as a real zero.
             */
            private int gradsum;
            private String shop_name;
            /**
             * Null when absent; check it before counting images.
             */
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

            public int getGradsum() {
                return gradsum;
            }

            public String getShop_name() {
                return shop_name;
            }

            public List<String> getImg_urls() {
                return img_urls;
            }
        }

        /** Number of reviews (ts) and rate of good ones (hpl). */
        public static class EvalutesumBean implements Serializable {

            /**
             * Both are text; parse ts before using it as a count.
             */
            private String ts;
            private String hpl;

            public String getTs() {
                return ts;
            }

            public String getHpl() {
                return hpl;
            }
        }
    }
}
