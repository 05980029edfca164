package com.example.mylibrary.HttpClient.Bean.NoopsycheUpkeepBeanPackge;

import java.util.List;

/** Goods to pick from for a smart upkeep item; field names match the JSON keys. */
public class NoopsycheSeleGoodsBean {
    private String status;
    private String msg;
    /**
     * Null when the answer has no data key; check it before reading goods.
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
        /**
         * Null, not an empty list, when the goods key is absent.
         */
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
        }
    }
}
