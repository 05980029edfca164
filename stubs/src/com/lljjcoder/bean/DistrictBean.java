package com.lljjcoder.bean;

/** Stand-in for com.lljjcoder's DistrictBean (not served here): a district of the city data. */
public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
