/*
 * Shows a full-screen notice image from the app's assets for a set delay, then opens the
 * configured next activity and closes itself. onCreate picks the portrait or landscape asset from
 * CommonConfig by the current orientation. It sets that image as the background of a new
 * full-screen layout and schedules message 100 on the handler. The handler turns that message into
 * nextActivity, and onDestroy cancels it if the activity goes away first.
 */
package com.bz.online.game.common.notice;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.bz.online.game.common.CommonConfig;
import com.bz.online.game.utils.LogUtil;

import java.io.InputStream;

public class NoticeActivity extends Activity {

    /**
     * Only message 100 is acted on. onCreate posts it once, after the notice delay;
     * onDestroy removes it if it is still pending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    nextActivity();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("NoticeActivity: call");
        // The title request sits in its own try, so a failure here only logs and the notice image
        // is still built below.
        try {
            //去掉标题
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        } catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
        try {
            // Portrait is the default, so an orientation that is neither portrait nor landscape
            // also gets the portrait image.
            String noticeImage = CommonConfig.noticePortrait;
            Configuration configuration = this.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                noticeImage = CommonConfig.noticePortrait;
            }
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                noticeImage = CommonConfig.noticeLandscape;
            }

            RelativeLayout backgroundLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams backgroundLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            Drawable drawable;
            // try-with-resources closes the asset stream once the drawable is decoded. An
            // exception from opening the asset jumps to the outer catch, so no layout is added and
            // message 100 is never posted.
            try (InputStream is = getAssets().open(noticeImage)) {
                drawable = Drawable.createFromStream(is, noticeImage);
            }
            backgroundLayout.setBackground(drawable);

            addContentView(backgroundLayout, backgroundLayoutParams);

            // The delay comes from CommonConfig.noticeDelayMillis; until it passes the notice
            // stays on screen.
            handler.sendEmptyMessageDelayed(100, CommonConfig.noticeDelayMillis);

        } catch(Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending message keeps nextActivity from starting a new screen after this
        // one is already destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }

    private void nextActivity() {
        Intent intent = new Intent(this, CommonConfig.noticeNextActivity);
        startActivity(intent);
        // finish takes the notice off the back stack, so Back on the next screen does not return
        // to it.
        finish();
    }
}
