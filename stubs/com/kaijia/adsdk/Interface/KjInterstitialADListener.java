package com.kaijia.adsdk.Interface;

/** Stand-in for the KaiJia ad SDK's interstitial ad listener. */
public interface KjInterstitialADListener {
    void onAdLoadComplete();

    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String reason);
}
