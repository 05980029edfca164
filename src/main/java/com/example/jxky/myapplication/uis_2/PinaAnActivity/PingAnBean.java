/*
 * Holds the PingAn zones answer, nested three levels deep. The top level has status, msg and data;
 * data holds the list of zones; each zone holds its activity_name and its own list of goods. Only
 * data and the nested getters can be read here, because status and msg have no getter.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the PingAn event's zones: each zone is a tab with its own goods.
 */
public class PingAnBean implements Serializable {
    private int status;
    private String msg;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Wrapper object whose only content is the list of zones, one per tab.
     */
    public static class DataBeanX implements Serializable {
        private List<ZoneBean> zone;

        public List<ZoneBean> getZone() {
            return zone;
        }

        /**
         * One zone: activity_name labels it and data lists the goods in it.
         */
        public static class ZoneBean implements Serializable {
            private String activity_name;
            private List<DataBean> data;

            public String getActivity_name() {
                return activity_name;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One goods in a zone. Every value, the price included, is kept as text, so the caller
             * converts it if a number is needed.
             */
            public static class DataBean implements Serializable {
                private String goods_id;
                private String title;
                private String img_url;
                private String seal_price;
                private String disc;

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

                public String getDisc() {
                    return disc;
                }
            }
        }
    }
}
