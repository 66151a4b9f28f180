/*
 * Connects CheckInfo_activity's annotated view fields to the views in its layout and later clears
 * them. ButterKnife.bind(this) in the activity constructs it; the constructor looks each view up
 * by id, checks its type and assigns the field, failing when a view is absent, and unbind sets
 * those fields back to null.
 */
package com.example.changepf.home_serch;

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

public class CheckInfo_activity_ViewBinding implements Unbinder {
  private CheckInfo_activity target;

  @UiThread
  public CheckInfo_activity_ViewBinding(CheckInfo_activity target) {
    // With no view given, lookups start from the window's decor view, so the content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInfo_activity_ViewBinding(CheckInfo_activity target, View source) {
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
    CheckInfo_activity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToggle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMainac = null;
  }
}
