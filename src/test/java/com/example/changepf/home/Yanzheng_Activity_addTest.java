/*
 * Robolectric tests for Yanzheng_Activity_add, an SMS-code login whose next step depends on the
 * "valueKey" stored in SPUtils. Sending the code, logging in and checking the countdown reuse
 * static helpers from Yanzheng_ActivityTest, and the issued code is read back with server.smsCode.
 * A subscriber on the default EventBus collects every MessageEvent message during a test, so each
 * test can assert which events were posted, if any.
 */
package com.example.changepf.home;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.R;
import com.example.changepf.add.AddCarInfo_activity;
import com.example.changepf.home_serch.CheckInfo_activity;
import com.example.changepf.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.changepf.Yanzheng_ActivityTest.countsDownSixtySeconds;
import static com.example.changepf.Yanzheng_ActivityTest.label;
import static com.example.changepf.Yanzheng_ActivityTest.login;
import static com.example.changepf.Yanzheng_ActivityTest.send;
import static com.example.changepf.Yanzheng_ActivityTest.sendAndWaitForCodeField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class Yanzheng_Activity_addTest extends AppTestBase {
    private static final String PERMITTED = "13800000001";

    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            got.add(e.getMessage());
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    /**
     * Unregistering after each test keeps this test's subscriber from collecting events posted by
     * later tests.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    private static ActivityController<Yanzheng_Activity_add> build(String valueKey) {
        // Phone "0" replaces any stored login, and valueKey is stored before setup so it is
        // already in place when the activity starts.
        SPUtils.getInstance("text").put("phone", "0");
        SPUtils.getInstance("text").put("valueKey", valueKey);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Yanzheng_Activity_add.class);
        return Robolectric.buildActivity(Yanzheng_Activity_add.class, intent).setup();
    }

    private static Yanzheng_Activity_add open(String valueKey) {
        return build(valueKey).get();
    }

    @Test
    public void permittedPhoneSendsLogsInAndOpensAddCarInfo() {
        ActivityController<Yanzheng_Activity_add> c = build("2");
        Yanzheng_Activity_add a = c.get();
        sendAndWaitForCodeField(a, PERMITTED);
        // The countdown helper needs the controller, not just the activity, which is why build is
        // used here instead of open.
        countsDownSixtySeconds(c);
        login(a, server.smsCode(PERMITTED));
        waitFor(a::isFinishing);
        assertEquals(PERMITTED, SPUtils.getInstance("text").getString("phone"));
        assertFalse(SPUtils.getInstance("text").getString("userid").isEmpty());
        assertEquals(AddCarInfo_activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void valueKeyOneOpensCheckInfoOtherPostsYouquanxian() {
        Yanzheng_Activity_add a = open("1");
        sendAndWaitForCodeField(a, PERMITTED);
        login(a, server.smsCode(PERMITTED));
        waitFor(a::isFinishing);
        assertEquals(CheckInfo_activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(events.got.isEmpty());

        Yanzheng_Activity_add b = open("3");
        sendAndWaitForCodeField(b, PERMITTED);
        login(b, server.smsCode(PERMITTED));
        waitFor(b::isFinishing);
        assertEquals(Arrays.asList("youquanxian"), events.got);
        assertNull(nextStarted());
    }

    @Test
    public void phoneWithoutPermissionToastsPostsMeiquanxianAndCloses() {
        Yanzheng_Activity_add a = open("2");
        send(a, "13700000003");
        waitFor(a::isFinishing);
        assertEquals("您没有相关权限", lastToast());
        assertEquals(Arrays.asList("meiquanxian"), events.got);
        assertEquals(View.GONE, a.findViewById(R.id.yanzheng_code).getVisibility());
        assertEquals("发送验证码", label(a));
        assertNull(server.smsCode("13700000003"));
    }

    @Test
    public void badNumberAndWrongCodeToast() {
        Yanzheng_Activity_add a = open("2");
        send(a, "1380000000");
        assertEquals("请检测手机号码是否正确", lastToast());
        sendAndWaitForCodeField(a, PERMITTED);
        login(a, server.smsCode(PERMITTED) + "9");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertTrue(events.got.isEmpty());
        assertNull(nextStarted());
    }
}
