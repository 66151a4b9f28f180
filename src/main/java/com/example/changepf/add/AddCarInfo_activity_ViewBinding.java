/*
 * Connects AddCarInfo_activity's five view fields to views found by id. The one-argument
 * constructor searches the window's decor view. Each findRequiredViewAsType call fails if the id
 * is missing or the view has the wrong type, and names the field in its message. unbind sets the
 * fields and the stored target to null, so a second call throws IllegalStateException.
 */
package com.example.changepf.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class AddCarInfo_activity_ViewBinding implements Unbinder {
  private AddCarInfo_activity target;

  @UiThread
  public AddCarInfo_activity_ViewBinding(AddCarInfo_activity target) {
    // Passes the decor view, so lookups cover all of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarInfo_activity_ViewBinding(AddCarInfo_activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'mToggle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMainac = Utils.findRequiredViewAsType(source, R.id.mainac, "field 'mMainac'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarInfo_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected by the check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mToggle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMainac = null;
  }
}
