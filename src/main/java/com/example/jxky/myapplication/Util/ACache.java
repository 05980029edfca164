package com.example.jxky.myapplication.Util;

import android.content.Context;

import java.io.File;

/** A disk cache in the app's cache folder ("ACache"), one per process. */
public class ACache {

    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // mkdirs creates the parent folders too and does nothing if the folder exists.
        cacheDir.mkdirs();
    }

    /**
     * Synchronized so that threads on first use share one instance; later calls ignore ctx.
     */
    public static synchronized ACache get(Context ctx) {
        if (instance == null) {
            instance = new ACache(new File(ctx.getCacheDir(), "ACache"));
        }
        return instance;
    }
}
