package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;

import com.kaijia.adsdk.Interface.RewardVideoADListener;

/**
 * Stand-in for the KaiJia ad SDK's reward video: a plain view in a Dialog; closing it completes the
 * video and grants the reward. The constructor's flag is taken and ignored.
 */
public class KjRewardVideoAD {
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;
    private Dialog dialog;

    public KjRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean flag) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        PlainAd.load(posId, () -> {
            listener.videoLoadSuccess();
            listener.videoCached();
        }, listener::videoAdFailed);
    }

    public void show() {
        dialog = PlainAd.dialog(activity, 0xFF6A1B9A, "Reward video", listener::videoADClick, () -> {
            listener.videoPlayComplete();
            listener.videoRewardVerify();
            listener.videoAdClose();
        });
        listener.videoADShow();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
