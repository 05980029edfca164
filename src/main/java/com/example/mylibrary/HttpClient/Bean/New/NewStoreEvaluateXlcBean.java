/*
 * Holds the store review answer as read-only data: a status, then a DataBean with the score and
 * count lists, the review entries and the technicians. Values reach the private fields only from
 * outside the class, since it has no setters and only the default constructor, and callers walk
 * getData() down to the lists. Every getter returns the held object itself, so a list changed
 * through a getter is changed in the bean too.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/** Store reviews with scores, counts per kind and technicians; field names match the JSON keys. */
public class NewStoreEvaluateXlcBean {
    private String status;
    /**
     * Null until filled; getData() passes that null straight through, so check it before reading
     * any list.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * score and evaluation_num are both lists of Strings; nothing here pairs their positions,
         * and any number in them must be parsed before arithmetic.
         */
        private List<String> score;
        private List<String> evaluation_num;
        private List<EvaluteBean> evalute;
        private List<TechnicianListBean> technician_list;

        public List<String> getScore() {
            return score;
        }

        public List<String> getEvaluation_num() {
            return evaluation_num;
        }

        public List<EvaluteBean> getEvalute() {
            return evalute;
        }

        public List<TechnicianListBean> getTechnician_list() {
            return technician_list;
        }

        public static class EvaluteBean {
            private String user_name;
            private String head_img;
            private String add_time;
            private String remarket;
            private String shop_name;
            /**
             * An int, so it reads 0 when never set, which can't be told apart from a real 0.
             */
            private int number;
            private List<String> zpimg_url;

            public String getUser_name() {
                return user_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRemarket() {
                return remarket;
            }

            public String getShop_name() {
                return shop_name;
            }

            public int getNumber() {
                return number;
            }

            public List<String> getZpimg_url() {
                return zpimg_url;
            }
        }

        public static class TechnicianListBean {
            private String username;
            private String head_img;
            private String technicians_describe;

            public String getUsername() {
                return username;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getTechnicians_describe() {
                return technicians_describe;
            }
        }
    }
}
