/*
 * Carries one order-detail response: status and message at the top level, and in data the order
 * number, return reason, zje, start time, refund status code and the goods lines in child_data.
 * Every value is text, including status, prices and quantities, so callers compare and parse them
 * themselves. The class only has getters and setters.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import java.util.List;

/**
 * Response of the order detail (orders/orders.php?m=order_deta) read as a refund: reason, amount, start time and refund_status (0 started, 1 paid back, 2 shop handling, 3 revoked); field names match the JSON keys.
 */
public class RefundXqBean {

    /**
     * A String here, while InitiateRfundEntranceBean reads its status as an int.
     */
    private String status;
    private String msg;
    /**
     * A single object, not a list, and null until set.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_seqno;
        private String return_reason;
        private String zje;
        private String refund_start_time;
        /**
         * InitiateProgressActivity matches these codes as text with equals. A value such as "01"
         * therefore misses "1", and reachedStep returns 0, marking only the first step.
         */
        private String refund_status;
        /**
         * The refunded goods. Unlike the entrance bean's lines, these carry no id and no selection
         * flag.
         */
        private List<ChildDataBean> child_data;

        public String getOrder_seqno() {
            return order_seqno;
        }

        public void setOrder_seqno(String order_seqno) {
            this.order_seqno = order_seqno;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }

        public String getRefund_start_time() {
            return refund_start_time;
        }

        public void setRefund_start_time(String refund_start_time) {
            this.refund_start_time = refund_start_time;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(String refund_status) {
            this.refund_status = refund_status;
        }

        public List<ChildDataBean> getChild_data() {
            return child_data;
        }

        public void setChild_data(List<ChildDataBean> child_data) {
            this.child_data = child_data;
        }

        /**
         * Not Serializable, unlike InitiateRfundEntranceBean.DataBean, so it cannot be put into an
         * Intent as a Serializable extra as it stands.
         */
        public static class ChildDataBean {

            private String product_title;
            private String img_url;
            private String real_price;
            private String quantity;

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getReal_price() {
                return real_price;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }
    }
}
