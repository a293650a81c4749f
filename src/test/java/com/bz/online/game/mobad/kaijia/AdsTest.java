/*
 * Covers the ad flow: the splash ad's show, dismissal and failure paths to NoticeActivity, the
 * wait after a tap, FakeGame's two ad buttons, and the helper's refusal before setup. Every test
 * starts with the helper's instance cleared. The helpers logged and nextScreen read results from
 * LogUtil's log lines and from started intents.
 */
package com.bz.online.game.mobad.kaijia;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.bz.online.game.common.notice.NoticeActivity;
import com.bz.online.game.utils.LogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new instance for each test, so this holds the position id as it stood before
     * the test; tearDown writes it back after a test empties it.
     */
    private final String splashPosId = KaiJiaAdConfig.SplashPosID;

    /** Robolectric keeps the helper's instance from one test to the next: each test starts without it. */
    public static void forgetHelper() throws Exception {
        // Clears the private static instance through reflection; InvokeBridgeTest calls this too.
        Field instance = KaiJiaAdSdkHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * True when any line under LogUtil.TAG equals msg exactly.
     */
    static boolean logged(String msg) {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(item -> item.msg.equals(msg));
    }

    /**
     * Idles the main looper first so posted callbacks run, then takes one started intent, or null
     * when there is none; each call consumes the intent it returns.
     */
    static String nextScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Before
    public void setUp() throws Exception {
        forgetHelper();
    }

    @After
    public void tearDown() {
        KaiJiaAdConfig.SplashPosID = splashPosId;
    }

    @Test
    public void splashAdShowsThenItsDismissalOpensNotice() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Idling runs the load report and the ad shows, but its dismissal is still 5 s away on the
        // clock, so no screen has started.
        assertNull(nextScreen(splash));
        assertTrue(logged("kjSplashAdListener::onAdShow"));

        // Five simulated seconds reach the dismissal that was scheduled when the ad showed.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertTrue(logged("kjSplashAdListener::onAdDismiss"));
        assertEquals(NoticeActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFailureOpensNoticeAtOnce() {
        // An empty position id makes the load fail, so the notice opens on the first idle with no
        // clock advance.
        KaiJiaAdConfig.SplashPosID = "";
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertEquals(NoticeActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterSplashAdTapDismissalWaitsForNextResume() {
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).setup();
        SplashAdActivity splash = controller.get();
        // Idling runs the load report, so the ad view is in place before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The clicked view is the first child of the splash layout's first child, and the splash
        // layout is the content view's first child.
        ViewGroup layoutSplashAd = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) layoutSplashAd.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(logged("kjSplashAdListener::onAdClick"));

        ShadowLooper.idleMainLooper(5, SECONDS);
        // After the tap, the dismissal at 5 s opens no screen.
        assertNull(nextScreen(splash));

        // The pause and resume are what let the waiting dismissal open the notice.
        controller.pause().resume();
        assertEquals(NoticeActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void gameButtonsShowInterstitialAndRewardVideo() {
        FakeGame game = Robolectric.buildActivity(FakeGame.class).setup().get();
        // The content view's first child holds the buttons: the interstitial first, then the
        // reward video.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

        Button interstitial = (Button) buttons.getChildAt(0);
        assertEquals("Interstitial", interstitial.getText().toString());
        interstitial.performClick();
        // Neither ad starts a screen; both show over the game.
        assertNull(nextScreen(game));
        assertTrue(logged("kjInterstitialADListener::onAdShow"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Button rewardVideo = (Button) buttons.getChildAt(1);
        assertEquals("RewardVideo", rewardVideo.getText().toString());
        rewardVideo.performClick();
        assertNull(nextScreen(game));
        assertTrue(logged("kjRewardVideoADListener::videoADShow"));
    }

    @Test(expected = IllegalStateException.class)
    public void helperBeforeInitInstanceThrows() {
        KaiJiaAdSdkHelper.getInstance();
    }
}
