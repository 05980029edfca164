/*
 * Holds a server reply listing cards, three levels deep: VipCardBean carries status, msg and a
 * DataBean, DataBean carries the card list, and each CardBean carries its own list of EquityBean
 * entries. Every class is a plain holder whose getters and setters store and return values as
 * given, with no validation, copying or parsing. Lists are handed back by reference, so a caller
 * that changes a returned list changes the bean. Object and list fields stay null until set, so a
 * caller walking data, then card, then equity must null-check each step.
 */
package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

import java.util.List;

public class VipCardBean {

    private String status;
    private String msg;
    private DataBean data;
    private String is_memcached;
    private String error_line;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getIs_memcached() {
        return is_memcached;
    }

    public void setIs_memcached(String is_memcached) {
        this.is_memcached = is_memcached;
    }

    public String getError_line() {
        return error_line;
    }

    public void setError_line(String error_line) {
        this.error_line = error_line;
    }

    /**
     * Wraps the card list; a reply with no cards can arrive as an empty list or as a null field,
     * and callers must treat both.
     */
    public static class DataBean {
        /**
         * Null until set; getCard returns this same list, not a copy.
         */
        private List<CardBean> card;

        public List<CardBean> getCard() {
            return card;
        }

        public void setCard(List<CardBean> card) {
            this.card = card;
        }

        /**
         * One card, with number-like values split across types: card_id, card_time, is_sell and
         * equity_number are ints that read 0 when unset, while card_price, meal_price and
         * card_times are strings that read null when unset. Any arithmetic on a price therefore
         * has to parse the text first and handle null or non-numeric input.
         */
        public static class CardBean {

            private int card_id;
            private String card_name;
            private String card_price;
            private int card_time;
            private String card_explain;
            private String card_remark;
            private String  card_img;
            private String meal_price;
            /**
             * Independent of the int card_time above; the two are stored and set separately and
             * nothing keeps them in step.
             */
            private String card_times;
            /**
             * Both is_dredge and is_dredges are strings rather than booleans, so any flag test on
             * them compares text.
             */
            private String is_dredge;
            private String is_dredges;
            private int is_sell;
            /**
             * Stored on its own and never checked against the size of the equity list, so the two
             * values can disagree.
             */
            private int equity_number;
            /**
             * Null until set; getEquity returns this same list.
             */
            private List<EquityBean> equity;
            private String detail_content;

            public int getCard_id() {
                return card_id;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getCard_price() {
                return card_price;
            }

            public void setCard_price(String card_price) {
                this.card_price = card_price;
            }

            public int getCard_time() {
                return card_time;
            }

            public void setCard_time(int card_time) {
                this.card_time = card_time;
            }

            public String getCard_explain() {
                return card_explain;
            }

            public void setCard_explain(String card_explain) {
                this.card_explain = card_explain;
            }

            public String getCard_remark() {
                return card_remark;
            }

            public void setCard_remark(String card_remark) {
                this.card_remark = card_remark;
            }

            public String getCard_img() {
                return card_img;
            }

            public void setCard_img(String card_img) {
                this.card_img = card_img;
            }

            public String getMeal_price() {
                return meal_price;
            }

            public void setMeal_price(String meal_price) {
                this.meal_price = meal_price;
            }

            public String getCard_times() {
                return card_times;
            }

            public void setCard_times(String card_times) {
                this.card_times = card_times;
            }

            public String getIs_dredge() {
                return is_dredge;
            }

            public void setIs_dredge(String is_dredge) {
                this.is_dredge = is_dredge;
            }

            public String getIs_dredges() {
                return is_dredges;
            }

            public void setIs_dredges(String is_dredges) {
                this.is_dredges = is_dredges;
            }

            public int getIs_sell() {
                return is_sell;
            }

            public void setIs_sell(int is_sell) {
                this.is_sell = is_sell;
            }

            public int getEquity_number() {
                return equity_number;
            }

            public void setEquity_number(int equity_number) {
                this.equity_number = equity_number;
            }

            public List<EquityBean> getEquity() {
                return equity;
            }

            public void setEquity(List<EquityBean> equity) {
                this.equity = equity;
            }

            public String getDetail_content() {
                return detail_content;
            }

            public void setDetail_content(String detail_content) {
                this.detail_content = detail_content;
            }

            /**
             * One entry in a card's equity list: equity_id, sort_id and order_id are ints that
             * read 0 when unset, and the rest are strings that read null. Its is_dredge and
             * is_dredges are separate from the card's fields of the same names and are not kept in
             * step with them.
             */
            public static class EquityBean {

                private int equity_id;
                private String equity_name;
                private String equity_explain;
                private String number;
                private String type;
                private String equity_remark;
                private String types;
                private String is_dredge;
                private String is_dredges;
                /**
                 * Only stored; nothing in these classes orders the equity list by it.
                 */
                private int sort_id;
                private int order_id;
                /**
                 * Four URL strings held side by side; the class never picks one, so the caller
                 * decides which getter to read.
                 */
                private String Web_url;
                private String Xcx_url;
                private String Ios_url;
                private String Android_url;
                private String equity_img;

                public int getEquity_id() {
                    return equity_id;
                }

                public void setEquity_id(int equity_id) {
                    this.equity_id = equity_id;
                }

                public String getEquity_name() {
                    return equity_name;
                }

                public void setEquity_name(String equity_name) {
                    this.equity_name = equity_name;
                }

                public String getEquity_img() {
                    return equity_img;
                }

                public void setEquity_img(String equity_img) {
                    this.equity_img = equity_img;
                }

                public String getEquity_explain() {
                    return equity_explain;
                }

                public void setEquity_explain(String equity_explain) {
                    this.equity_explain = equity_explain;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getEquity_remark() {
                    return equity_remark;
                }

                public void setEquity_remark(String equity_remark) {
                    this.equity_remark = equity_remark;
                }

                public String getTypes() {
                    return types;
                }

                public void setTypes(String types) {
                    this.types = types;
                }

                public String getIs_dredge() {
                    return is_dredge;
                }

                public void setIs_dredge(String is_dredge) {
                    this.is_dredge = is_dredge;
                }

                public String getIs_dredges() {
                    return is_dredges;
                }

                public void setIs_dredges(String is_dredges) {
                    this.is_dredges = is_dredges;
                }

                public int getSort_id() {
                    return sort_id;
                }

                public void setSort_id(int sort_id) {
                    this.sort_id = sort_id;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public String getWeb_url() {
                    return Web_url;
                }

                public void setWeb_url(String Web_url) {
                    // The parameter has the same name as the field, so the this. prefix is what
                    // makes the assignment reach the field; without it the parameter would be
                    // assigned to itself and the field left unchanged.
                    this.Web_url = Web_url;
                }

                public String getXcx_url() {
                    return Xcx_url;
                }

                public void setXcx_url(String Xcx_url) {
                    this.Xcx_url = Xcx_url;
                }

                public String getIos_url() {
                    return Ios_url;
                }

                public void setIos_url(String Ios_url) {
                    this.Ios_url = Ios_url;
                }

                public String getAndroid_url() {
                    return Android_url;
                }

                public void setAndroid_url(String Android_url) {
                    this.Android_url = Android_url;
                }
            }
        }
    }
}
