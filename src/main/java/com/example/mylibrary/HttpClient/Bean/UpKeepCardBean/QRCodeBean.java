package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

/**
 * A service code for an equity (shown as a QR code), or the fee and order to pay first when the
 * equity is not free; field names match the JSON keys.
 */
public class QRCodeBean {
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
        private String service_code;
        private String order_id;
        /**
         * total_fee keeps 0.0 when absent, so a free equity and a missing fee read the same;
         * service_code and order_id are null instead.
         */
        private double total_fee;

        public String getService_code() {
            return service_code;
        }

        public String getOrder_id() {
            return order_id;
        }

        public double getTotal_fee() {
            return total_fee;
        }
    }
}
