package com.lljjcoder.bean;

import java.util.List;

/** Stand-in for com.lljjcoder's CityBean (not served here): a city of the city data and its districts. */
public class CityBean {
    private String name;
    private List<DistrictBean> cityList;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
