package com.kaijia.adsdk.Interface;

/** Stand-in for the KaiJia ad SDK's splash ad listener. */
public interface KjSplashAdListener {
    void onAdShow();

    void onADExposure();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String reason);

    void onAdReWard(int i);

    void onADLoaded();
}
