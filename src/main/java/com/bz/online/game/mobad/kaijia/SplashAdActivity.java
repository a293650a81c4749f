/*
 * Launch splash screen that loads and shows an ad, then moves on to NoticeActivity. onCreate
 * builds a container layout, initialises AdCenter and starts loading the splash ad into the inner
 * layout. If any of these steps fails, it goes straight to the next screen. The listener shows the
 * ad once it has loaded and leaves on dismiss or failure. After a click, leaving waits until the
 * activity resumes, so the user comes back from the ad's target to this screen first.
 */
package com.bz.online.game.mobad.kaijia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.bz.online.game.common.notice.NoticeActivity;
import com.bz.online.game.utils.LogUtil;
import com.kaijia.adsdk.Interface.KjSplashAdListener;
import com.kaijia.adsdk.Tools.KjSplashAd;
import com.kaijia.adsdk.center.AdCenter;

public class SplashAdActivity extends Activity {

    private AdCenter adCenter = null;
    /**
     * Set when the ad is clicked. From then on nextActivity does nothing, and only onResume moves
     * on.
     */
    private boolean isClick = false;
    private RelativeLayout layoutSplashAd = null;
    private RelativeLayout layoutSplashAdContent = null;

    private KjSplashAd kjSplashAd = null;
    private KjSplashAdListener kjSplashAdListener = new KjSplashAdListener() {
        @Override
        public void onAdShow() {
            LogUtil.i("kjSplashAdListener::onAdShow");

        }

        @Override
        public void onADExposure() {
            LogUtil.i("kjSplashAdListener::onADExposure");

        }

        @Override
        public void onAdDismiss() {
            LogUtil.i("kjSplashAdListener::onAdDismiss");

            nextActivity();

        }

        @Override
        public void onAdClick() {
            LogUtil.i("kjSplashAdListener::onAdClick");

            isClick = true;

        }

        @Override
        public void onFailed(String s) {
            LogUtil.i("kjSplashAdListener::onFailed s = " + s);

            nextActivity();

        }

        @Override
        public void onAdReWard(int i) {
            LogUtil.i("kjSplashAdListener::onAdReWard i = " + i);

        }

        @Override
        public void onADLoaded() {
            LogUtil.i("kjSplashAdListener::onADLoaded");

            // The ad is shown only after loading finishes; the SDK draws it into
            // layoutSplashAdContent, which was passed in at construction.
            kjSplashAd.showAd();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each step returns false on exception. Returning early keeps later steps from using
        // fields an earlier step failed to set.
        if(!initSplashAdView()) {
            nextActivity();
            return;
        }

        if(!initAdCenter()) {
            nextActivity();
            return;
        }

        if(!initSplashAdAndShow()) {
            nextActivity();
        }

    }

    private boolean initSplashAdView() {
        try {
            layoutSplashAd = new RelativeLayout(this);
            // The ad gets its own inner layout, nested in the root and filling it, as the
            // container handed to KjSplashAd.
            layoutSplashAdContent = new RelativeLayout(this);
            RelativeLayout.LayoutParams layoutSplashAdParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams layoutSplashAdContentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            layoutSplashAd.addView(layoutSplashAdContent, layoutSplashAdContentParams);
            setContentView(layoutSplashAd, layoutSplashAdParams);
            return true;
        }catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
        return false;
    }

    private boolean initAdCenter() {
        try {
            adCenter = AdCenter.getInstance(this);
            adCenter.init(this, KaiJiaAdConfig.AppID);
            return true;
        }catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
        return false;
    }

    private boolean initSplashAdAndShow() {
        try {
            kjSplashAd = new KjSplashAd(this, KaiJiaAdConfig.SplashPosID, layoutSplashAdContent, kjSplashAdListener);
            kjSplashAd.loadAd();
            return true;
        }catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Passes the resume event on to the SDK; onResume also runs right after onCreate, once
        // adCenter has been set.
        adCenter.onResume();

        // Returning after the ad was clicked moves on to the next screen
        if(isClick) {
            gotoNextActivity();
        }
    }

    private void gotoNextActivity() {
        try {
            Intent intent = new Intent(this, NoticeActivity.class);
            startActivity(intent);
            // finish keeps Back from the notice screen from returning to the splash.
            finish();
        }catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    private void nextActivity() {
        // Example: a click sets isClick, so a later onAdDismiss or onFailed returns here without
        // leaving. When the user comes back, onResume calls gotoNextActivity directly, so the
        // screen changes only once.
        if (isClick) {
            return;
        }
        gotoNextActivity();
    }

}
