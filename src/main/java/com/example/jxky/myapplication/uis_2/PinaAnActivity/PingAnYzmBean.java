/*
 * Holds a response with msg, status and data, where data is a list of Data records, one per
 * activity. Each record keeps its values as plain fields with a getter and setter each. Most
 * fields are strings, including the times; total is a double and avai and amount are ints. Nothing
 * here parses, checks or converts a value, and the bean has no logic beyond storing what is set.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Data字段里内容为JsonArray格式的json
 */
public class PingAnYzmBean implements Serializable {

    private String msg;

    /**
     * An int, so it reads 0 until set, not null.
     */
    private int status;

    /**
     * Stays null until setData is called; getData returns the stored list itself, so a caller's
     * changes to it show in this bean.
     */
    private List<Data> data;



    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }


    /**
     * A non-static inner class: each Data belongs to an instance of PingAnYzmBean and cannot be
     * created without one. Because it holds a reference to that outer bean, serializing a Data
     * also serializes the outer bean with all its data.
     */
    public class Data implements Serializable {

        private String activity_name;

        private String activity_name_os;

        /**
         * Start and end times are kept as raw strings; any comparison or formatting has to parse
         * them first.
         */
        private String start_time;

        private String end_time;

        private String is_del;

        private String act_status;

        private String act_supe;

        private String act_se;

        private String act_title;

        private String act_explain;

        private String sort_id;

        private String over;

        private String plat;

        private String act_api;

        private String get_time;

        private String activity_type;

        private String aid;

        /**
         * The only floating-point field; like avai and amount, it reads 0 when never set, while
         * the String fields stay null.
         */
        private double total;

        private int avai;

        private int amount;

        /**
         * Stored as a string, unlike the numeric total, avai and amount, so it must be parsed
         * before any arithmetic.
         */
        private String discount;


        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name_os(String activity_name_os) {
            this.activity_name_os = activity_name_os;
        }

        public String getActivity_name_os() {
            return activity_name_os;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setAct_status(String act_status) {
            this.act_status = act_status;
        }

        public String getAct_status() {
            return act_status;
        }

        public void setAct_supe(String act_supe) {
            this.act_supe = act_supe;
        }

        public String getAct_supe() {
            return act_supe;
        }

        public void setAct_se(String act_se) {
            this.act_se = act_se;
        }

        public String getAct_se() {
            return act_se;
        }

        public void setAct_title(String act_title) {
            this.act_title = act_title;
        }

        public String getAct_title() {
            return act_title;
        }

        public void setAct_explain(String act_explain) {
            this.act_explain = act_explain;
        }

        public String getAct_explain() {
            return act_explain;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public String getSort_id() {
            return sort_id;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public String getOver() {
            return over;
        }

        public void setPlat(String plat) {
            this.plat = plat;
        }

        public String getPlat() {
            return plat;
        }

        public void setAct_api(String act_api) {
            this.act_api = act_api;
        }

        public String getAct_api() {
            return act_api;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAid() {
            return aid;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getTotal() {
            return total;
        }

        public void setAvai(int avai) {
            this.avai = avai;
        }

        public int getAvai() {
            return avai;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

    }
}
