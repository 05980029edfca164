/*
 * Carries the technicians of a store: status and msg at the top, then data.list with one ListBean
 * per technician, read through getters only.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/**
 * Technicians of a store (Submit_Order_Page/Technician_Choose); status "10000" is success; field
 * names match the JSON keys.
 */
public class OrderTechnicianBean {

    private String status;
    private String msg;
    /**
     * Null until filled; reaching the technicians through getData().getList() needs both levels
     * checked.
     */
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An int, so 0 when never set; a 0 here can't be told apart from a missing id.
             */
            private int technician_id;
            private String username;
            private String head_img;

            public int getTechnician_id() {
                return technician_id;
            }

            public String getUsername() {
                return username;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
