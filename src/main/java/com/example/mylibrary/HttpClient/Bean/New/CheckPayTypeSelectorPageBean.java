package com.example.mylibrary.HttpClient.Bean.New;

/**
 * Response of the pay check (Order_Pay/Inspect_Order): status 10000 with is_open ("open" pays through the cashier, else the balance covers it) and the amount to pay, 10001 with a message; field names match the JSON keys.
 */
public class CheckPayTypeSelectorPageBean {

    private String status;
    private String msg;
    private DataBean data;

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

    /**
     * data is null when the answer has no data key, so check it before reading is_open.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String is_open;
        /**
         * amount_pay_able is a double, so an absent key reads 0.0, not null. Zero therefore cannot
         * be told apart from missing.
         */
        private double amount_pay_able;

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public double getAmount_pay_able() {
            return amount_pay_able;
        }

        public void setAmount_pay_able(double amount_pay_able) {
            this.amount_pay_able = amount_pay_able;
        }
    }
}
