/*
 * Binds Yanzheng_Activity's views by id into its fields and sends clicks on send_mes and
 * btn_yanzheng to target.onClick. The one-argument constructor uses the window's decor view as the
 * search root. Required lookups throw if a view is missing or has the wrong type. unbind clears
 * the fields and detaches both listeners, and a second call throws because target is already null.
 */
package com.example.changepf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Yanzheng_Activity_ViewBinding implements Unbinder {
  private Yanzheng_Activity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View sendMesView;

  private View btnYanzhengView;

  @UiThread
  public Yanzheng_Activity_ViewBinding(Yanzheng_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Yanzheng_Activity_ViewBinding(final Yanzheng_Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_mes, "field 'mSendMes' and method 'onClick'");
    target.mSendMes = Utils.castView(view, R.id.send_mes, "field 'mSendMes'", TextView.class);
    sendMesView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYanzhengCode = Utils.findRequiredViewAsType(source, R.id.yanzheng_code, "field 'mYanzhengCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_yanzheng, "field 'mBtnYanzheng' and method 'onClick'");
    target.mBtnYanzheng = Utils.castView(view, R.id.btn_yanzheng, "field 'mBtnYanzheng'", Button.class);
    btnYanzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Yanzheng_Activity target = this.target;
    // A null target means unbind already ran. The activity calls unbind once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhoneNum = null;
    target.mSendMes = null;
    target.mYanzhengCode = null;
    target.mBtnYanzheng = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener after unbinding.
    sendMesView.setOnClickListener(null);
    sendMesView = null;
    btnYanzhengView.setOnClickListener(null);
    btnYanzhengView = null;
  }
}
