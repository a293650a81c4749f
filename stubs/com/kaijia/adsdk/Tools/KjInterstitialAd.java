package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;

import com.kaijia.adsdk.Interface.KjInterstitialADListener;

/** Stand-in for the KaiJia ad SDK's interstitial ad: a plain view in a Dialog over the activity. */
public class KjInterstitialAd {
    private final Activity activity;
    private final String posId;
    private final KjInterstitialADListener listener;
    private Dialog dialog;

    public KjInterstitialAd(Activity activity, String posId, KjInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.load(posId, listener::onAdLoadComplete, listener::onFailed);
    }

    public void showAd() {
        dialog = PlainAd.dialog(activity, 0xFF1565C0, "Interstitial ad", listener::onAdClick, listener::onAdDismiss);
        listener.onAdShow();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
