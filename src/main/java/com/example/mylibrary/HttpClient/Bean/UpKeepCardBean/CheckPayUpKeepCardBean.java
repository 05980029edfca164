package com.example.mylibrary.HttpClient.Bean.UpKeepCardBean;

import java.util.List;

/**
 * Answer to "has the user bought an upkeep card": the activity text and the upkeep-card goods of
 * the carousel; field names match the JSON keys.
 */
public class CheckPayUpKeepCardBean {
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

    /**
     * Neither this class nor its nested ones are Serializable, unlike the Spring Festival beans,
     * so they cannot be passed on by Java serialization.
     */
    public static class DataBean {
        private String text;
        private List<ListBean> list;

        public String getText() {
            return text;
        }

        /**
         * Null when the JSON lacks list, so an empty carousel needs a check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
