package com.example.changepf.utils;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Back twice within 2 s to leave: the first press only shows a toast.
 */
public class ExitAppUtils {
    private static final long INTERVAL = 2000;
    private static long sLastPress = -1;

    public static void ExitApp(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (sLastPress >= 0 && now - sLastPress < INTERVAL) {
            sLastPress = -1;
            activity.finish();
        } else {
            sLastPress = now;
            ToastUtils.showShort("再按一次退出程序");
        }
    }
}
