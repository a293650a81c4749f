/*
 * Each test clears the ad helper, builds FakeGame through setup() and requires InvokeBridge.init()
 * to succeed before it sends commands. send idles the main looper after each call, because the ads
 * and screens report through posted work. The checks then read Robolectric's latest dialog, the
 * game's started intents and the log lines under LogUtil's tag.
 */
package com.bz.online.game.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bz.online.game.mobad.kaijia.AdsTest;
import com.bz.online.game.mobad.kaijia.FakeGame;
import com.bz.online.game.utils.LogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** Calls the bridge as the game does, once FakeGame has set up the ad helper. */
@RunWith(RobolectricTestRunner.class)
public class InvokeBridgeTest {
    /**
     * The activity the bridge acts on; its started intents show what a command opened.
     */
    private FakeGame game;

    private void send(String command) {
        InvokeBridge.javaCallSo(command, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // Clears the helper's instance before FakeGame is built, so FakeGame sets it up again for
        // this test.
        AdsTest.forgetHelper();
        game = Robolectric.buildActivity(FakeGame.class).setup().get();
        assertTrue(InvokeBridge.init());
    }

    @Test
    public void initReturnsFalseWhenALibraryIsMissing() throws Exception {
        // Reaches the private static library name through reflection; setting it to "missing"
        // makes init() return false.
        Field lib = InvokeBridge.class.getDeclaredField("libAK");
        lib.setAccessible(true);
        lib.set(null, "missing");
        try {
            assertFalse(InvokeBridge.init());
        } finally {
            // Restores "AK" in finally, so later tests, whose setUp needs init() to succeed, still
            // pass when the assertion fails.
            lib.set(null, "AK");
        }
    }

    @Test
    public void showinterstitialShowsInterstitial() {
        send("showinterstitial");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharingOpensPortalFromGame() {
        send("sharing");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.game-portal.example/", intent.getDataString());
    }

    @Test
    public void showrewardShowsOnSomeCallsNotAll() {
        // After 30 calls, the count of shown videos must be at least 1 and at most 29.
        for (int i = 0; i < 30; i++) {
            send("showreward");
        }
        long shown = ShadowLog.getLogsForTag(LogUtil.TAG).stream()
                .filter(item -> item.msg.equals("kjRewardVideoADListener::videoADShow")).count();
        assertTrue("shown " + shown, shown > 0 && shown < 30);
    }

    @Test
    public void unknownCommandDoesNothing() {
        send("unknown");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(game).getNextStartedActivity());
        // soCallJava gives 1 for a command it does not know.
        assertEquals(1, InvokeBridge.soCallJava("unknown", ""));
    }
}
