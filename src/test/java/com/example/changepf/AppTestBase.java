package com.example.changepf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.example.changepf.utils.HttpUtils1;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the app's tests: the stand-in server in this JVM, a clean SP store. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @Before
    public void startAppAndServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (server == null) {
            String url = app.getString(R.string.server_url);
            server = StandInServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+).*", "$1")));
        }
        server.reset();
        Utils.init(app);
        SPUtils.getInstance("text").clear();
        // ButterKnife blocks clicks until the looper runs once; a test may end before it does.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (server answers arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the latest toast, whether shown as plain text or in a custom view. */
    protected static String lastToast() {
        shadowOf(getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** The intent of the activity started last from the app. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The popup window shown last, after the main looper has run. */
    protected static PopupWindow latestPopup() {
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Writes a small solid-colour JPEG where the camera would have written it; the bytes written. */
    protected static byte[] writePhoto(File file) throws IOException {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), jpeg.toByteArray());
        return jpeg.toByteArray();
    }

    /** One form POST to the stand-in server through the app's HttpUtils1; the reply body. */
    protected static String call(String method, String... keysAndValues) {
        String[] keys = new String[keysAndValues.length / 2];
        Object[] values = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = keysAndValues[2 * i];
            values[i] = keysAndValues[2 * i + 1];
        }
        String[] body = new String[1];
        new HttpUtils1(RuntimeEnvironment.getApplication()).send_request(method, keys, values, r -> body[0] = r);
        waitFor(() -> body[0] != null);
        return body[0];
    }
}
