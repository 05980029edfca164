package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (not served here), a device that is not
 * rebuilt: after start() it reports to its listeners, on the main thread, a fix taken from the
 * system property "stubs.location" - "latitude,longitude[,province,city,description]" for a GPS
 * fix, or "fail" for a failed one - and by default this machine's place in Kunming. It repeats
 * every scan span while started.
 */
public class LocationClient {
    public static final String SETTING = "stubs.location";
    static final String THIS_MACHINE = "25.0406,102.7122,云南省,昆明市,在五华区附近";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = read(System.getProperty(SETTING, THIS_MACHINE));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation read(String setting) {
        BDLocation location = new BDLocation();
        String[] parts = setting.split(",");
        if (parts.length < 2) {
            return location;
        }
        location.locType = BDLocation.TypeGpsLocation;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        // Every fix gets a fixed 30 m radius here, whereas the SDK reports each fix's own
        // accuracy.
        location.radius = 30;
        if (option.needAddress && parts.length > 3) {
            location.province = parts[2].trim();
            location.city = parts[3].trim();
        }
        if (option.needDescribe && parts.length > 4) {
            location.locationDescribe = parts[4].trim();
        }
        return location;
    }
}
