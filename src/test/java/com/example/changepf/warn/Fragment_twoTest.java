/*
 * Drives the Fragment_two tab of MainActivity under Robolectric, using the server reached through
 * AppTestBase, then reads what the list and buttons show. Each test first logs in with login,
 * which stores phone and userid in the "text" SPUtils store the same way the app's login does. It
 * then seeds records with correction or direct calls, and only then opens the tab, so the tab's
 * first load already finds them. Rows are read by forcing a layout of the ListView at a fixed
 * size. Button highlights are compared by the drawable resource each background was inflated from.
 */
package com.example.changepf.warn;

import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.MainActivity;
import com.example.changepf.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Fragment_twoTest extends AppTestBase {

    /** SendSMS + DoLogin as Yanzheng_Activity does; SP phone/userid as after that login. */
    private String login(String phone) throws Exception {
        // SendSMS must come first, because server.smsCode only has a code for this phone after it.
        // StandInServerTest shows that DoLogin fails with a wrong or already used code.
        call("SendSMS", "data", "{\"phoneNumber\":\"" + phone + "\"}");
        String r = call("DoLogin", "data",
                "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}");
        // The user id comes back under data.userid. Logging the same phone in again returns the
        // same id, which lets a test log in two users and switch back to the first.
        String userid = new JSONObject(r).getJSONObject("data").getString("userid");
        // These two keys are what the tab reads. reportTabOnly... shows that a phone of "0" stops
        // it from loading anything.
        SPUtils.getInstance("text").put("phone", phone);
        SPUtils.getInstance("text").put("userid", userid);
        return userid;
    }

    /** A correction sent for review (SaveImg1, then SaveStatus4). */
    private void correction(String userid, String plate) throws Exception {
        // SaveImg1 opens a work order and returns its workid. SaveStatus4 on that id moves it to
        // status 4, after which MyVehAuditList with Applymodify lists it as 待核查. That audit record
        // is what the first tab is expected to show.
        String r = call("SaveImg1", "data", "{\"userid\":\"" + userid + "\",\"LICENSE\":\"" + plate
                + "\",\"VIN8\":\"12345678\",\"BEFOREPF\":\"国III\"}");
        String workid = new JSONObject(r).getJSONObject("data").getString("workid");
        call("SaveStatus4", "data", "{\"workid\":\"" + workid + "\"}");
    }

    /**
     * Builds a new MainActivity on every call. The fragment is swapped in after the tab_nearby
     * click, not during it, so the lookup waits until fragment_content holds a Fragment_two.
     */
    private Fragment_two openTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_nearby).performClick();
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content) instanceof Fragment_two);
        return (Fragment_two) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    /**
     * Returns -1 while no adapter has been set, meaning no reply has been applied yet. This keeps
     * that case apart from an applied empty list, whose count is 0.
     */
    private static int rows(Fragment_two f) {
        return f.mSelectList.getAdapter() == null ? -1 : f.mSelectList.getAdapter().getCount();
    }

    /** The text of a view in the shown row i of the list. */
    private static String text(Fragment_two f, int i, int id) {
        // A ListView has no child views until it is measured and laid out, so this runs on every
        // read. Only rows that fit in 720x1280 exist, and getChildAt(i) is null past them.
        ListView list = f.mSelectList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    private static int bg(Button b) {
        // Robolectric's drawable shadow keeps the resource id the background came from, so
        // selection can be checked against R.drawable constants.
        return shadowOf(b.getBackground()).getCreatedFromResId();
    }

    /**
     * Waits only on the row count. When two tabs have the same count this passes at once, so
     * callers must also wait on a row's text, as eachTabShows... does.
     */
    private void click(Fragment_two f, Button b, int rowsExpected) {
        b.performClick();
        waitFor(() -> rows(f) == rowsExpected);
    }

    @Test
    public void listShowsRecordFromServerAndPullReloadsIt() throws Exception {
        String userid = login("13800000001");
        correction(userid, "冀A12345");
        Fragment_two f = openTab();
        waitFor(() -> rows(f) == 1);
        assertEquals("冀A12345", text(f, 0, R.id.carnum));
        assertEquals("待核查", text(f, 0, R.id.status));
        assertEquals(View.VISIBLE, f.mSelectList.getChildAt(0).findViewById(R.id.tip_nopass).getVisibility());

        SmartRefreshLayout refresh = f.mRefresh;
        assertTrue(refresh.getRefreshHeader() instanceof ClassicsHeader);
        correction(userid, "冀A6B789");
        // autoRefresh reloads through the refresh header. The loop advances the main looper in 100
        // ms steps and sleeps so the reply can arrive, and it gives up after 10 s.
        refresh.autoRefresh();
        long end = System.currentTimeMillis() + 10000;
        while (rows(f) != 2 && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, rows(f));
        // The correction added second is expected at row 0, ahead of the first.
        assertEquals("冀A6B789", text(f, 0, R.id.carnum));
    }

    @Test
    public void eachTabShowsItsOwnRecordsWithItsHighlight() throws Exception {
        // A vehicle belonging to another user is added first. The second tab showing only 冀F54321
        // then proves its records are filtered by user.
        String other = login("13900000002");
        call("AddVeh2021", "data", "{\"userID\":\"" + other + "\",\"vehInfo\":{\"LICENSE\":\"冀B00001\"}}");
        String userid = login("13800000001");
        correction(userid, "冀A12345");
        call("AddVeh2021", "data", "{\"userID\":\"" + userid + "\",\"vehInfo\":{\"LICENSE\":\"冀F54321\",\"OWNER\":\"王强\"}}");
        // The report carries city and area codes. The third tab is expected to show them as the
        // joined names checked below.
        call("HighVehUpload", "data", "{\"userID\":\"" + userid + "\",\"vehInfo\":{\"LICENSE\":\"冀FD12345\","
                + "\"LICENSETYPE\":\"黄牌\",\"OWNER\":\"保定运输\",\"CITYNAME\":\"130600\",\"AREANAME\":\"130602\","
                + "\"COMPANYNAME\":\"保定运输公司\"}}");
        Fragment_two f = openTab();
        // The wait also covers mBtn3 becoming visible. StandInServerTest shows IsHasAuthor returns
        // type 1 for 13800000001, the phone logged in last.
        waitFor(() -> rows(f) == 1 && f.mBtn3.getVisibility() == View.VISIBLE);
        assertEquals("冀A12345", text(f, 0, R.id.carnum));
        assertEquals(R.drawable.home_yangshi_huang1, bg(f.mBtn1));

        // Each tab here has one row, so click returns at once and the next line waits for the
        // row's text to change.
        click(f, f.mBtn2, 1);
        waitFor(() -> "冀F54321".equals(text(f, 0, R.id.carnum)));
        assertEquals(View.GONE, f.mSelectList.getChildAt(0).findViewById(R.id.lineji).getVisibility());
        assertEquals(R.drawable.home_yangshi_huang2, bg(f.mBtn2));
        // The unselected first button uses a different resource per selected tab:
        // home_yangshi_qita with tab 2, home_yangshi_lan1 with tab 3.
        assertEquals(R.drawable.home_yangshi_qita, bg(f.mBtn1));

        click(f, f.mBtn3, 1);
        waitFor(() -> "冀FD12345".equals(text(f, 0, R.id.carnum)));
        assertEquals("黄牌", text(f, 0, R.id.status));
        assertEquals("所有人： 保定运输", text(f, 0, R.id.yijian));
        assertEquals("保定市--竞秀区", text(f, 0, R.id.sh_time));
        assertEquals("保定运输公司", text(f, 0, R.id.sh_type));
        assertEquals(R.drawable.home_yangshi_huang2, bg(f.mBtn3));
        assertEquals(R.drawable.home_yangshi_lan1, bg(f.mBtn1));

        click(f, f.mBtn1, 1);
        waitFor(() -> "冀A12345".equals(text(f, 0, R.id.carnum)));
        assertEquals(R.drawable.home_yangshi_huang1, bg(f.mBtn1));
    }

    @Test
    public void lateReplyForTabLeftIsNotShown() throws Exception {
        String userid = login("13800000001");
        correction(userid, "冀A12345");
        call("AddVeh2021", "data", "{\"userID\":\"" + userid + "\",\"vehInfo\":{\"LICENSE\":\"冀F54321\"}}");
        Fragment_two f = openTab();
        waitFor(() -> rows(f) == 1);
        // Keeps tab 1's adapter so the test can check that a reply for another tab does not
        // replace it.
        ListAdapter shown = f.mSelectList.getAdapter();
        // The click and idle run inside synchronized(server). Any server code that locks the same
        // object waits until the block exits.
        synchronized (server) {
            f.mBtn2.performClick();
            shadowOf(getMainLooper()).idle();
        }
        // The reply for tab 2 is queued but not handled when tab 1 is chosen; tab 1's reply is held.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(20);
        // idle here handles the queued tab 2 reply after tab 1 was chosen again. assertSame checks
        // that reply left the list untouched.
        synchronized (server) {
            f.mBtn1.performClick();
            shadowOf(getMainLooper()).idle();
            assertSame(shown, f.mSelectList.getAdapter());
        }
        // Once the lock is released, tab 1's own reply is handled and replaces the adapter.
        waitFor(() -> f.mSelectList.getAdapter() != shown);
        assertEquals("冀A12345", text(f, 0, R.id.carnum));
    }

    @Test
    public void reportTabOnlyForPhoneWithPermissionAndPhoneZeroLoadsNothing() throws Exception {
        String userid = login("13700000003");
        correction(userid, "冀A12345");
        Fragment_two f = openTab();
        waitFor(() -> rows(f) == 1);
        // This phone is not expected to have report permission, so the third button stays hidden.
        assertEquals(View.GONE, f.mBtn3.getVisibility());

        // Overrides only the phone, after a real login. The next MainActivity's tab must then
        // never set an adapter.
        SPUtils.getInstance("text").put("phone", "0");
        Fragment_two z = openTab();
        long end = System.currentTimeMillis() + 1500;
        // No event marks that nothing arrived, so the test waits 1.5 s of wall time before
        // checking.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(z.mSelectList.getAdapter());
        assertEquals(View.GONE, z.mBtn3.getVisibility());
    }
}
