/*
 * Holds the older store page: a status and a DataBeanX with top (one TopBean of shop info), banner
 * images, body services and foot goods. DataBeanX and its nested classes implement Serializable
 * while SotreXqBean does not, so only the data part can go through Java serialization. BodyBean
 * and FootBean have setters, so rows can be changed in place, and every holder of the same list
 * sees the change.
 */
package com.example.mylibrary.HttpClient.Bean.MdBeanPackage;

import java.io.Serializable;
import java.util.List;

/** Store detail of the older store page: top info, banner, services (body) and goods (foot); field names match the JSON keys. */
public class SotreXqBean {
    private String status;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private TopBean top;
        private List<BannerBean> banner;
        private List<BodyBean> body;
        private List<FootBean> foot;

        public TopBean getTop() {
            return top;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<BodyBean> getBody() {
            return body;
        }

        public List<FootBean> getFoot() {
            return foot;
        }

        public static class TopBean implements Serializable {
            private String shop_name;
            private String shop_address;
            private String mobile;
            /**
             * The score is a String here and a double in GodsXbBean1.ListBean; parse it before
             * drawing a rating, e.g. Float.parseFloat("4.5") gives 4.5f.
             */
            private String shop_pf;
            /**
             * Latitude and longitude are Strings with capitalised field names, which must stay as
             * they are to match their keys. Parse each with Double.parseDouble before building a
             * map position.
             */
            private String Coordinate_Latitude;
            private String Coordinate_Longitude;
            /**
             * imgs is a list of plain Strings, unlike banner, whose elements wrap each image in a
             * BannerBean.
             */
            private List<String> imgs;

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getShop_pf() {
                return shop_pf;
            }

            public String getCoordinate_Latitude() {
                return Coordinate_Latitude;
            }

            public String getCoordinate_Longitude() {
                return Coordinate_Longitude;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }

        public static class BannerBean implements Serializable {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class BodyBean implements Serializable {
            private String id;
            private String title;
            private String miaoshu;
            /**
             * Services carry a double price while FootBean goods carry a String one, so only
             * services can be summed without parsing; e.g. two checked services at 30.0 give 60.0.
             */
            private double seal_price;
            /**
             * A String count with a setter, so changing it means parsing and writing back; e.g.
             * "1" becomes "2" via Integer.parseInt and String.valueOf.
             */
            private String number;
            /**
             * Starts false unless the key carries it; setCheck changes this row only.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public double getSeal_price() {
                return seal_price;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class FootBean implements Serializable {
            private String goods_id;
            private String title;
            private String pic;
            private String seal_price;
            /**
             * market_price is the only FootBean field without a setter, so it changes only through
             * whatever fills the fields.
             */
            private String market_price;
            private String sales;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getSeal_price() {
                return seal_price;
            }

            public void setSeal_price(String seal_price) {
                this.seal_price = seal_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }
        }
    }
}
