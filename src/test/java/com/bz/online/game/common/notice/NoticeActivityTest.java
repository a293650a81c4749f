/*
 * Checks NoticeActivity against CommonConfig. It checks which notice image is shown for the
 * orientation, and that the next screen starts, with the activity finishing, exactly when
 * noticeDelayMillis has passed and not a millisecond earlier. The images are told apart by the
 * colour of their top-left pixel.
 */
package com.bz.online.game.common.notice;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.bz.online.game.common.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * Takes the first child of the content view and reads pixel (0,0) of its bitmap background; a
     * background that is not a BitmapDrawable fails with ClassCastException.
     */
    private static int noticeColour(NoticeActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((BitmapDrawable) content.getChildAt(0).getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsPortraitNoticeThenOpensNextScreenOnceDelayPassed() {
        // Only create() runs, so the delay counts from onCreate.
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).create().get();
        assertEquals(0xFF1E5AC8, noticeColour(activity));

        // With the default 3000 ms this advances to 2999 ms, one short of the delay.
        ShadowLooper.idleMainLooper(CommonConfig.noticeDelayMillis - 1, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // This last millisecond reaches the delay.
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(CommonConfig.noticeNextActivity.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLoadsLandscapeNotice() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).create().get();
        assertEquals(0xFFE08A10, noticeColour(activity));
    }
}
