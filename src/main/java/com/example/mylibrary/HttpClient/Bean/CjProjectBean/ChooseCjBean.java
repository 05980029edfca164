/*
 * Wraps the factory list as data.list, where each ListBean carries an int id, plant_name and
 * img_url. All classes are Serializable and offer only getters. msg is stored but has no getter.
 */
package com.example.mylibrary.HttpClient.Bean.CjProjectBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the factory list: status "10000" with the factories of the carousel.
 */
public class ChooseCjBean implements Serializable {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * id is a primitive int, so a row without the key reads 0.
             */
            private int id;
            private String plant_name;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getPlant_name() {
                return plant_name;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
