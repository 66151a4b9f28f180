/*
 * Binds the five views of Yanzheng_Activity_add by id and type into its fields. send_mes and
 * btn_yanzheng get debouncing listeners that both call target.onClick. unbind clears the fields
 * and listeners and may run only once.
 */
package com.example.changepf.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class Yanzheng_Activity_add_ViewBinding implements Unbinder {
  private Yanzheng_Activity_add target;

  /**
   * sendMesView and btnYanzhengView are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View sendMesView;

  private View btnYanzhengView;

  @UiThread
  public Yanzheng_Activity_add_ViewBinding(Yanzheng_Activity_add target) {
    // Uses the decor view as search root, so setContentView must have run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Yanzheng_Activity_add_ViewBinding(final Yanzheng_Activity_add target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    // A missing send_mes view or a wrong view type makes Utils throw; the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.send_mes, "field 'mSendMes' and method 'onClick'");
    target.mSendMes = Utils.castView(view, R.id.send_mes, "field 'mSendMes'", TextView.class);
    sendMesView = view;
    // Both clickable views forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field gets no listener; it is only read by the activity.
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
    Yanzheng_Activity_add target = this.target;
    // The target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhoneNum = null;
    target.mSendMes = null;
    target.mYanzhengCode = null;
    target.mBtnYanzheng = null;

    // Removing the listeners drops their captured reference to the activity.
    sendMesView.setOnClickListener(null);
    sendMesView = null;
    btnYanzhengView.setOnClickListener(null);
    btnYanzhengView = null;
  }
}
