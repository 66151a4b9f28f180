/*
 * Robolectric tests of the SMS verification screen, built with the SP state the tab fragments
 * leave behind: phone set to 0 and valueKey naming the calling tab. Its public static helpers fill
 * the phone and code fields, tap the two buttons and read the send label, so other tests can drive
 * the same screen. The code field stays hidden until the server has accepted a number. Codes are
 * read back from the test server by phone number, and valueKey decides which activity a successful
 * login opens.
 */
package com.example.changepf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.add.AddCarInfo_activity;
import com.example.changepf.home.Shangbao_Activity;
import com.example.changepf.home_serch.CheckInfo_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Yanzheng_ActivityTest extends AppTestBase {
    /**
     * Valid eleven-digit number used for every successful send; server.smsCode reads back the code
     * sent to it.
     */
    static final String PHONE = "13700000003";

    /** SP as the tab fragments leave it: phone not verified, valueKey of the calling tab. */
    private static ActivityController<Yanzheng_Activity> build(String valueKey) {
        SPUtils.getInstance("text").put("phone", "0");
        SPUtils.getInstance("text").put("valueKey", valueKey);
        // An empty Intent is enough, because the screen takes its routing from SP, not from
        // extras.
        return Robolectric.buildActivity(Yanzheng_Activity.class, new Intent()).setup();
    }

    private static Yanzheng_Activity open(String valueKey) {
        return build(valueKey).get();
    }

    public static void send(Activity a, String phone) {
        ((EditText) a.findViewById(R.id.phone_num)).setText(phone);
        a.findViewById(R.id.send_mes).performClick();
    }

    public static void login(Activity a, String code) {
        ((EditText) a.findViewById(R.id.yanzheng_code)).setText(code);
        a.findViewById(R.id.btn_yanzheng).performClick();
    }

    /**
     * The send button shows the countdown in its own text, so its label is both the idle text and
     * the remaining time.
     */
    public static String label(Activity a) {
        return ((TextView) a.findViewById(R.id.send_mes)).getText().toString();
    }

    public static void sendAndWaitForCodeField(Activity a, String phone) {
        // Asserting GONE first proves the field appears because of this send and not from an
        // earlier state.
        assertEquals(View.GONE, a.findViewById(R.id.yanzheng_code).getVisibility());
        send(a, phone);
        waitFor(() -> a.findViewById(R.id.yanzheng_code).getVisibility() == View.VISIBLE);
    }

    /** The send label counts down from 60 s, also while the screen is left, then offers sending again. */
    public static void countsDownSixtySeconds(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        // Either 60 or 59 is accepted, since one tick may already have passed when the assertion
        // runs.
        assertTrue(label(a), label(a).matches("还剩(60|59)秒"));
        // Pausing and stopping the activity checks that the countdown keeps running while the
        // screen is left.
        c.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        c.restart().resume();
        // 30 s in the background plus 28 s in front makes 58 of 60 seconds, so 1 or 2 seconds
        // remain, depending on where the first tick fell.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertTrue(label(a), label(a).matches("还剩[12]秒"));
        // Two more seconds reach 60, and the label must be back to its idle send text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("发送验证码", label(a));
    }

    @Test
    public void sendCodeLogInAndOpenCheckInfo() {
        ActivityController<Yanzheng_Activity> c = build("1");
        Yanzheng_Activity a = c.get();
        sendAndWaitForCodeField(a, PHONE);
        countsDownSixtySeconds(c);
        // The code comes from the server's record for this phone, so the login uses exactly the
        // code that was sent.
        login(a, server.smsCode(PHONE));
        waitFor(a::isFinishing);
        assertEquals("验证成功", lastToast());
        // A successful login replaces the 0 marker with the verified number and stores a non-empty
        // userid.
        assertEquals(PHONE, SPUtils.getInstance("text").getString("phone"));
        assertFalse(SPUtils.getInstance("text").getString("userid").isEmpty());
        // valueKey 1 routes to the check-info screen.
        assertEquals(CheckInfo_activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void valueKeyTwoOpensAddCarInfoOtherShangbaoTypeTwo() {
        Yanzheng_Activity a = open("2");
        sendAndWaitForCodeField(a, PHONE);
        login(a, server.smsCode(PHONE));
        waitFor(a::isFinishing);
        assertEquals(AddCarInfo_activity.class.getName(), nextStarted().getComponent().getClassName());

        // The same flow on a fresh activity with valueKey 3 must lead to the report screen with
        // the extra type set to 2.
        Yanzheng_Activity b = open("3");
        sendAndWaitForCodeField(b, PHONE);
        login(b, server.smsCode(PHONE));
        waitFor(b::isFinishing);
        Intent next = nextStarted();
        assertEquals(Shangbao_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void badNumberToastsAndSendsNothing() {
        Yanzheng_Activity a = open("1");
        // Ten digits, one short of a mobile number, must be rejected locally: the label does not
        // start counting and the server never gets a code for it.
        send(a, "1380000000");
        assertEquals("请检测手机号码是否正确", lastToast());
        assertEquals("发送验证码", label(a));
        assertNull(server.smsCode("1380000000"));
    }

    @Test
    public void wrongCodeToastsServerMessageAndStays() {
        Yanzheng_Activity a = open("1");
        sendAndWaitForCodeField(a, PHONE);
        // Appending a digit makes sure the code differs from the one that was sent.
        login(a, server.smsCode(PHONE) + "9");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        // After a failed login the 0 marker stays in SP and no activity is started.
        assertEquals("0", SPUtils.getInstance("text").getString("phone"));
        assertNull(nextStarted());
    }
}
