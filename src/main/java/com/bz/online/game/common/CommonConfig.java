package com.bz.online.game.common;

import com.bz.online.game.mobad.kaijia.FakeGame;

/**
 * Settings of the notice screen. NoticeActivity reads them each time it opens.
 */
public class CommonConfig {
    public static String noticePortrait =       "notice_portrait.png";    //竖屏公告图片, in assets
    public static String noticeLandscape =      "notice_landscape.png";   //横屏公告图片, in assets
    public static long noticeDelayMillis =      3000;   //公告显示时间, in milliseconds
    public static Class<?> noticeNextActivity = FakeGame.class;   //公告之后的界面
}
