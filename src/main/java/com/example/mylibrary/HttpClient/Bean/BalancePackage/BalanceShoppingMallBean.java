/*
 * Models the balance-payable goods reply as a three-level tree. data wraps list, and each ListBean
 * is a category holding a recommend list and a child_data list of goods. Server values are exposed
 * only through getters. The one writable field is ChildDataBean.number, which is kept alongside
 * the parsed values so screen code can set and read it.
 */
package com.example.mylibrary.HttpClient.Bean.BalancePackage;

import java.util.List;

/**
 * Goods payable from a member-card balance, by category: each category has recommended goods and
 * its goods list; field names match the JSON keys.
 */
public class BalanceShoppingMallBean {
    private String status;
    private String msg;
    /**
     * data and each nested list can be null when the reply omits them, because none of these
     * classes fills in defaults.
     */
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String ctit;
            private List<RecommendBean> recommend;
            private List<ChildDataBean> child_data;

            public String getCtit() {
                return ctit;
            }

            public List<RecommendBean> getRecommend() {
                return recommend;
            }

            public List<ChildDataBean> getChild_data() {
                return child_data;
            }

            /**
             * RecommendBean and ChildDataBean describe goods with different keys. Recommended
             * goods carry goods_id plus user_id, while listed goods carry id. Code that handles
             * both kinds must call the matching getter.
             */
            public static class RecommendBean {
                private String goods_id;
                private String user_id;
                private String title;
                private String pic;
                /**
                 * seal_price is held as a String in both goods classes. Arithmetic on it needs
                 * parsing first, and Double.parseDouble throws on null, blank or non-numeric text.
                 */
                private String seal_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPic() {
                    return pic;
                }

                public String getSeal_price() {
                    return seal_price;
                }
            }

            public static class ChildDataBean {
                private String id;
                private String title;
                private String pic;
                private String seal_price;
                private String sales;
                /** Units picked on this screen; not sent by the server. */
                private int number;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPic() {
                    return pic;
                }

                public String getSeal_price() {
                    return seal_price;
                }

                public String getSales() {
                    return sales;
                }

                /**
                 * number is 0 on every freshly parsed item because the reply does not carry it. A
                 * new fetch therefore starts every picked quantity at 0 again.
                 */
                public int getNumber() {
                    return number;
                }

                /**
                 * Accepts any int, including negatives. Keeping the count in range is up to the
                 * caller.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }
            }
        }
    }
}
