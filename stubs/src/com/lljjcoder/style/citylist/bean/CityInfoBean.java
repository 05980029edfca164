package com.lljjcoder.style.citylist.bean;

import java.util.List;

/**
 * Stand-in for com.lljjcoder's CityInfoBean (not served here): a province, city or district of
 * the city data (stubs/resources/com/lljjcoder/city_data.json) with the places under it.
 */
public class CityInfoBean {
    private String name;
    private List<CityInfoBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityInfoBean> getCityList() {
        return cityList;
    }
}
