/*
 * Robolectric tests of the vehicle-adding wizard, where four tabs take photos and a fifth
 * summarises and submits. Each photo goes in through a simulated camera result; the activity
 * uploads it and stores the returned URL in SP under mIconPath1 to mIconPath4, which the test
 * polls. Because the OCR licence is refused in tests, the recognised licence fields are written
 * straight into SP before the summary page is opened. The submit button checks those SP values in
 * a fixed order. A full submission is confirmed by asking the server for the user's applyAdd audit
 * list.
 */
package com.example.changepf.add;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.R;
import com.example.changepf.utils.PicImageviewNew;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddCarInfo_activityTest extends AppTestBase {
    /**
     * Set by start(); it is the same SP store the activity reads, so tests can plant values that
     * the activity will check.
     */
    private SPUtils sp;

    private AddCarInfo_activity start() {
        // A verified phone, a user id and a plate are planted before the activity is built; the
        // plate becomes the title, as the first test checks.
        sp = SPUtils.getInstance("text");
        sp.put("phone", "13800000001");
        sp.put("userid", "1001");
        sp.put("carnum", "冀A77777");
        sp.put("status", "-1");
        return Robolectric.buildActivity(AddCarInfo_activity.class).setup().get();
    }

    private static <T extends Fragment> T page(AddCarInfo_activity a, int tab, Class<T> type) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Selecting the tab and idling the looper lets the pager attach that page's fragment
        // before the fragment list is searched.
        shadowOf(getMainLooper()).idle();
        // The first fragment of the wanted class is returned; if none is found, the test fails
        // with the class name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the camera view, writes a small photo where the camera writes it, answers RESULT_OK. */
    private static void shoot(AddCarInfo_activity a, Fragment f, int view) throws IOException {
        f.getView().findViewById(view).performClick();
        // The click is expected to start a camera activity for result, and its intent says where
        // the photo must be written.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // System camera intents carry an EXTRA_OUTPUT Uri and the OCR camera a file path extra, so
        // both forms are accepted.
        String path = out != null ? out.getPath() : camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        writePhoto(new File(path));
        // Answering the same intent with RESULT_OK delivers the result to the activity as a real
        // camera would.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private void waitForUpload(String key, String type) {
        waitFor(() -> sp.getString(key).matches("http://.*/img/veh\\d+_" + type + "\\.jpg"));
    }

    /** What recognition of both licence pages would have put into SP (the OCR licence is refused). */
    private void recognised(String front, String back, String type) {
        // mXip1 to mXip10 take the front-page fields in this order, the plate first and the
        // vehicle type second; mTip1 holds the back-page plate.
        String[] xip = {front, type, "张伟", "河北省石家庄市", "非营运", "SVW7182SFD", "LSVAU033X22180001",
                "EA2110001", "2019-06-01", "2019-06-01"};
        for (int i = 0; i < xip.length; i++) sp.put("mXip" + (i + 1), xip[i]);
        sp.put("mTip1", back);
        sp.put("mTip4", "1500kg");
        sp.put("mTip11", "汽油");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void photosOnFourPagesAndSubmitMakeAnApplyAddRecord() throws Exception {
        AddCarInfo_activity a = start();
        assertEquals("冀A77777", text(a.getWindow().getDecorView(), R.id.title));
        AddFagment1 car = page(a, 0, AddFagment1.class);
        shoot(a, car, R.id.image1);
        // Pages 0 to 3 store mIconPath1 to mIconPath4, with upload types 3, 1, 2 and 4 in the file
        // names.
        waitForUpload("mIconPath1", "3");
        car.getView().findViewById(R.id.image_look1).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PicImageviewNew.class.getName(), viewer.getComponent().getClassName());
        // The viewer is opened with the SP status value, -1 here, as its title extra.
        assertEquals("-1", viewer.getStringExtra("title"));

        shoot(a, page(a, 1, AddFagment2.class), R.id.paizao);
        waitForUpload("mIconPath2", "1");
        // The licence front photo also starts recognition, which fails in tests; String.valueOf
        // turns a missing toast into "null", so the prefix check just keeps failing until a toast
        // arrives.
        waitFor(() -> String.valueOf(lastToast()).startsWith("识别失败:"));
        shoot(a, page(a, 2, AddFagment3.class), R.id.paizao);
        waitForUpload("mIconPath3", "2");
        shoot(a, page(a, 3, AddFagment5.class), R.id.image1);
        waitForUpload("mIconPath4", "4");

        // Identical plates on both pages and a non-empty type pass every check of the submit
        // button.
        recognised("冀A77777", "冀A77777", "小型轿车");
        AddFagment4 submit = page(a, 4, AddFagment4.class);
        // The summary page shows the planted SP values, from both the front and the back page.
        assertEquals("冀A77777", text(submit.getView(), R.id.xip1));
        assertEquals("1500kg", text(submit.getView(), R.id.tip4));
        submit.getView().findViewById(R.id.nextTip2).performClick();
        // Submit opens a confirmation popup instead of sending at once.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View pop = latestPopup().getContentView();
        assertTrue(text(pop, R.id.text1).startsWith("提交审核后"));
        // btn3 confirms, and the activity is finishing right after the click.
        pop.findViewById(R.id.btn3).performClick();
        assertTrue(a.isFinishing());

        // The server must now list the record under the same userid with the applyAdd data type.
        String list = call("MyVehAuditList", "data", "{\"userid\":\"1001\",\"dataType\":\"applyAdd\"}");
        assertTrue(list, list.contains("\"LICENSE\":\"冀A77777\""));
    }

    @Test
    public void submitToastsTheFirstGapInOrder() {
        AddCarInfo_activity a = start();
        View submit = page(a, 4, AddFagment4.class).getView().findViewById(R.id.nextTip2);
        submit.performClick();
        // With nothing planted, the first check fails, and it covers mIconPath1 and mIconPath3
        // together.
        assertEquals("车身图片不全,请检查后拍照在提交...", lastToast());
        sp.put("mIconPath1", "a");
        sp.put("mIconPath3", "c");
        submit.performClick();
        // Once those exist, mIconPath2 is the next gap; mIconPath4 is never planted, yet later
        // checks are reached, so it is not required before them.
        assertEquals("行驶证正页图片不全,请检查后拍照在提交...", lastToast());
        sp.put("mIconPath2", "b");
        recognised("冀A77777", "冀A77778", "");
        submit.performClick();
        // Plates 冀A77777 and 冀A77778 differ, so the plate comparison fails before the empty type
        // is looked at.
        assertEquals("车牌号码识别正页和副页不一致,请检查...", lastToast());
        // An 8-character (new-energy) plate is not compared with the back page.
        recognised("冀AD77777", "冀A77778", "");
        submit.performClick();
        // With the comparison skipped for the longer plate, the empty vehicle type is the next
        // failure.
        assertEquals("车辆类型识别出错,请检查...", lastToast());
        // No failed check may open the confirmation popup.
        assertTrue(latestPopup() == null || !latestPopup().isShowing());
    }

    @Test
    public void weightsDropKgAndOnlyWholeNumbersCount() {
        AddFagment4 f = page(start(), 4, AddFagment4.class);
        // Only a whole number directly followed by kg converts; a decimal, a space before kg and
        // null all give 0.
        assertEquals(1500, f.getStringToInt("1500kg"));
        assertEquals(0, f.getStringToInt("1.5kg"));
        assertEquals(0, f.getStringToInt("1500 kg"));
        assertEquals(0, f.getStringToInt(null));
    }

    @Test
    public void exitPopupSecondButtonStaysFirstCloses() {
        AddCarInfo_activity a = start();
        // A back press does not finish the activity but opens the exit confirmation popup.
        a.onBackPressed();
        View pop = latestPopup().getContentView();
        assertEquals("请确认退出", text(pop, R.id.text1));
        // btn4 dismisses the popup and keeps the activity open.
        pop.findViewById(R.id.btn4).performClick();
        assertFalse(latestPopup().isShowing());
        assertFalse(a.isFinishing());
        ((ViewGroup) a.findViewById(R.id.title).getParent()).getChildAt(0).performClick();
        // Clicking the first child of the title's parent opens the same popup again.
        assertTrue(latestPopup().isShowing());
        // btn3 confirms the exit and finishes the activity.
        latestPopup().getContentView().findViewById(R.id.btn3).performClick();
        assertTrue(a.isFinishing());
    }
}
