/*
 * Holds one decoded list reply: status and msg, the rows under data, and per-reply totals such as
 * amount_pay and offset. The fields have getters but no setters, so they are filled by reflection
 * from keys of the same name. Keys absent from a reply leave Strings null and doubles 0.0. The
 * nested DataBean is one wide row type that many screens share, each reading only its own fields.
 * It is Serializable, so a row can travel in an Intent extra, as ComInforActivity receives one
 * under "bean".
 */
package com.example.mylibrary.HttpClient.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response body with a list of rows under data and a few totals beside it; field names match the
 * JSON keys.
 */
public class BaseDataListBean {

    private String status;
    private String msg;
    /**
     * Stays null when the reply has no data key, so callers that iterate the rows must check for
     * null first.
     */
    private List<DataBean> data;
    /**
     * Read as a double, so an amount such as 288.5 keeps its fraction. A missing amount reads as
     * 0.0, not null.
     */
    private double amount_pay;
    private double offset;
    private String offlinepayment;
    private String person;
    private String shop_name;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public double getAmount_pay() {
        return amount_pay;
    }

    public double getOffset() {
        return offset;
    }

    public String getOfflinepayment() {
        return offlinepayment;
    }

    public String getPerson() {
        return person;
    }

    public String getShop_name() {
        return shop_name;
    }

    /**
     * One row (store, goods, car, message, points record); the chat screen also builds rows
     * itself, type 0 for a received and 1 for a sent message.
     */
    public static class DataBean implements Serializable {

        /**
         * id and ID are separate fields because the JSON keys differ only in case. A reply fills
         * whichever key it sends, and the other one stays null.
         */
        private String id;
        private String ID;
        private String title;
        /**
         * type is a String even for rows built in code: the constructor turns the int 0 or 1 into
         * "0" or "1", so readers compare strings in both cases.
         */
        private String type;
        private String tag;
        private String status;
        private String content;
        private String add_time;
        private String head_img;
        private String img;
        private String img_url;
        private String pic;
        private String goods_id;
        private String goods_name;
        private String product_title;
        private String product_img;
        private String promtion_name;
        private String seal_price;
        private String sales;
        private String sales_count;
        private String service_number;
        private String number;
        private String point;
        private String point_number;
        private String operation_name;
        private String describe;
        private String stock_headquarters;
        private String user_id;
        private String shop_name;
        private String shop_address;
        private String shop_type;
        private String shop_pf;
        /**
         * The only double among the row fields, so a missing distance reads as 0.0 rather than
         * null.
         */
        private double distance;
        private String coordinate_Latitude;
        private String coordinate_Longitude;
        private String amount_redpocket;
        private String end_time;
        private String is_status;
        /**
         * The car ids that ComInforActivity copies into its editable bean and posts back on save.
         * car_pz is kept outside that bean.
         */
        private String car_pp;
        private String car_cx;
        private String car_pl;
        private String car_nf;
        private String car_pz;
        /**
         * ComInforActivity puts q, e, r and a as text into its name, displacement, year and trim
         * rows, and loads s as the image URL.
         */
        private String q;
        private String w;
        private String e;
        private String r;
        private String s;
        private String a;

        /**
         * Creates an empty row: every String is null and distance is 0.0 until a mapper or the
         * setters fill it.
         */
        public DataBean() {
        }

        /**
         * Example: new DataBean(1, "hi", time, head, null) makes a sent-message row with type "1".
         * id, title and every other field stay null.
         */
        public DataBean(int type, String content, String add_time, String head_img, String img) {
            this.type = String.valueOf(type);
            this.content = content;
            this.add_time = add_time;
            this.head_img = head_img;
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only title, type, tag, add_time, img_url and seal_price can change after a row is
         * created. Every other field keeps the value it was parsed or constructed with.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getImg() {
            return img;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getPic() {
            return pic;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getProduct_title() {
            return product_title;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getPromtion_name() {
            return promtion_name;
        }

        public String getSeal_price() {
            return seal_price;
        }

        public void setSeal_price(String seal_price) {
            this.seal_price = seal_price;
        }

        public String getSales() {
            return sales;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getService_number() {
            return service_number;
        }

        public String getNumber() {
            return number;
        }

        public String getPoint() {
            return point;
        }

        public String getPoint_number() {
            return point_number;
        }

        public String getOperation_name() {
            return operation_name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getStock_headquarters() {
            return stock_headquarters;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_type() {
            return shop_type;
        }

        public String getShop_pf() {
            return shop_pf;
        }

        public double getDistance() {
            return distance;
        }

        public String getCoordinate_Latitude() {
            return coordinate_Latitude;
        }

        public String getCoordinate_Longitude() {
            return coordinate_Longitude;
        }

        public String getAmount_redpocket() {
            return amount_redpocket;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_status() {
            return is_status;
        }

        public String getCar_pp() {
            return car_pp;
        }

        public String getCar_cx() {
            return car_cx;
        }

        public String getCar_pl() {
            return car_pl;
        }

        public String getCar_nf() {
            return car_nf;
        }

        public String getCar_pz() {
            return car_pz;
        }

        public String getQ() {
            return q;
        }

        public String getW() {
            return w;
        }

        public String getE() {
            return e;
        }

        public String getR() {
            return r;
        }

        public String getS() {
            return s;
        }

        public String getA() {
            return a;
        }
    }
}
