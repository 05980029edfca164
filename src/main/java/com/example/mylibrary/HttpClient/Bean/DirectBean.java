/*
 * Maps the shop list as data, a list of DataBean shops, each with name, image, shop_pf,
 * day_click_num and child_data goods. Each goods item carries only goods_id and pic. There is no
 * status, msg or setter, so the tree is read-only and success can only be judged from data.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/** Factory-direct shops, each with its first goods; field names match the JSON keys. */
public class DirectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The key is the upper-case ID, so getID(), not getId(), returns it.
         */
        private String ID;
        private String shop_name;
        private String shop_img;
        private String shop_pf;
        /**
         * day_click_num is a String and needs parsing before a numeric sort.
         */
        private String day_click_num;
        private List<ChildDataBean> child_data;

        public String getID() {
            return ID;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_pf() {
            return shop_pf;
        }

        public String getDay_click_num() {
            return day_click_num;
        }

        public List<ChildDataBean> getChild_data() {
            return child_data;
        }

        public static class ChildDataBean {
            private String goods_id;
            private String pic;

            public String getGoods_id() {
                return goods_id;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
