/*
 * Holds the ad SDK app id and the placement ids read by the splash screen, the helper and the test
 * screen; the banner id is empty and none of these classes read it.
 */
package com.bz.online.game.mobad.kaijia;

public class KaiJiaAdConfig {
    public static String AppID =                "YOUR_APP_ID";  //应用id
    public static String SplashPosID =          "YOUR_SPLASH_POS_ID";   //开屏广告位id
    public static String BannerPosID =          "";   //banner广告位id
    public static String InterstitialPosID =    "YOUR_INTERSTITIAL_POS_ID";   //插屏广告位id
    public static String RewardVideoPosID =     "YOUR_REWARD_VIDEO_POS_ID";   //激励视频位id
}
