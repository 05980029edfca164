/*
 * Maps the store home page into status, message and a DataBean with three parts: shop_detail,
 * layer and dis_store. shop_detail nests further, holding the shop's skills and its meal
 * categories, and each category holds its products. Almost everything is read-only, but two
 * members change after parsing: MealListBean.place through setPlace and ProductBean.count, a
 * public field. The nested classes share names with those of NewStoreDetailsBean2 yet are separate
 * types, so imports must name the outer class.
 */
package com.example.mylibrary.HttpClient.Bean.New;

import java.util.List;

/** Store home page: shop detail with its packages, entry gifts (layer) and store discounts; field names match the JSON keys. */
public class NewStoreDetailsBean {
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

    public static class DataBean {
        private ShopDetailBean shop_detail;
        private List<LayerBean> layer;
        private List<DisStoreBean> dis_store;

        public ShopDetailBean getShop_detail() {
            return shop_detail;
        }

        public List<LayerBean> getLayer() {
            return layer;
        }

        public List<DisStoreBean> getDis_store() {
            return dis_store;
        }

        public static class ShopDetailBean {
            /**
             * shop_id also appears in each MealListBean and ProductBean; each is read from its own
             * key and nothing here keeps the three equal.
             */
            private int shop_id;
            private String shop_name;
            private String shop_type;
            private String shop_pf;
            private String order_number;
            private String shop_address;
            private String shop_mobile;
            private String start_time;
            private String end_time;
            private String distance_title;
            /**
             * Capitalised because the field name must match the JSON key; the coordinates are
             * Strings, so parse them before map use.
             */
            private String Coordinate_Latitude;
            private String Coordinate_Longitude;
            private List<String> shop_imgs;
            /**
             * A list of one-field objects, not of strings, so each skill is read through
             * getShop_skill on its element.
             */
            private List<ShopSkillBean> shop_skill;
            private List<MealListBean> meal_list;

            public int getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_type() {
                return shop_type;
            }

            public String getShop_pf() {
                return shop_pf;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getShop_mobile() {
                return shop_mobile;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getDistance_title() {
                return distance_title;
            }

            public String getCoordinate_Latitude() {
                return Coordinate_Latitude;
            }

            public String getCoordinate_Longitude() {
                return Coordinate_Longitude;
            }

            public List<String> getShop_imgs() {
                return shop_imgs;
            }

            public List<ShopSkillBean> getShop_skill() {
                return shop_skill;
            }

            public List<MealListBean> getMeal_list() {
                return meal_list;
            }

            /**
             * Wraps a single string because each skill arrives as an object; declaring the list as
             * List<String> would not match that shape.
             */
            public static class ShopSkillBean {
                private String shop_skill;

                public String getShop_skill() {
                    return shop_skill;
                }
            }

            public static class MealListBean {
                private int category_id;
                private int shop_id;
                private String title;
                private String icon;
                private String price_pic;
                /**
                 * place is the only field of MealListBean with a setter, so a value set after
                 * parsing replaces the one that came with the answer.
                 */
                private String place;
                private List<ProductBean> product;

                public int getCategory_id() {
                    return category_id;
                }

                public int getShop_id() {
                    return shop_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getIcon() {
                    return icon;
                }

                public String getPrice_pic() {
                    return price_pic;
                }

                public String getPlace() {
                    return place;
                }

                public void setPlace(String place) {
                    this.place = place;
                }

                public List<ProductBean> getProduct() {
                    return product;
                }

                public static class ProductBean {
                    /**
                     * count is the only field with an initializer and the only public one; a
                     * ProductBean made by its constructor starts at 1, and with no getter callers
                     * write it directly, so two increments give 3. It is separate from number
                     * below.
                     */
                    public int count = 1;
                    private int product_id;
                    private int goods_id;
                    private int shop_id;
                    private String title;
                    private String miaoshu;
                    private String product_img;
                    /**
                     * Both prices are Strings, so comparing them needs parsing, e.g. new
                     * BigDecimal("12.50") against new BigDecimal("15.00").
                     */
                    private String seal_price;
                    private String market_price;
                    private String cost_point;
                    /**
                     * number is an int and reads 0 when the key is absent.
                     */
                    private int number;

                    public int getProduct_id() {
                        return product_id;
                    }

                    public int getGoods_id() {
                        return goods_id;
                    }

                    public int getShop_id() {
                        return shop_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getMiaoshu() {
                        return miaoshu;
                    }

                    public String getProduct_img() {
                        return product_img;
                    }

                    public String getSeal_price() {
                        return seal_price;
                    }

                    public String getMarket_price() {
                        return market_price;
                    }

                    public String getCost_point() {
                        return cost_point;
                    }

                    public int getNumber() {
                        return number;
                    }
                }
            }
        }

        /**
         * LayerBean and DisStoreBean share id, coupon_name and full_moneys, but only LayerBean has
         * full_money and get_end_time and only DisStoreBean has full_reduction, so they are two
         * distinct types.
         */
        public static class LayerBean {
            private int id;
            private String coupon_name;
            private String full_money;
            private String full_moneys;
            /**
             * Kept as sent; compare it with a date only after parsing.
             */
            private String get_end_time;

            public int getId() {
                return id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getFull_money() {
                return full_money;
            }

            public String getFull_moneys() {
                return full_moneys;
            }

            public String getGet_end_time() {
                return get_end_time;
            }
        }

        public static class DisStoreBean {
            private int id;
            private String coupon_name;
            private String full_reduction;
            private String full_moneys;

            public int getId() {
                return id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getFull_reduction() {
                return full_reduction;
            }

            public String getFull_moneys() {
                return full_moneys;
            }
        }
    }
}
