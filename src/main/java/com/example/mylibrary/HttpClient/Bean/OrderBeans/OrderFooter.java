/*
 * Holds one order's footer values for a list row, filled through setters and read back through
 * getters. Nothing here computes or checks them. index links the row to its order, and the other
 * fields carry the order's ids, amounts, shop and coordinates for the row's buttons to hand back.
 * All values are Strings except index, an int, and amount_pay_able, a double.
 */
package com.example.mylibrary.HttpClient.Bean.OrderBeans;

/**
 * Footer row of an order in the order list: amounts, status and what its buttons hand back; index is the order's index in the screen's order list, childId and num the goods ids and quantities joined with commas.
 */
public class OrderFooter {

    /**
     * Must be set to the order's current position; if the list is reordered or rows are removed,
     * an old index points at another order.
     */
    private int index;
    private String aid;
    private String status;
    private String order_seqno;
    private String order_buy_type;
    /**
     * The only double amount; amount_offset and amount_real are Strings, so comparing them with it
     * needs a parse, for example 30.0 against "30.00".
     */
    private double amount_pay_able;
    private String amount_offset;
    private String amount_real;
    private String number;
    /**
     * zje and zjf are held as given; nothing here derives them from the other amounts.
     */
    private String zje;
    private String zjf;
    private String is_shop;
    private String service_code;
    private String payment_type;
    private String shop_name;
    private String shop_id;
    private String expect_time;
    /**
     * childId and num must list their entries in the same order and count so they can be split and
     * paired by position: childId "12,15" with num "1,3" means goods 12 once and goods 15 three
     * times.
     */
    private String childId;
    private String num;
    /**
     * lat and lon are Strings like an order's coordinates in OrderInfroListBean, and they are
     * stored without any range check.
     */
    private String lat;
    private String lon;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_seqno() {
        return order_seqno;
    }

    public void setOrder_seqno(String order_seqno) {
        this.order_seqno = order_seqno;
    }

    public String getOrder_buy_type() {
        return order_buy_type;
    }

    public void setOrder_buy_type(String order_buy_type) {
        this.order_buy_type = order_buy_type;
    }

    public double getAmount_pay_able() {
        return amount_pay_able;
    }

    public void setAmount_pay_able(double amount_pay_able) {
        this.amount_pay_able = amount_pay_able;
    }

    public String getAmount_offset() {
        return amount_offset;
    }

    public void setAmount_offset(String amount_offset) {
        this.amount_offset = amount_offset;
    }

    public String getAmount_real() {
        return amount_real;
    }

    public void setAmount_real(String amount_real) {
        this.amount_real = amount_real;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getZje() {
        return zje;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }

    public String getZjf() {
        return zjf;
    }

    public void setZjf(String zjf) {
        this.zjf = zjf;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getService_code() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
