/*
 * Holds the parsed draw-log reply as nested read-only types. At the top are status and data, and
 * data is split into a per-day log list and the current user's prize list. No class here has
 * setters, so every field keeps whatever the parsing put in it and stays null or 0 if never set.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of PrizeLog12: the draw log by day (who won what) and the user's own prizes.
 */
public class LuckDrawBean implements Serializable {
    /**
     * An int here, where LuckSizeBean keeps its status as a String.
     */
    private int status;
    /**
     * No getter, so the message cannot be read outside this class.
     */
    private String msg;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * One entry per day, and each entry holds its own list of wins.
         */
        private List<LogBean> log;
        private UserBean user;

        public List<LogBean> getLog() {
            return log;
        }

        public UserBean getUser() {
            return user;
        }

        public static class LogBean implements Serializable {
            /**
             * Two forms of the day's date, both kept as strings and never parsed here.
             */
            private String log_date;
            private String log_date_day;
            private List<DataBean> data;

            public String getLog_date() {
                return log_date;
            }

            public String getLog_date_day() {
                return log_date_day;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One win: the prize title, the winner's name, the shop name and the head image URL.
             */
            public static class DataBean implements Serializable {
                private String product_title;
                private String user_name;
                private String shop_name;
                private String head_img;

                public String getProduct_title() {
                    return product_title;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }

        public static class UserBean implements Serializable {
            /**
             * Has the same three fields as LuckSizeBean.Data: image URL, price as text, and
             * content.
             */
            private List<PrizeBean> prize;

            public List<PrizeBean> getPrize() {
                return prize;
            }

            public static class PrizeBean implements Serializable {
                private String img_url;
                private String price;
                private String content;

                public String getImg_url() {
                    return img_url;
                }

                public String getPrice() {
                    return price;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
