/*
 * Checks that the add tab's confirm button sends an unverified user to phone verification with
 * valueKey 2, and a user with a stored phone straight to the vehicle-adding wizard.
 */
package com.example.changepf.add;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.AppTestBase;
import com.example.changepf.MainActivity;
import com.example.changepf.R;
import com.example.changepf.Yanzheng_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Fragment_threeTest extends AppTestBase {

    @Test
    public void addButtonVerifiesPhoneFirstElseOpensEntry() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_add).performClick();
        // Activities started during start-up are drained first, so nextStarted returns the
        // button's intent.
        waitFor(() -> activity.findViewById(R.id.queren_btn) != null);
        while (nextStarted() != null) ;
        // Without a stored phone, SP holds 0 after start, so this tap must go to verification.
        activity.findViewById(R.id.queren_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Yanzheng_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("2", SPUtils.getInstance("text").getString("valueKey"));
        SPUtils.getInstance("text").put("phone", "13800000001");
        activity.findViewById(R.id.queren_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(AddCarInfo_activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
