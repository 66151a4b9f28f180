/*
 * Robolectric tests for Shangbao_Activity, which reports a vehicle with two photos, an owner, a
 * city and an area. open seeds the "text" SPUtils store with lookup and login values, then builds
 * the activity with an optional "type" extra. photo answers the camera intent with a real image
 * file. After a submission, the results are read from the server side through call: the plate's
 * IsUploadVeh state and user 1001's audit list. Spinner contents are compared as space-joined
 * titles taken from each adapter row's text_1 view.
 */
package com.example.changepf.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.MainActivity;
import com.example.changepf.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Shangbao_ActivityTest extends AppTestBase {

    /** SP as tab 4 leaves it after looking up 冀A12345 (yellow) and a login; the extra as the callers put it. */
    private Shangbao_Activity open(String phone, String type) {
        // phone is the number checked for permission, and userid "1001" is the user whose records
        // shangbaoRecords later reads. The extra is added only when type is not null.
        SPUtils sp = SPUtils.getInstance("text");
        sp.put("phone", phone);
        sp.put("userid", "1001");
        sp.put("fcartype", "01");
        sp.put("fcarnum", "冀A12345");
        sp.put("fvin", "106021");
        sp.put("standard", "3");
        sp.put("fstandard", "III");
        sp.put("fueltypet", "B柴油");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shangbao_Activity.class);
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(Shangbao_Activity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String titles(Spinner spinner) {
        // Builds each row's view from the adapter and joins the labels with single spaces, so two
        // areas compare as "长安区 桥西区". A missing or empty adapter gives "".
        StringBuilder sb = new StringBuilder();
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            sb.append(((TextView) adapter.getView(i, null, spinner).findViewById(R.id.text_1)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Taps a photo slot, writes a real image where the camera would, answers the camera intent. */
    private static void photo(Shangbao_Activity a, int id) throws Exception {
        // The click must start the camera for a result. Writing the photo to the EXTRA_OUTPUT path
        // before receiveResult means the result handler finds an image there. The wait ends once
        // the slot shows a drawable.
        a.findViewById(id).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(out.getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ImageView view = a.findViewById(id);
        waitFor(() -> view.getDrawable() != null);
    }

    private static String popupText() {
        // Returns null when no popup exists. Otherwise it returns the text1 label of the latest
        // popup, whether or not that popup is still showing.
        PopupWindow p = latestPopup();
        return p == null ? null : ((TextView) p.getContentView().findViewById(R.id.text1)).getText().toString();
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static String reported(String plate) {
        // Queries the plate as a yellow plate; the tests read type "1" before a report and "2"
        // after one.
        return json(call("IsUploadVeh", "LICENSE", plate, "LICENSETYPE", "黄牌"))
                .getAsJsonObject("data").get("type").getAsString();
    }

    /** User 1001's reports, newest first, as the audit list sends them. */
    private static JsonArray shangbaoRecords() {
        return json(call("MyVehAuditList", "data", "{\"userid\":\"1001\",\"dataType\":\"shangbao\"}"))
                .getAsJsonArray("data");
    }

    @Test
    public void reportReachesServerAndMarksPlateReported() throws Exception {
        assertEquals("1", reported("冀A12345"));
        Shangbao_Activity a = open("13800000001", "2");
        assertEquals("冀A12345", text(a, R.id.xip1));
        assertEquals("黄牌", text(a, R.id.xip2));
        assertEquals("106021", text(a, R.id.xip3));
        assertEquals("国III", text(a, R.id.xip4));
        assertEquals("13800000001", text(a, R.id.xip9));
        Spinner area = a.findViewById(R.id.sp2);
        // The area spinner fills after the city list loads, so the test waits for the first city's
        // two areas before choosing the second.
        waitFor(() -> "长安区 桥西区".equals(titles(area)));
        area.setSelection(1);
        photo(a, R.id.image1);
        photo(a, R.id.image2);
        ((EditText) a.findViewById(R.id.xip5)).setText("华北货运有限公司");
        ((EditText) a.findViewById(R.id.xip8)).setText("张三");
        a.findViewById(R.id.nextTip2).performClick();
        // Submission shows the success popup, and its btn3 must finish the screen.
        waitFor(() -> "提交成功".equals(popupText()));
        latestPopup().getContentView().findViewById(R.id.btn3).performClick();
        assertTrue(a.isFinishing());

        JsonObject record = shangbaoRecords().get(0).getAsJsonObject();
        assertEquals("冀A12345", record.get("LICENSE").getAsString());
        assertEquals("黄牌", record.get("LICENSETYPE").getAsString());
        // The city sent is the default first city, and the area is the second one chosen above.
        assertEquals("石家庄市", record.get("CITYNAME").getAsString());
        assertEquals("桥西区", record.get("AREANAME").getAsString());
        assertEquals("华北货运有限公司", record.get("OWNER").getAsString());
        assertEquals("2", reported("冀A12345"));
    }

    /**
     * Switching city reloads the area spinner. The third city has no areas, so a report sent then
     * stores that city with an empty area name, not the 桥西区 picked earlier.
     */
    @Test
    public void choosingCityShowsAndSendsOnlyItsAreas() throws Exception {
        Shangbao_Activity a = open("13800000001", "1");
        Spinner city = a.findViewById(R.id.sp1);
        Spinner area = a.findViewById(R.id.sp2);
        waitFor(() -> "长安区 桥西区".equals(titles(area)));
        assertEquals("石家庄市 保定市 定州市", titles(city));
        city.setSelection(1);
        waitFor(() -> "竞秀区 莲池区".equals(titles(area)));
        city.setSelection(0);
        waitFor(() -> "长安区 桥西区".equals(titles(area)));

        area.setSelection(1);
        // Idles so the area selection is handled before the city changes.
        shadowOf(getMainLooper()).idle();
        city.setSelection(2);
        waitFor(() -> "".equals(titles(area)));
        photo(a, R.id.image1);
        photo(a, R.id.image2);
        a.findViewById(R.id.nextTip2).performClick();
        waitFor(() -> "提交成功".equals(popupText()));
        JsonObject record = shangbaoRecords().get(0).getAsJsonObject();
        assertEquals("定州市", record.get("CITYNAME").getAsString());
        assertEquals("", record.get("AREANAME").getAsString());
    }

    @Test
    public void submitWithoutBothPhotosIsRefused() throws Exception {
        Shangbao_Activity a = open("13800000001", "1");
        waitFor(() -> ((Spinner) a.findViewById(R.id.sp2)).getAdapter() != null);
        a.findViewById(R.id.nextTip2).performClick();
        assertEquals("图片不全,请检查后在提交...", lastToast());
        photo(a, R.id.image2);
        a.findViewById(R.id.nextTip2).performClick();
        assertEquals("图片不全,请检查后在提交...", lastToast());
        // Waits half a second so a late submission would have reached the server before checking
        // that no record exists and no popup appeared.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, shangbaoRecords().size());
        assertNull(latestPopup());
    }

    @Test
    public void phoneWithoutPermissionIsTurnedAwayAndTab4HidesReportEntry() {
        SPUtils.getInstance("text").put("phone", "13700000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_shangbao).performClick();
        waitFor(() -> main.findViewById(R.id.tipChange) != null);

        Shangbao_Activity noCheck = open("13700000003", "1");
        waitFor(() -> ((Spinner) noCheck.findViewById(R.id.sp2)).getAdapter() != null);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(latestPopup());

        Shangbao_Activity a = open("13700000003", "2");
        waitFor(() -> "您没有权限".equals(popupText()));
        latestPopup().getContentView().findViewById(R.id.btn4).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(android.view.View.INVISIBLE, main.findViewById(R.id.tipChange).getVisibility());
    }
}
