package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.kaijia.adsdk.Interface.KjSplashAdListener;

/**
 * Stand-in for the KaiJia ad SDK's splash ad: a plain view in the container, dismissed after 5 s.
 */
public class KjSplashAd {
    private final Activity activity;
    private final String posId;
    private final ViewGroup container;
    private final KjSplashAdListener listener;

    public KjSplashAd(Activity activity, String posId, ViewGroup container, KjSplashAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.load(posId, listener::onADLoaded, listener::onFailed);
    }

    public void showAd() {
        container.addView(PlainAd.view(activity, 0xFF2E7D32, "Splash ad", listener::onAdClick),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        listener.onADExposure();
        PlainAd.MAIN.postDelayed(listener::onAdDismiss, 5000);
    }
}
