/*
 * Holds a parsed response nested as data.data: an overall balance, a total count, the tishi string
 * and a page of per-shop balance rows. The balances are strings, so they must be parsed before any
 * arithmetic, while shop_id and total are ints.
 */
package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

import java.util.List;

/**
 * The shops in which the user holds a member-card balance, one page of them, with the overall
 * balance; field names match the JSON keys.
 */
public class VipCardBalanceBean {
    private String status;
    private String msg;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String overall_balance;
            /**
             * Kept separate from balance_list, which holds only one page, so the list's size need
             * not match this value.
             */
            private int total;
            private String tishi;
            /**
             * Null rather than empty when the key is absent; guard it before handing it to a list
             * view.
             */
            private List<BalanceListBean> balance_list;

            public String getOverall_balance() {
                return overall_balance;
            }

            public int getTotal() {
                return total;
            }

            public String getTishi() {
                return tishi;
            }

            public List<BalanceListBean> getBalance_list() {
                return balance_list;
            }

            public static class BalanceListBean {
                /**
                 * An int, the only identifier in the row; a lookup by shop uses this value, not
                 * the name.
                 */
                private int shop_id;
                private String shop_name;
                private String head_img;
                private String balance;

                public int getShop_id() {
                    return shop_id;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getBalance() {
                    return balance;
                }
            }
        }
    }
}
