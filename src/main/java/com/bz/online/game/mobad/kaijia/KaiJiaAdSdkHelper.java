/*
 * Singleton wrapper for the SDK's interstitial and reward video ads, plus a way to open a URL.
 * initInstance must run first with an Activity, because getInstance throws until then. Each show
 * call destroys any earlier ad object, builds a new one and starts loading it. The matching
 * listener shows the ad as soon as loading succeeds, so a show request is really load-then-show.
 * The other callbacks only log.
 */
package com.bz.online.game.mobad.kaijia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bz.online.game.utils.LogUtil;
import com.kaijia.adsdk.Interface.KjInterstitialADListener;
import com.kaijia.adsdk.Interface.RewardVideoADListener;
import com.kaijia.adsdk.Tools.KjInterstitialAd;
import com.kaijia.adsdk.Tools.KjRewardVideoAD;

public class KaiJiaAdSdkHelper {

    /**
     * Set by the first initInstance call; later calls keep the first activity and context.
     */
    private static KaiJiaAdSdkHelper instance = null;
    private KjInterstitialAd kjInterstitialAd = null;

    private KjInterstitialADListener kjInterstitialADListener = new KjInterstitialADListener() {
        @Override
        public void onAdLoadComplete() {
            LogUtil.i("kjInterstitialADListener::onAdLoadComplete");

            // The show is posted to the stored activity's UI thread rather than run on whatever
            // thread delivers this callback.
            mGameActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This reads the field when it runs, so if showInterstitialAd has replaced the
                    // ad in the meantime, the newer object is the one shown.
                    kjInterstitialAd.showAd();
                }
            });

        }

        @Override
        public void onAdShow() {
            LogUtil.i("kjInterstitialADListener::onAdShow");

        }

        @Override
        public void onAdDismiss() {
            LogUtil.i("kjInterstitialADListener::onAdDismiss");

        }

        @Override
        public void onAdClick() {
            LogUtil.i("kjInterstitialADListener::onAdClick");

        }

        @Override
        public void onFailed(String s) {
            LogUtil.i("kjInterstitialADListener::onFailed s = " + s);

        }
    };

    private KjRewardVideoAD kjRewardVideoAD = null;

    private RewardVideoADListener kjRewardVideoADListener = new RewardVideoADListener() {
        @Override
        public void videoAdFailed(String s) {
            LogUtil.i("kjRewardVideoADListener::videoAdFailed s = " + s);

        }

        @Override
        public void videoLoadSuccess() {
            LogUtil.i("kjRewardVideoADListener::videoLoadSuccess");

            // Unlike the interstitial path, the reward video is shown directly on the callback's
            // thread with no UI-thread post.
            kjRewardVideoAD.show();

        }

        @Override
        public void videoCached() {
            LogUtil.i("kjRewardVideoADListener::videoCached");

        }

        @Override
        public void videoADShow() {
            LogUtil.i("kjRewardVideoADListener::videoADShow");

        }

        @Override
        public void videoPlayComplete() {
            LogUtil.i("kjRewardVideoADListener::videoPlayComplete");

        }

        @Override
        public void videoRewardVerify() {
            LogUtil.i("kjRewardVideoADListener::videoRewardVerify");

        }

        @Override
        public void videoAdClose() {
            LogUtil.i("kjRewardVideoADListener::videoAdClose");

        }

        @Override
        public void videoADClick() {
            LogUtil.i("kjRewardVideoADListener::videoADClick");

        }
    };


    private Activity mGameActivity = null;
    private Context mGameContext = null;

    /**
     * synchronized, so two first calls racing each other create only one instance. The context is
     * cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static synchronized void initInstance(Context context) {
        if(instance == null) {
            instance = new KaiJiaAdSdkHelper();

            if(context == null) {
                throw new IllegalStateException("KaiJiaAdSdkHelper::initInstance: 参数 context 为 null");
            }else {
                instance.mGameActivity = (Activity) context;
                instance.mGameContext = context;
            }
        }
    }

    /**
     * Not synchronized; it throws IllegalStateException instead of returning null before
     * initInstance has run.
     */
    public static KaiJiaAdSdkHelper getInstance() {
        if(instance == null) {
            LogUtil.e("KaiJiaAdSdkHelper::getInstance: 请先调用 initInstance 函数初始化实例");
            throw new IllegalStateException("KaiJiaAdSdkHelper::getInstance: 请先调用 initInstance 函数初始化实例");
        }
        return instance;
    }

    /**
     * The stored context is an Activity, so ACTION_VIEW can be started without adding a new-task
     * flag.
     */
    public void openUrl(String link) {
        Uri uri = Uri.parse(link);

        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        mGameContext.startActivity(it);
    }

    public void showInterstitialAd() {
        // Only one interstitial object is held at a time; calling again while one is still loading
        // destroys it and starts over.
        if(kjInterstitialAd != null) {
            kjInterstitialAd.destroy();
            kjInterstitialAd = null;
        }

        kjInterstitialAd = new KjInterstitialAd(mGameActivity, KaiJiaAdConfig.InterstitialPosID, kjInterstitialADListener);
        kjInterstitialAd.loadAd();
    }

    public void showRewardVideoAd() {
        // As with interstitials, the previous reward video object is destroyed before a new one is
        // loaded.
        if(kjRewardVideoAD != null) {
            kjRewardVideoAD.destroy();
            kjRewardVideoAD = null;
        }

        kjRewardVideoAD = new KjRewardVideoAD(mGameActivity, KaiJiaAdConfig.RewardVideoPosID, kjRewardVideoADListener, false);

        kjRewardVideoAD.load();
    }
}
