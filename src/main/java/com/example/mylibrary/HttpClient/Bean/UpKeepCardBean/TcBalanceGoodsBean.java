/*
 * Holds a parsed response two levels deep: status and msg, then data.data as groups, each with a
 * type string and its list of items. Each item carries its ids and complimentary as ints, and
 * title, pic, sales, point and market_price as strings. It also has number, the one field with a
 * setter, so the app can keep a per-item count on the parsed object itself instead of in a
 * separate map.
 */
package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

import java.util.List;

/**
 * Packages payable from a member-card balance: data.data is the list of package groups, each with
 * its items in data_child; field names match the JSON keys.
 */
public class TcBalanceGoodsBean {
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
        /**
         * Null when nothing sets it, since the field has no initializer.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String type;
            private List<DataChildBean> data_child;

            public String getType() {
                return type;
            }

            public List<DataChildBean> getData_child() {
                return data_child;
            }

            public static class DataChildBean {
                private int id;
                private int goods_id;
                private String title;
                private String pic;
                private String sales;
                private String point;
                private String market_price;
                /**
                 * An int, unlike the string price fields, so it reads as 0 when the parser leaves
                 * it unset.
                 */
                private int complimentary;
                /** Units picked on this screen; not sent by the server. */
                private int number;

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPic() {
                    return pic;
                }

                public String getSales() {
                    return sales;
                }

                public String getPoint() {
                    return point;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public int getComplimentary() {
                    return complimentary;
                }

                public int getNumber() {
                    return number;
                }

                /**
                 * Changes the parsed item in place, so every list that holds this item sees the
                 * new count; a freshly parsed item starts again from 0.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }
            }
        }
    }
}
