/*
 * Links native code and Java. init loads the native libraries AK and mod, and the two native
 * methods pass strings into them. soCallJava is a static entry that takes a command string and
 * triggers an ad or opens a link through KaiJiaAdSdkHelper.
 */
package com.bz.online.game.hook;

import android.util.Log;

import com.bz.online.game.mobad.kaijia.KaiJiaAdSdkHelper;
import com.bz.online.game.utils.LogUtil;

public class InvokeBridge {
    private static String libAK = "AK";
    private static String libmod = "mod";

    /**
     * Loads AK first, then mod. Returns true only when both loads return without an exception or
     * link error.
     */
    public static boolean init() {
        LogUtil.i("InvokeBridge: call");
        try {
            System.loadLibrary(libAK);
            System.loadLibrary(libmod);
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks content against three fixed commands; any other command does nothing, param is
     * ignored and the result is always 1. content must not be null because equals is called on it.
     * Each command needs KaiJiaAdSdkHelper.initInstance to have run, or getInstance throws.
     */
    public static int soCallJava(String content, final String param) {

        if(content.equals("showinterstitial")) {
            KaiJiaAdSdkHelper.getInstance().showInterstitialAd();
        }

        if(content.equals("showreward")) {
            // Reward video is shown on roughly one call in three
            int value = (int)(Math.random() * 3 + 1);

            if(value == 3) {
                KaiJiaAdSdkHelper.getInstance().showRewardVideoAd();
            }
        }

        if(content.equals("sharing")) {
            KaiJiaAdSdkHelper.getInstance().openUrl("https://www.game-portal.example/");
        }



        return 1;
    }

    public static native void javaCallDll(String content, String param);

    public static native void javaCallSo(String content, String param);
}
