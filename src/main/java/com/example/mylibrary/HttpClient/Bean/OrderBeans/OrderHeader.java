package com.example.mylibrary.HttpClient.Bean.OrderBeans;

/** Header row of a grouped list (a shop or a category): its name. */
public class OrderHeader {
    /**
     * Unset fields stay null; which of shopName and status a row fills depends on the list it
     * belongs to.
     */
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    // the order list's header: the order's status
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
