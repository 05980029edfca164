package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the Baidu navigation SDK's BaiduNaviManager (not served here); the navigation
 * engine is not rebuilt. Its key check is a licence check, so it always refuses: init reports
 * initStart, a failed onAuthResult and initFailed, and the engine never counts as initialised;
 * route planning reports onRoutePlanFailed, with no route.
 */
public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return false;
    }

    /** ttsCallback is the app's speech player, which the stand-in never calls. */
    public void init(Activity activity, String sdcardPath, String appFolderName,
                     NaviInitListener listener, Object ttsCallback) {
        listener.initStart();
        listener.onAuthResult(1, "no navigation service here");
        listener.initFailed();
    }

    public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                boolean isGPSNav, RoutePlanListener listener) {
        listener.onRoutePlanFailed();
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }
}
