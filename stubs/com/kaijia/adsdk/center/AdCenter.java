package com.kaijia.adsdk.center;

import android.content.Context;

/**
 * Stand-in for the KaiJia ad SDK's AdCenter, which no registry serves. One instance holds the
 * app id; the stand-in's ads need nothing else from it.
 */
public class AdCenter {
    private static AdCenter instance;
    private String appId;

    public static synchronized AdCenter getInstance(Context context) {
        if (instance == null) {
            instance = new AdCenter();
        }
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void onResume() {
    }
}
