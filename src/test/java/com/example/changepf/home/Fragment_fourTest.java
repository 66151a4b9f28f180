/*
 * Robolectric tests of the emission lookup tab: lookup by colour button and plate, lookup by model
 * and registration date, and the report entry that follows a found vehicle. Each test opens
 * MainActivity on that tab and drains the intents started during start-up, so later nextStarted
 * calls see only what the test caused. After each test the activity is torn down again. Server
 * replies arrive on the main looper, so results are awaited with waitFor, and every tap is
 * followed by idling the looper.
 */
package com.example.changepf.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.MainActivity;
import com.example.changepf.R;
import com.example.changepf.Yanzheng_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Fragment_fourTest extends AppTestBase {
    /**
     * Kept so close() can run the lifecycle down and a test can pause and resume the screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void open(String phone) {
        // A null phone leaves the cleared SP store as it is, so the user counts as unverified.
        if (phone != null) SPUtils.getInstance("text").put("phone", phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        click(R.id.tab_shangbao);
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content) instanceof Fragment_four);
        while (nextStarted() != null) ;
    }

    @After
    public void close() {
        // JUnit builds a new test instance per test, so controller is null when a test never
        // called open.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each tap lets posted work, such as popups and dialogs, run before the next
        // check.
        shadowOf(getMainLooper()).idle();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void lookup(int colour, String plate, boolean found) {
        click(colour);
        text(R.id.car_num).setText(plate);
        click(R.id.search_btn);
        // Only found lookups are awaited by their plate showing in tipCarNum; for the others the
        // caller checks the outcome itself.
        if (found) waitFor(() -> plate.equals(text(R.id.tipCarNum).getText().toString()));
    }

    /** Lets the IsUploadVeh / IsHasAuthor answers arrive. */
    private static void settle() {
        // One second of real time, not looper time, because the replies come over a real
        // connection.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private void pickDate(int year, int month, int day) {
        click(R.id.chexing_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so (2009, 4, 12) means 12 May 2009.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void plateLookupShowsVehicleStoresItAndOffersReport() {
        open("13800000001");
        // Blue button with plate 冀F54321: tipVin8 shows 654321, with stage IV and fuel B diesel.
        lookup(R.id.btn_lan, "冀F54321", true);
        assertEquals(View.VISIBLE, visibility(R.id.select_line));
        assertEquals("654321", text(R.id.tipVin8).getText().toString());
        assertEquals("IV", text(R.id.tipPf).getText().toString());
        assertEquals("(B柴油)", text(R.id.tipRy).getText().toString());
        SPUtils sp = SPUtils.getInstance("text");
        assertEquals("冀F54321", sp.getString("fcarnum"));
        assertEquals("654321", sp.getString("fvin"));
        // standard holds the stage as a digit (4), and fstandard holds it as the Roman text (IV).
        assertEquals("4", sp.getString("standard"));
        assertEquals("B柴油", sp.getString("fueltypet"));
        assertEquals("IV", sp.getString("fstandard"));
        // With a verified phone, the report entry becomes visible once the permission replies have
        // arrived.
        settle();
        assertEquals(View.VISIBLE, visibility(R.id.tipChange));

        // Clearing the shown plate and searching again proves the lookup still works after a full
        // pause, stop, restart and resume.
        controller.pause().stop().restart().resume();
        text(R.id.tipCarNum).setText("");
        click(R.id.search_btn);
        waitFor(() -> "冀F54321".equals(text(R.id.tipCarNum).getText().toString()));
    }

    @Test
    public void modelLookupByModelThenByDate() {
        open(null);
        // The model search row starts hidden, and search_btn2 shows it.
        assertEquals(View.GONE, visibility(R.id.chexing_line));
        click(R.id.search_btn2);
        assertEquals(View.VISIBLE, visibility(R.id.chexing_line));
        EditText model = activity.findViewById(R.id.chexing_name);
        model.setText("ca1250p66k24l1t3e");
        // The appended space, Chinese characters and slash are dropped by the input filter, and
        // the stored text stays lower case.
        model.getText().append(" 中/");
        assertEquals("ca1250p66k24l1t3e", model.getText().toString());
        // Upper case comes only from the transformation method, which changes what is displayed,
        // not the stored text.
        assertEquals("CA1250P66K24L1T3E",
                model.getTransformationMethod().getTransformation(model.getText(), model).toString());
        pickDate(2009, 4, 12);
        // The shown month is one higher than the zero-based month and is not padded, giving
        // 2009-5-12.
        assertEquals("2009-5-12", text(R.id.chexing_date).getText().toString());
        click(R.id.search_btn3);
        // A known model gives stage III from the model itself, as tipShuoming states.
        waitFor(() -> "III".equals(text(R.id.tipCxPF).getText().toString()));
        assertEquals("CA1250P66K24L1T3E", text(R.id.tipCx).getText().toString());
        assertEquals("基于车型查询排放阶段", text(R.id.tipShuoming).getText().toString());

        // An unknown model with a 2018 date falls back to the date-based answer, stage V.
        model.setText("XYZ-100");
        pickDate(2018, 2, 5);
        click(R.id.search_btn3);
        waitFor(() -> "V".equals(text(R.id.tipCxPF).getText().toString()));
        assertEquals("车型无查询结果，基于排放标准实施日期查询", text(R.id.tipShuoming).getText().toString());
        // A second tap on search_btn2 hides the row again.
        click(R.id.search_btn2);
        assertEquals(View.GONE, visibility(R.id.chexing_line));
    }

    @Test
    public void onlyDieselOfStageThreeOrBelowIsHighEmission() {
        open("13800000001");
        // Yellow button with plate 冀A12345: stage III diesel, flagged as high emission in red.
        lookup(R.id.btn_huang, "冀A12345", true);
        assertEquals("III", text(R.id.tipPf).getText().toString());
        assertEquals("高排放车辆", text(R.id.tipGpf).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red), text(R.id.tipGpf).getCurrentTextColor());
        // A stage IV plate clears the flag text, so the earlier red label does not linger.
        lookup(R.id.btn_lan, "冀F54321", true);
        assertEquals("", text(R.id.tipGpf).getText().toString());

        lookup(R.id.btn_huang, "冀A12345", true);
        // 冀E36925 has no stage: tipPf shows the no-data text, there is no flag, and fstandard is
        // emptied instead of keeping III from the plate before.
        lookup(R.id.btn_huang, "冀E36925", true);
        assertEquals("无数据", text(R.id.tipPf).getText().toString());
        assertEquals("", text(R.id.tipGpf).getText().toString());
        assertEquals("", SPUtils.getInstance("text").getString("fstandard"));
    }

    @Test
    public void reportEntryRoutes() {
        open(null);
        lookup(R.id.btn_lan, "冀F54321", true);
        // Without a stored phone, the report entry goes to verification with valueKey 3 and stores
        // 02 as the blue plate's type code.
        click(R.id.tipChange);
        Intent intent = nextStarted();
        assertEquals(Yanzheng_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", SPUtils.getInstance("text").getString("valueKey"));
        assertEquals("02", SPUtils.getInstance("text").getString("fcartype"));

        SPUtils.getInstance("text").put("phone", "13800000001");
        lookup(R.id.btn_huang, "冀A12345", true);
        // With a phone, a high-emission plate goes straight to the report screen without a type
        // extra, and the yellow plate stores 01.
        click(R.id.tipChange);
        intent = nextStarted();
        assertEquals(Shangbao_Activity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getStringExtra("type"));
        assertEquals("01", SPUtils.getInstance("text").getString("fcartype"));

        lookup(R.id.btn_lan, "冀F54321", true);
        // A plate that is not high emission asks first: nothing starts until btn3 confirms, and
        // then the report screen gets type 1.
        click(R.id.tipChange);
        assertNull(nextStarted());
        PopupWindow pop = latestPopup();
        assertEquals("这个是非高排放车辆,是否确定新增",
                ((TextView) pop.getContentView().findViewById(R.id.text1)).getText().toString());
        pop.getContentView().findViewById(R.id.btn3).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(pop.isShowing());
        intent = nextStarted();
        assertEquals(Shangbao_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));
    }

    @Test
    public void reportEntryHiddenWithoutPermissionOrWhenAlreadyReported() {
        open("13700000000");
        lookup(R.id.btn_lan, "冀F54321", true);
        // For this phone the entry ends up GONE, the case without permission.
        waitFor(() -> visibility(R.id.tipChange) == View.GONE);

        // Reporting 冀A12345 through the API first makes it an already reported plate, and then its
        // entry becomes INVISIBLE instead of GONE.
        String reply = call("HighVehUpload", "data",
                "{\"userID\":\"1\",\"vehInfo\":{\"LICENSE\":\"冀A12345\",\"LICENSETYPE\":\"黄牌\"}}");
        assertTrue(reply, reply.contains("success"));
        SPUtils.getInstance("text").put("phone", "13800000001");
        lookup(R.id.btn_huang, "冀A12345", true);
        waitFor(() -> visibility(R.id.tipChange) == View.INVISIBLE);
    }

    @Test
    public void emptyInputsToastAndUnknownPlateHidesOldResultAndShowsNoRecordPopup() {
        open(null);
        // A blank plate only toasts, so nothing is awaited; the expected toast text ends in a
        // space.
        lookup(R.id.btn_huang, "  ", false);
        assertEquals("请输入车牌号 ", lastToast());
        click(R.id.search_btn2);
        // The model search needs both the model and the date: with neither, and with the model
        // alone, it toasts the same text.
        click(R.id.search_btn3);
        assertEquals("请输入车辆型号和注册日期", lastToast());
        text(R.id.chexing_name).setText("SVW7182SFD");
        click(R.id.search_btn3);
        assertEquals("请输入车辆型号和注册日期", lastToast());

        lookup(R.id.btn_huang, "冀A12345", true);
        // An unknown plate after a found one must hide the old result row and show the no-record
        // popup, which btn4 closes.
        lookup(R.id.btn_huang, "冀A99999", false);
        waitFor(() -> latestPopup() != null);
        PopupWindow pop = latestPopup();
        assertEquals("没有查询到车辆信息,请核实车辆信息",
                ((TextView) pop.getContentView().findViewById(R.id.text1)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.select_line));
        pop.getContentView().findViewById(R.id.btn4).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void helpPageOpensAndItsBackViewClosesIt() {
        open(null);
        click(R.id.btn_shiyong);
        Intent intent = nextStarted();
        assertEquals(Fuzhu_activity1.class.getName(), intent.getComponent().getClassName());
        // The help activity is built from the intent the button started, to check that its text
        // mentions plates.
        Activity help = Robolectric.buildActivity(Fuzhu_activity1.class, intent).setup().get();
        assertTrue(((TextView) help.findViewById(R.id.help_text)).getText().toString().contains("车牌"));
        ArrayList<View> back = new ArrayList<>();
        // The back view is found by its shown text, and clicking the first match must finish the
        // help activity.
        help.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(help.isFinishing());
    }
}
