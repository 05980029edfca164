package com.lljjcoder.citywheel;

/** Stand-in for com.lljjcoder's CityConfig (not served here): how the city picker looks (its title). */
public class CityConfig {
    private final String title;

    public CityConfig(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
