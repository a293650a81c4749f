/*
 * Test screen for the ad SDK. onCreate initialises AdCenter with the configured app id and sets up
 * the helper singleton with this activity. The two public methods take a View, the signature used
 * by layout click handlers, and ask the helper for an interstitial or a reward video.
 */
package com.bz.online.game.mobad.kaijia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.kaijia.adsdk.center.AdCenter;

public class FakeGame extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fake_game);

        AdCenter.getInstance(this).init(this, KaiJiaAdConfig.AppID);
        KaiJiaAdSdkHelper.initInstance(this);

    }

    public void Interstitial(View view) {
        KaiJiaAdSdkHelper.getInstance().showInterstitialAd();

    }

    public void RewardVideo(View view) {
        KaiJiaAdSdkHelper.getInstance().showRewardVideoAd();

    }
}
