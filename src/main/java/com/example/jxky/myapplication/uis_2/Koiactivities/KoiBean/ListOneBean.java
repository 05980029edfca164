/*
 * Holds a ranking response made of an int status, a message and a list of Data rows. Each row is a
 * flat set of String fields with getters and setters. ListFragment receives this type from its
 * first ranking request through a GenericsCallback with a JsonGenericsSerializator. It treats
 * status 1 as success and passes getData() straight to ListRcOneAdapter; any other status only
 * shows a toast.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean;

import java.io.Serializable;
import java.util.List;

public class ListOneBean implements Serializable {
    /**
     * ListFragment compares this with 1: 1 means the list is usable, and any other value means
     * failure.
     */
    private int status;
    /**
     * None of the shown callers read it.
     */
    private String msg;
    /**
     * ListFragment hands this unchanged to ListRcOneAdapter. The bean does no checking or copying
     * of its own.
     */
    private List<Data> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing ListOneBean. Every
     * field, amount_real included, is kept as a String, so any numeric use needs parsing by the
     * reader.
     */
    public class Data implements Serializable{
        private String id;
        private String franchisee_id;
        private String amount_real;
        private String franchisee_tech;
        private String shop_name;
        private String head_img;
        private String franchisee_tech_id;
        private String update_time;
        private String is_del;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setFranchisee_id(String franchisee_id) {
            this.franchisee_id = franchisee_id;
        }

        public String getFranchisee_id() {
            return franchisee_id;
        }

        public void setAmount_real(String amount_real) {
            this.amount_real = amount_real;
        }

        public String getAmount_real() {
            return amount_real;
        }

        public void setFranchisee_tech(String franchisee_tech) {
            this.franchisee_tech = franchisee_tech;
        }

        public String getFranchisee_tech() {
            return franchisee_tech;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setFranchisee_tech_id(String franchisee_tech_id) {
            this.franchisee_tech_id = franchisee_tech_id;
        }

        public String getFranchisee_tech_id() {
            return franchisee_tech_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getIs_del() {
            return is_del;
        }
    }
}
