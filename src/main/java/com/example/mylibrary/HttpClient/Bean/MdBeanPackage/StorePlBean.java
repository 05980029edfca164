/*
 * Holds a store's reviews with no status or message, only a DataBean whose evalute list has one
 * EvaluteBean per review. Each review has the same fields as EvalutBean's review except the score,
 * so no rating can be shown from it.
 */
package com.example.mylibrary.HttpClient.Bean.MdBeanPackage;

import java.util.List;

/** Reviews of a store; field names match the JSON keys. */
public class StorePlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<EvaluteBean> evalute;

        public List<EvaluteBean> getEvalute() {
            return evalute;
        }

        public static class EvaluteBean {
            private String user_name;
            private String head_img;
            private String add_time;
            private String remark;
            private String shop_name;
            /**
             * Null or empty when a review has no images, so check it before laying out a picture
             * grid.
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

            public String getShop_name() {
                return shop_name;
            }

            public List<String> getImg_urls() {
                return img_urls;
            }
        }
    }
}
