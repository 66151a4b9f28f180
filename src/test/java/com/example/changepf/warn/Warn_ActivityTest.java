/*
 * Checks Warn_Adapter rows, the Warn_Activity detail screen a row opens, and the PicImageviewNew
 * photo viewer, with images served under the server_url resource. list turns hand-written JSON
 * into GetWarnListBean with Gson and shows it in a bare Activity, so the adapter is tested on its
 * own. tap clicks a row, takes the Intent it started and launches Warn_Activity with it. tapPhoto
 * goes one step further, to the viewer. Gates, times and second photos are not in the row JSON, so
 * the detail checks wait on values the screen obtains for the warnID.
 */
package com.example.changepf.warn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.changepf.AppTestBase;
import com.example.changepf.R;
import com.example.changepf.utils.PicImageviewNew;
import com.google.gson.Gson;

import org.junit.Test;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.photoview.PhotoView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Warn_ActivityTest extends AppTestBase {
    /**
     * Uses the same server_url string as the app, so photo URLs in rows point at the running
     * server.
     */
    private static final String IMG = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "img/";

    /** A warning list as the server would send it, shown by Warn_Adapter in a plain list screen. */
    private static ListView list(String... rows) {
        // Wraps the row objects in the result/errorMsg/data envelope. With no rows, data is an
        // empty array.
        String json = "{\"result\":\"success\",\"errorMsg\":\"\",\"data\":[" + String.join(",", rows) + "]}";
        GetWarnListBean bean = new Gson().fromJson(json, GetWarnListBean.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(host);
        host.setContentView(list);
        Warn_Adapter adapter = new Warn_Adapter(host);
        adapter.setDatas(bean.getData());
        list.setAdapter(adapter);
        // Rows exist only after the host's layout pass, which creates one child per row.
        waitFor(() -> list.getChildCount() == rows.length);
        return list;
    }

    private static String row(String id, String plate, String inOut) {
        // inOut "0" or "1" selects the panel the detail screen fills. Every row built here has the
        // photo w001_1.png, whatever its id.
        return "{\"warnID\":\"" + id + "\",\"carNum\":\"" + plate + "\",\"PFType\":\"国III\",\"inOut\":\"" + inOut
                + "\",\"warnTime\":\"2021-05-06 08:12\",\"Yuanyin\":\"黑烟\",\"carArea\":\"本地\",\"carType\":\"重型货车\""
                + ",\"imageUrl\":\"" + IMG + "w001_1.png\"}";
    }

    /** Taps a row and opens the detail screen with the intent the row started. */
    private static Warn_Activity tap(View row) {
        row.performClick();
        // The row click must start Warn_Activity. Its own intent is reused so the extras it
        // carries reach the new screen.
        Intent intent = nextStarted();
        assertEquals(Warn_Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Warn_Activity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent tapPhoto(Activity a, int id) {
        ImageView photo = a.findViewById(id);
        waitFor(() -> photo.getDrawable() != null);
        photo.performClick();
        // Idling runs the click handler so the viewer intent is recorded before it is read.
        shadowOf(getMainLooper()).idle();
        Intent viewer = nextStarted();
        assertEquals(PicImageviewNew.class.getName(), viewer.getComponent().getClassName());
        // The viewer shows fileurl only for title "-1", as viewerShows... checks.
        assertEquals("-1", viewer.getStringExtra("title"));
        return viewer;
    }

    @Test
    public void tappedRowShowsWarningFromServerAndPhotoOpensViewer() {
        ListView list = list(row("W001", "冀A12345", "0"), row("W002", "冀F54321", "1"));
        View first = list.getChildAt(0);
        assertEquals("冀A12345", ((TextView) first.findViewById(R.id.carnum)).getText().toString());
        // Row text puts a label before the raw field, so Yuanyin 黑烟 shows as 告警原因:黑烟.
        assertEquals("告警原因:黑烟", ((TextView) first.findViewById(R.id.yuanyin)).getText().toString());
        assertEquals("排放阶段:国III", ((TextView) first.findViewById(R.id.jieduan)).getText().toString());
        ImageView thumb = first.findViewById(R.id.carimg);
        waitFor(() -> thumb.getDrawable() != null);

        Warn_Activity a = tap(first);
        assertEquals("车牌号码: 冀A12345  |  排放阶段: 国III", text(a, R.id.carinfo));
        // doornum and intime are not in the row, and the time has seconds the row lacks. They are
        // waited for because they arrive after the screen opens.
        waitFor(() -> text(a, R.id.doornum).equals("进入门口: 东门1号道闸"));
        assertEquals("进入时间: 2021-05-06 08:12:30", text(a, R.id.intime));
        // img1 opens w001_2.png, not the row's w001_1.png, so the detail screen's own photo URLs
        // are used.
        assertEquals(IMG + "w001_2.png", tapPhoto(a, R.id.img1).getStringExtra("fileurl"));
    }

    @Test
    public void viewerShowsGivenImageOnlyForTitleMinusOneAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicImageviewNew.class)
                .putExtra("title", "-1").putExtra("fileurl", IMG + "w002_1.png");
        PicImageviewNew viewer = Robolectric.buildActivity(PicImageviewNew.class, intent).setup().get();
        PhotoView photo = viewer.findViewById(R.id.photoview);
        waitFor(() -> photo.getDrawable() != null);

        // The same intent with any other title must leave the photo empty.
        intent.putExtra("title", "车辆照片");
        PicImageviewNew blank = Robolectric.buildActivity(PicImageviewNew.class, intent).setup().get();
        long end = System.currentTimeMillis() + 500;
        // A missing image has no event to wait on, so this waits 500 ms before checking.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(((PhotoView) blank.findViewById(R.id.photoview)).getDrawable());
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its 返回 text rather than by an id.
        blank.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(blank.isFinishing());
    }

    @Test
    public void leavingWarningFillsOutPanelOnly() {
        Warn_Activity a = tap(list(row("W002", "冀F54321", "1")).getChildAt(0));
        assertEquals(View.GONE, a.findViewById(R.id.inLin).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.outLin).getVisibility());
        waitFor(() -> text(a, R.id.outdoornum).equals("离开门口: 西门2号道闸"));
        assertEquals("离开时间: 2021-05-06 17:45:02", text(a, R.id.outtime));
        // With a leaving warning only the out panel is filled, so the entry gate text stays empty.
        assertEquals("", text(a, R.id.doornum));
        assertEquals(IMG + "w002_1.png", tapPhoto(a, R.id.outimg).getStringExtra("fileurl"));
    }

    @Test
    public void recycledRowWithoutPhotoShowsNoneAndNoDirectionOpensLeavingPanel() {
        // The second row has only warnID and carNum, so every other field is missing.
        ListView list = list(row("W001", "冀A12345", "0"), "{\"warnID\":\"W002\",\"carNum\":\"冀F54321\"}");
        View first = list.getChildAt(0);
        ImageView thumb = first.findViewById(R.id.carimg);
        waitFor(() -> thumb.getDrawable() != null);
        // Binding row 1 into the first row's view copies ListView recycling. The thumbnail must be
        // cleared rather than keep W001's image.
        list.getAdapter().getView(1, first, list);
        shadowOf(getMainLooper()).idle();
        assertNull(thumb.getDrawable());

        // The rebound view now opens W002. Its missing PFType leaves the stage empty, and with no
        // inOut the leaving panel is shown.
        Warn_Activity a = tap(first);
        assertEquals("车牌号码: 冀F54321  |  排放阶段: ", text(a, R.id.carinfo));
        assertEquals(View.VISIBLE, a.findViewById(R.id.outLin).getVisibility());
        waitFor(() -> text(a, R.id.outdoornum).equals("离开门口: 西门2号道闸"));
    }

    @Test
    public void unknownWarningToastsServerMessage() {
        // Veh/GetWarnInfo fails for an unknown id, and the screen shows the reply's message in a
        // toast.
        Warn_Activity a = tap(list(row("W999", "冀A6B789", "0")).getChildAt(0));
        waitFor(() -> "失败信息:没有该预警信息".equals(lastToast()));
        assertEquals("", text(a, R.id.doornum));
        // With no detail loaded, tapping the photo starts nothing.
        a.findViewById(R.id.img).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(nextStarted());
    }
}
