/*
 * Holds a parsed response: data carries the shop name, balance, expen and rule as strings, plus
 * child_data, a list of change rows whose source, add_time, type and deta_amount are all strings
 * too. The class never writes a field itself, so each value is exactly what the parser filled in.
 */
package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

import java.util.List;

/**
 * A shop's member-card balance for the user, with one page of its changes and the balance rule;
 * field names match the JSON keys.
 */
public class VipCardBalanceXlcBean {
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
        private String shop_name;
        private String balance;
        private String expen;
        private String rule;
        /**
         * Null when the key is absent because the field has no initializer, so guard it before
         * taking its size for a list view.
         */
        private List<ChildDataBean> child_data;

        public String getShop_name() {
            return shop_name;
        }

        public String getBalance() {
            return balance;
        }

        public String getExpen() {
            return expen;
        }

        public String getRule() {
            return rule;
        }

        public List<ChildDataBean> getChild_data() {
            return child_data;
        }

        public static class ChildDataBean {
            private String source;
            private String add_time;
            private String type;
            /**
             * A string like every amount in this class, so it keeps whatever text arrives; parse
             * it before summing rows or comparing it with the balance.
             */
            private String deta_amount;

            public String getSource() {
                return source;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getType() {
                return type;
            }

            public String getDeta_amount() {
                return deta_amount;
            }
        }
    }
}
