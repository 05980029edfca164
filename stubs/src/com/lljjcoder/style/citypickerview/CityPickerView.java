package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

/**
 * Stand-in for com.lljjcoder's CityPickerView (not served here): a dialog at the bottom of the
 * screen with three linked wheels, province, city and district, over the small data file in
 * stubs/resources/com/lljjcoder/city_data.json. Confirm reports the three picked beans to the
 * OnCityItemClickListener; cancel, back or a tap outside reports onCancel.
 */
public class CityPickerView {
    private static final CityPickerView INSTANCE = new CityPickerView();
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public static CityPickerView getInstance() {
        return INSTANCE;
    }

    /** Loads the data once. */
    public void init(Context context) {
        if (provinces == null) {
            provinces = CityListLoader.read(new TypeToken<List<ProvinceBean>>() { }.getType());
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker(Context context) {
        init(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final WheelView provinceWheel = new WheelView(context);
        final WheelView cityWheel = new WheelView(context);
        final WheelView districtWheel = new WheelView(context);
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, provinces.toArray()));
        // The wheels always start at the first province and its first city and district in this
        // stub. The library can start them at a province, city and district named in CityConfig,
        // which this stub's CityConfig cannot hold.
        showCities(context, cityWheel, districtWheel, 0);
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showCities(wheel.getContext(), cityWheel, districtWheel, newValue);
            }
        });
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showDistricts(wheel.getContext(), districtWheel, city(provinceWheel, newValue));
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The colours and the button texts are fixed in this stub, where the library takes both
        // from CityConfig.
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = text(context, "取消");
        TextView title = text(context, config != null ? config.getTitle() : "");
        TextView confirm = text(context, "确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        // All three wheels are always shown here, whereas the library's CityConfig wheel type can
        // show only the province wheel, or the province and city wheels.
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ProvinceBean province = provinces.get(provinceWheel.getCurrentItem());
                CityBean city = city(provinceWheel, cityWheel.getCurrentItem());
                List<DistrictBean> districts = city.getCityList();
                DistrictBean district = districts.isEmpty() ? null : districts.get(districtWheel.getCurrentItem());
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private CityBean city(WheelView provinceWheel, int index) {
        return provinces.get(provinceWheel.getCurrentItem()).getCityList().get(index);
    }

    private void showCities(Context context, WheelView cityWheel, WheelView districtWheel, int province) {
        List<CityBean> cities = provinces.get(province).getCityList();
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(context, cities.toArray()));
        cityWheel.setValue(0);
        showDistricts(context, districtWheel, cities.get(0));
    }

    private void showDistricts(Context context, WheelView districtWheel, CityBean city) {
        districtWheel.setViewAdapter(new ArrayWheelAdapter<>(context, city.getCityList().toArray()));
        districtWheel.setValue(0);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
