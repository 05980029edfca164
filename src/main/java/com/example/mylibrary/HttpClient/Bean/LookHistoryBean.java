/*
 * Holds browse history as status, msg and a list of day groups, each DataBean with its time label
 * and ChildDataBean rows. check is the only field here with a setter. The edit mode's state
 * therefore lives inside the same objects the list shows, and it starts false unless something
 * sets it.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/**
 * Browse history (mindex/action_index.php?m=myhistory): the goods looked at, grouped by day; field
 * names match the JSON keys. A child's check is the edit mode's selection, kept on the row.
 */
public class LookHistoryBean {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private List<ChildDataBean> child_data;

        public String getTime() {
            return time;
        }

        public List<ChildDataBean> getChild_data() {
            return child_data;
        }

        public static class ChildDataBean {

            /**
             * history_id and goods_id are separate Strings, so a row's history entry and its goods
             * are identified independently.
             */
            private String history_id;
            private String goods_id;
            private String title;
            private String img_url;
            private String seal_price;
            private boolean check;

            public String getHistory_id() {
                return history_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Sets only this row's flag; selecting a whole day means calling it on each
             * ChildDataBean of that DataBean.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
