/*
 * Holds the second ranking response: an int status, a message and one Data object that carries a
 * count and a list of Shop rows. ListFragment checks status against 1, shows getData().getNumber()
 * inside a highlighted sentence and gives getData().getShop() to ListRcTwoAdapter.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean;

import java.io.Serializable;
import java.util.List;

public class ListTwoBean implements Serializable {
    private int status;
    private String msg;
    private Data data;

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

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * ListFragment inserts this as the coloured number in its summary text; if it is never set
         * it stays 0.
         */
        private int number;
        /**
         * Rows for the second list. Like ListOneBean.Data, they keep amount_real as a String.
         */
        private List<Shop> shop;

        public void setNumber(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public void setShop(List<Shop> shop) {
            this.shop = shop;
        }

        public List<Shop> getShop() {
            return shop;
        }

        /**
         * Inner class of Data, so each Shop belongs to an enclosing Data instance. Its key field
         * is the upper-case ID, unlike the lower-case id in ListOneBean.Data.
         */
        public class Shop {
            private String ID;
            private String shop_name;
            private String amount_real;
            private String head_img;

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getID() {
                return ID;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setAmount_real(String amount_real) {
                this.amount_real = amount_real;
            }

            public String getAmount_real() {
                return amount_real;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
