package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/**
 * Car catalogue response (brands, series, displacements, years, trims): a list under result; field
 * names match the JSON keys. A ResultBean is also a row of the local car table.
 */
public class Carbean {

    /**
     * No setter; nothing in this class fills the list, so it is null when the key is absent.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * _id is an int that reads 0 until set and is separate from the text id. Unlike the other
         * beans, every field here has a setter, so a row can be built without a response.
         */
        private int _id;
        private String id;
        private String title;
        private String img_url;
        private String lettter_first;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getLettter_first() {
            return lettter_first;
        }

        public void setLettter_first(String lettter_first) {
            this.lettter_first = lettter_first;
        }
    }
}
