/*
 * Robolectric tests for CheckInfo_activity, a ViewPager of photo pages for a looked-up vehicle,
 * run against server state prepared with call. The @Before step stores a lookup of 冀A12345 and a
 * logged-in user 1001. existingOrder and later calls (SaveImg2, SaveStatus4, scan records) put a
 * work order into a given stage before start builds the activity. Helpers find page fragments by
 * class, wait for popups by their text1 label, and answer a fragment's camera intent with a real
 * photo. Server results are read back through SearchWork and MyVehAuditList using the same user,
 * plate and VIN8.
 */
package com.example.changepf.home_serch;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.R;
import com.example.changepf.baidutool.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckInfo_activityTest extends AppTestBase {
    private static final String SEARCH = "{\"userid\":\"1001\",\"LICENSE\":\"冀A12345\",\"VIN\":\"CX106021\"}";
    private CheckInfo_activity activity;

    @Before
    public void lookedUpAndLoggedIn() {
        SPUtils sp = SPUtils.getInstance("text");
        sp.put("carnum", "冀A12345");
        sp.put("cartype", "2");
        sp.put("vin", "LZGJLGN42CX106021");
        sp.put("vin8", "CX106021");
        sp.put("standard", "3");
        sp.put("phone", "13800000001");
        sp.put("userid", "1001");
        // status starts at "-1". One test overwrites it with "1" to reopen the screen on the
        // second page.
        sp.put("status", "-1");
    }

    /** A work order made as the app's SaveImg1 makes it (recognition cannot run: no OCR licence). */
    private static void existingOrder() throws Exception {
        call("SaveImg1", "data", "{\"LICENSE\":\"冀A12345\",\"VIN\":\"LZGJLGN42CX106021\",\"VIN8\":\"CX106021\","
                + "\"OWNER\":\"华北货运有限公司\",\"BEFOREPF\":\"3\",\"userid\":\"1001\",\"img1base64\":\"" + img() + "\"}");
    }

    private static String img() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.jpg");
        // Base64-encodes the bytes that writePhoto returns for a file in the app's cache
        // directory.
        return Base64.getEncoder().encodeToString(writePhoto(photo));
    }

    private void start() {
        activity = Robolectric.buildActivity(CheckInfo_activity.class).setup().get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewPager);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    private View view(Class<? extends Fragment> type, int id) {
        // Callers wait until the fragment and its view exist, because a missing page or view here
        // would throw a NullPointerException.
        return page(type).getView().findViewById(id);
    }

    private PopupWindow popup(String text) {
        // A popup only counts while it is showing and its text1 matches exactly, so an earlier
        // popup with other text does not end the wait.
        waitFor(() -> {
            PopupWindow p = latestPopup();
            return p != null && p.isShowing()
                    && text.equals(((TextView) p.getContentView().findViewById(R.id.text1)).getText().toString());
        });
        return latestPopup();
    }

    private void click(PopupWindow p, int button) {
        p.getContentView().findViewById(button).performClick();
        waitFor(() -> !p.isShowing());
    }

    /** Answers the fragment's TakePhoto camera intent with a photo written to its EXTRA_OUTPUT. */
    private void takePhoto(Class<? extends Fragment> type) throws Exception {
        // The drawable shown before the click is kept so the wait requires a different
        // BitmapDrawable; a placeholder already showing does not count. The result carries null
        // data, so the fragment has to load the photo from the EXTRA_OUTPUT file written here.
        ImageView shown = (ImageView) view(type, R.id.image1);
        Drawable before = shown.getDrawable();
        shown.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(out.getPath()));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != before);
    }

    @Test
    public void existingOrderGoesThroughPhotosToReview() throws Exception {
        existingOrder();
        start();
        waitFor(() -> page(SearchFagmentOne.class) != null && page(SearchFagmentOne.class).getView() != null
                && view(SearchFagmentOne.class, R.id.nextTip2).getVisibility() == View.VISIBLE);
        assertEquals("冀A12345", ((TextView) view(SearchFagmentOne.class, R.id.carnum)).getText().toString());
        assertEquals(View.GONE, view(SearchFagmentOne.class, R.id.nextTip).getVisibility());
        view(SearchFagmentOne.class, R.id.nextTip2).performClick();
        waitFor(() -> pager().getCurrentItem() == 1);

        takePhoto(SearchFagmentTwo.class);
        view(SearchFagmentTwo.class, R.id.nextTip).performClick();
        waitFor(() -> pager().getCurrentItem() == 2);
        assertTrue(call("SearchWork", "data", SEARCH).contains("\"IMG2\""));
        assertEquals(View.GONE, view(SearchFagmentFour.class, R.id.tip).getVisibility());

        takePhoto(SearchFagmentFour.class);
        view(SearchFagmentFour.class, R.id.nextTip).performClick();
        click(popup("确认提交审核吗？"), R.id.btn3);
        click(popup("提交审核后，将会30-60分钟完成审核，请耐心等待。"), R.id.btn4);
        assertTrue(activity.isFinishing());
        String order = call("SearchWork", "data", SEARCH);
        assertTrue(order, order.contains("\"IMG4\"") && order.contains("\"STATUS\":\"4\""));
        assertTrue(call("MyVehAuditList", "data", "{\"userid\":\"1001\",\"dataType\":\"Applymodify\"}")
                .contains("冀A12345"));
    }

    @Test
    public void orderLeftAfterPage2OpensThereFilled() throws Exception {
        existingOrder();
        call("SaveImg2", "data", "{\"workid\":\"1\",\"img2base64\":\"" + img() + "\"}");
        SPUtils.getInstance("text").put("status", "1");
        start();
        waitFor(() -> pager().getCurrentItem() == 1 && page(SearchFagmentTwo.class) != null
                && page(SearchFagmentTwo.class).getView() != null
                && view(SearchFagmentTwo.class, R.id.nextTip2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(SearchFagmentTwo.class, R.id.nextTip).getVisibility());
    }

    @Test
    public void orderInReviewShowsPopupThatClosesScreen() throws Exception {
        existingOrder();
        call("SaveStatus4", "data", "{\"workid\":\"1\"}");
        start();
        click(popup("当前车辆正在审核中，请等待..."), R.id.btn3);
        assertTrue(activity.isFinishing());
        assertNull(page(SearchFagmentOne.class));
    }

    @Test
    public void scanOverDailyLimitOpensNoCamera() throws Exception {
        // Records three scans for the logged-in phone, after which the scan button must toast and
        // start no camera.
        for (int i = 0; i < 3; i++) call("AddScanXingShiZhengRecord", "phone", "13800000001", "key", "k");
        start();
        waitFor(() -> page(SearchFagmentOne.class) != null);
        view(SearchFagmentOne.class, R.id.paizao).performClick();
        waitFor(() -> "今日识别次数已用完".equals(lastToast()));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void withoutOrderThreeTabsAndOcrRefusesLicence() throws Exception {
        start();
        waitFor(() -> page(SearchFagmentOne.class) != null);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("随车清单", tabs.getTabAt(2).getText().toString());
        assertEquals(0, pager().getCurrentItem());
        assertEquals(View.GONE, view(SearchFagmentOne.class, R.id.nextTip2).getVisibility());
        view(SearchFagmentOne.class, R.id.nextTip).performClick();
        assertEquals("请先识别行驶证", lastToast());

        view(SearchFagmentOne.class, R.id.paizao).performClick();
        // peek waits without taking the intent off the queue, so getNextStartedActivityForResult
        // can still return it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        String path = started.intent.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        assertEquals(FileUtil.getSaveFile(activity.getApplicationContext(), 1).getAbsolutePath(), path);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        writePhoto(new File(path));
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> lastToast() != null && lastToast().startsWith("识别失败:"));
        view(SearchFagmentOne.class, R.id.nextTip).performClick();
        assertEquals("请确认是否和查询的车辆信息一致", lastToast());
        assertTrue(call("SearchWork", "data", SEARCH).contains("\"fail\""));
    }

    @Test
    public void nextWithoutPhotoToastsOnPage2AndAsksAtOnceOnPage3() throws Exception {
        start();
        waitFor(() -> page(SearchFagmentTwo.class) != null);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitFor(() -> pager().getCurrentItem() == 1);
        view(SearchFagmentTwo.class, R.id.nextTip).performClick();
        assertEquals("请先识别行驶证", lastToast());
        assertEquals(1, pager().getCurrentItem());

        tabs.getTabAt(2).select();
        waitFor(() -> pager().getCurrentItem() == 2);
        view(SearchFagmentFour.class, R.id.nextTip).performClick();
        click(popup("确认提交审核吗？"), R.id.btn4);
        assertFalse(activity.isFinishing());
    }
}
