/*
 * Robolectric tests of the main screen. Each test builds MainActivity through its full lifecycle,
 * then drives it by tab clicks, back presses or a changed package version. It then checks the
 * shown fragment, the SP store "text", toasts, dialogs and started intents. Server replies and
 * fragment swaps land on the main looper, so checks that depend on them go through waitFor instead
 * of asserting at once. The base class clears the SP store before every test, so each test starts
 * without a stored phone unless it puts one.
 */
package com.example.changepf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.add.Fragment_three;
import com.example.changepf.home.Fragment_four;
import com.example.changepf.home.Fragment_one;
import com.example.changepf.warn.Fragment_two;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns whichever fragment currently sits in the fragment_content container, or null while
     * none has been added.
     */
    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Test
    public void startShowsFirstTabAndEachTabItsFragment() {
        // The stored status of 2 is expected to be reset to -1 on start, while a real phone number
        // is kept as it is.
        SPUtils.getInstance("text").put("phone", "13800000001");
        SPUtils.getInstance("text").put("status", "2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof Fragment_one);
        // Only the number of permissions asked for in the last request is checked, not which ones
        // they are.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("-1", SPUtils.getInstance("text").getString("status"));
        assertEquals("13800000001", SPUtils.getInstance("text").getString("phone"));
        // The test waits for each swap, because the new fragment may only be shown after the click
        // has returned.
        activity.findViewById(R.id.tab_nearby).performClick();
        waitFor(() -> shown(activity) instanceof Fragment_two);
        activity.findViewById(R.id.tab_add).performClick();
        waitFor(() -> shown(activity) instanceof Fragment_three);
        activity.findViewById(R.id.tab_shangbao).performClick();
        waitFor(() -> shown(activity) instanceof Fragment_four);
        activity.findViewById(R.id.tab_recents).performClick();
        // Going back to the first tab checks that it can be shown again after the other fragments
        // have replaced it.
        waitFor(() -> shown(activity) instanceof Fragment_one);
    }

    @Test
    public void startWithoutPhoneStoresZeroAndOcrLicenceIsRefused() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no phone in the cleared store, start is expected to write the string 0, the same
        // value other tests plant for an unverified phone.
        assertEquals("0", SPUtils.getInstance("text").getString("phone"));
        // The refused OCR licence only shows up later as a toast, so the test waits for it instead
        // of reading it at once.
        waitFor(() -> "token还未成功获取".equals(lastToast()));
    }

    @Test
    public void updateDialogOnlyForNewerVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed 1.5 s of real time lets the version reply arrive; with the installed version
        // code, no dialog may appear.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());

        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Lowering the installed versionCode to 0 makes the server's version look newer, so the
        // next start must offer the update dialog.
        info.versionCode = 0;
        // installPackage replaces the package info that the package manager reports, so the newly
        // built activity reads the lowered code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog is expected to start a view intent for the apk download.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Other activities may have been started earlier, so intents are skipped until the
        // ACTION_VIEW one comes up.
        Intent view = nextStarted();
        while (!Intent.ACTION_VIEW.equals(view.getAction())) view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the file name at the end of the data URI is checked, not the server address in
        // front of it.
        assertTrue(view.getDataString().endsWith("app.apk"));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the warning toast and keeps the activity open.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(activity.isFinishing());
        // idleFor moves the looper clock 3 s ahead, past the 2 s window, so the next press counts
        // as a first press again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A second press right after, with no clock advance in between, falls inside the window
        // and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
