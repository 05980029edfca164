/*
 * Holds one server reply to an order submission: a status and message string, a nested DataBean
 * with the order details, and two more string fields, each reached through a plain getter and
 * setter with no checks or conversion. The data field stays null until set, so callers must check
 * it before reading any order detail.
 */
package com.example.mylibrary.HttpClient.Bean.New;

public class SubmitOrderBean {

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
     * amount_pay_able is a double and err an int, so unset values read as 0.0 and 0 rather than
     * null, while the three string fields read as null.
     */
    public static class DataBean {

        private String order_id;
        private double amount_pay_able;
        private String order_seqno;
        private int err;
        private String Is_OpenPay;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_seqno() {
            return order_seqno;
        }

        public void setOrder_seqno(String order_seqno) {
            this.order_seqno = order_seqno;
        }

        public double getAmount_pay_able() {
            return amount_pay_able;
        }

        public void setAmount_pay_able(double amount_pay_able) {
            this.amount_pay_able = amount_pay_able;
        }

        public int getErr() {
            return err;
        }

        public void setErr(int err) {
            this.err = err;
        }

        public String getIs_OpenPay() {
            return Is_OpenPay;
        }

        public void setIs_OpenPay(String is_OpenPay) {
            // The parameter is lower-case but it writes the capitalised field Is_OpenPay, which is
            // the one getIs_OpenPay returns.
            this.Is_OpenPay = is_OpenPay;
        }
    }
}
