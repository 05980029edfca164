package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

/** The order created for a package or a member card, to be paid; field names match the JSON keys. */
public class PayUpKeepCardBean {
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

    public static class DataBean {
        private String order_seqno;
        /**
         * A double, unlike the string amounts of the other beans; format it for display, since
         * e.g. 0.1 + 0.2 prints 0.30000000000000004.
         */
        private double amount_pay_able;

        public String getOrder_seqno() {
            return order_seqno;
        }

        public double getAmount_pay_able() {
            return amount_pay_able;
        }
    }
}
