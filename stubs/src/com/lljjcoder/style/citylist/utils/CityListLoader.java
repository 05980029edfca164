package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.lljjcoder's CityListLoader (not served here): reads the small
 * province/city/district data file that ships in stubs/resources/com/lljjcoder/city_data.json
 * (on the class path) and keeps the provinces, each with its cities and their districts.
 */
public class CityListLoader {
    private static final CityListLoader INSTANCE = new CityListLoader();
    private List<CityInfoBean> proListData;
    private List<CityInfoBean> cityListData;

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /** Reads the data file as a list of the given type; shared with the city picker. */
    public static <T> List<T> read(Type listType) {
        try (InputStream in = CityListLoader.class.getResourceAsStream("/com/lljjcoder/city_data.json")) {
            return new Gson().fromJson(new InputStreamReader(in, Charset.forName("UTF-8")), listType);
        } catch (IOException e) {
            throw new IllegalStateException("city data unreadable", e);
        }
    }

    /** Keeps every city of every province, in one list. */
    public void loadCityData(Context context) {
        List<CityInfoBean> cities = new ArrayList<>();
        for (CityInfoBean province : getProListData()) {
            cities.addAll(province.getCityList());
        }
        cityListData = cities;
    }

    public void loadProData(Context context) {
        proListData = read(new TypeToken<List<CityInfoBean>>() { }.getType());
    }

    public List<CityInfoBean> getProListData() {
        if (proListData == null) {
            loadProData(null);
        }
        return proListData;
    }

    public List<CityInfoBean> getCityListData() {
        if (cityListData == null) {
            loadCityData(null);
        }
        return cityListData;
    }
}
