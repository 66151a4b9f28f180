/*
 * Robolectric tests for the first tab of MainActivity, covering the plate-colour buttons, the
 * plate keyboard, the VIN field, the search button and the result panel that a search fills. Each
 * test starts from a freshly set-up MainActivity whose plate field, VIN field and KeyboardView are
 * looked up once. The helpers drive input the way a user would: fields are tapped with synthetic
 * touches and characters are fed straight into the keyboard's action listener. Outcomes are
 * checked in the views, in the "text" SPUtils store and in the intents the activity starts.
 */
package com.example.changepf.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.MainActivity;
import com.example.changepf.R;
import com.example.changepf.Yanzheng_Activity;
import com.example.changepf.home_serch.CheckInfo_activity;
import com.example.changepf.home_serch.Fuzhu_activity2;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Fragment_oneTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private EditText plate;
    private EditText vin;
    private KeyboardView keyboard;

    /**
     * Builds and sets up MainActivity and caches the three input views. It then calls
     * nextStarted() until it returns null, which empties the intents started during startup so
     * later checks see only intents the test itself causes.
     */
    @Before
    public void openTabOne() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        plate = activity.findViewById(R.id.car_num);
        vin = activity.findViewById(R.id.vin6);
        keyboard = activity.findViewById(R.id.keyboard_view);
        while (nextStarted() != null) ;
    }

    /**
     * Idling the main looper after the click lets handlers and runnables posted by the click run
     * before the caller asserts. Without it, changes made by posted work would not be visible yet.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sends a DOWN then an UP event at (1,1) with the same timestamp. Unlike performClick, this
     * reaches any OnTouchListener on the view and lets an EditText take focus.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * KeyboardView's getOnKeyboardActionListener is protected, so reflection is used to reach the
     * listener. onKey receives the code with no neighbouring key codes. The code is either a
     * character's value or a Keyboard constant such as KEYCODE_DELETE.
     */
    private void key(int code) {
        KeyboardView.OnKeyboardActionListener l =
                ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        l.onKey(code, null);
    }

    /**
     * Taps the plate first so the keyboard is shown for it, then uses each character as its own
     * key code; "冀F54321" sends seven codes.
     */
    private void typePlate(String s) {
        tap(plate);
        for (int i = 0; i < s.length(); i++) key(s.charAt(i));
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void search() {
        click(R.id.search_btn);
    }

    @Test
    public void foundVehicleFillsPanelAndStoresIt() {
        // Keeps the drawable the state list currently shows, so selection is detected as a switch
        // to a different drawable instance.
        Drawable lanLook = activity.findViewById(R.id.btn_lan).getBackground().getCurrent();
        click(R.id.btn_lan);
        assertNotSame(lanLook, activity.findViewById(R.id.btn_lan).getBackground().getCurrent());
        assertTrue(activity.findViewById(R.id.btn_lan).isSelected());
        assertFalse(activity.findViewById(R.id.btn_huang).isSelected());
        typePlate("冀F54321");
        assertEquals("冀F54321", plate.getText().toString());
        // Focusing the VIN field must hide the plate keyboard.
        tap(vin);
        assertEquals(View.GONE, keyboard.getVisibility());
        vin.setText("ea654321");
        // Reads the laid-out text, which includes any display transformation, so the assertion
        // covers what the user sees after typing lower case.
        assertEquals("EA654321", vin.getLayout().getText().toString());
        search();
        View panel = activity.findViewById(R.id.select_line);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("冀F54321", shown(R.id.tipCarNum));
        assertEquals("EA654321", shown(R.id.tipVin8));
        assertEquals("国IV", shown(R.id.tipPf));
        assertEquals("(B柴油)", shown(R.id.tipRy));
        // With blue selected, the lookup stores cartype "1", the full 17-character VIN, its last
        // eight characters, and standard "4" to match the 国IV shown in the panel.
        SPUtils sp = SPUtils.getInstance("text");
        assertEquals("冀F54321", sp.getString("carnum"));
        assertEquals("1", sp.getString("cartype"));
        assertEquals("LGDXYA2G7EA654321", sp.getString("vin"));
        assertEquals("EA654321", sp.getString("vin8"));
        assertEquals("4", sp.getString("standard"));

        // The first tap happens before this test stores any phone and leads to the verification
        // screen with valueKey "1". Once a phone is in the store, the same tap goes straight to
        // CheckInfo_activity.
        click(R.id.tipChange);
        assertEquals(Yanzheng_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", sp.getString("valueKey"));
        sp.put("phone", "13800000001");
        click(R.id.tipChange);
        assertEquals(CheckInfo_activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Covering and uncovering the activity through pause, stop, restart and resume must keep blue
     * selected, and a second search must still fill the panel with the same plate.
     */
    @Test
    public void chosenColourStillSentAfterTabWasCovered() {
        click(R.id.btn_lan);
        typePlate("冀F54321");
        vin.setText("EA654321");
        search();
        View panel = activity.findViewById(R.id.select_line);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        controller.pause().stop().restart().resume();
        assertTrue(activity.findViewById(R.id.btn_lan).isSelected());
        search();
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("冀F54321", shown(R.id.tipCarNum));
    }

    /**
     * Each missing field gives its own toast, and a VIN of only spaces counts as empty. None of
     * the three searches may open a dialog.
     */
    @Test
    public void emptyPlateOrVinToastsAndSendsNothing() {
        vin.setText("EA654321");
        search();
        assertEquals("请输入车牌号 ", lastToast());
        vin.setText("");
        typePlate("冀F54321");
        search();
        assertEquals("请输入vin后8位号", lastToast());
        vin.setText("   ");
        search();
        assertEquals("请输入vin后8位号", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A known vehicle is searched first so the panel is visible. Then, once for each popup button,
     * a VIN differing only in its last digit must hide the panel and open the no-record popup.
     * Either button must close the popup without bringing the panel back.
     */
    @Test
    public void unknownVehicleHidesOldResultAndShowsNoRecordPopupClosedByEitherButton() {
        typePlate("冀A12345");
        vin.setText("CX106021");
        search();
        View panel = activity.findViewById(R.id.select_line);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        for (int button : new int[]{R.id.btn3, R.id.btn4}) {
            vin.setText("CX106020");
            search();
            assertEquals(View.GONE, panel.getVisibility());
            // The popup appears after the search returns, so the test waits for it to be showing
            // rather than checking right away.
            waitFor(() -> latestPopup() != null && latestPopup().isShowing());
            PopupWindow pop = latestPopup();
            assertEquals("没有查询到车辆信息,请新增车辆信息",
                    ((TextView) pop.getContentView().findViewById(R.id.text1)).getText().toString());
            pop.getContentView().findViewById(button).performClick();
            assertFalse(pop.isShowing());
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void plateKeyboardSwitchesFromProvincesToLettersAndDeletes() {
        tap(plate);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // With soft input on focus turned off, the only keyboard for the plate is the custom
        // KeyboardView.
        assertFalse(plate.getShowSoftInputOnFocus());
        Keyboard provinces = keyboard.getKeyboard();
        assertEquals("京", provinces.getKeys().get(0).label.toString());
        // After the first character the layout switches from provinces to letters and digits,
        // whose first key is "1".
        key('冀');
        assertEquals("冀", plate.getText().toString());
        assertEquals("1", keyboard.getKeyboard().getKeys().get(0).label.toString());
        key('A');
        key('1');
        // One delete removes the "1" and leaves "冀A". The next three deletes act on two
        // characters, so a delete on an empty field must do nothing harmful.
        key(Keyboard.KEYCODE_DELETE);
        assertEquals("冀A", plate.getText().toString());
        key(Keyboard.KEYCODE_DELETE);
        key(Keyboard.KEYCODE_DELETE);
        key(Keyboard.KEYCODE_DELETE);
        assertEquals("", plate.getText().toString());
        // Mode change from the letter layout must restore the very same province Keyboard
        // instance, since Keyboard does not override equals.
        key(Keyboard.KEYCODE_MODE_CHANGE);
        assertEquals(provinces, keyboard.getKeyboard());
        key(Keyboard.KEYCODE_CANCEL);
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void helpPageOpensAndItsBackViewClosesIt() {
        click(R.id.btn_shiyong);
        Intent help = nextStarted();
        assertEquals(Fuzhu_activity2.class.getName(), help.getComponent().getClassName());
        // Robolectric records the started intent without launching it, so the help activity is
        // built from that intent here.
        Fuzhu_activity2 page = Robolectric.buildActivity(Fuzhu_activity2.class, help).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.help_text)).getText().toString().contains("VIN"));
        ArrayList<View> back = new ArrayList<>();
        // The back view is found by its displayed text, and the first match is clicked.
        page.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(page.isFinishing());
    }
}
