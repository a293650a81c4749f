package com.kaijia.adsdk.Interface;

/** Stand-in for the KaiJia ad SDK's reward video listener. */
public interface RewardVideoADListener {
    void videoAdFailed(String reason);

    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoPlayComplete();

    void videoRewardVerify();

    void videoAdClose();

    void videoADClick();
}
