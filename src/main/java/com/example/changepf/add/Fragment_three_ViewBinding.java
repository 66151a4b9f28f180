/*
 * Attaches Fragment_three's onViewClicked handler to its queren_btn view and detaches it again on
 * unbind.
 */
package com.example.changepf.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class Fragment_three_ViewBinding implements Unbinder {
  private Fragment_three target;

  private View queRenBtn;

  @UiThread
  public Fragment_three_ViewBinding(final Fragment_three target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks queren_btn; the text names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.queren_btn, "method 'onViewClicked'");
    queRenBtn = view;
    // The debouncing listener ignores a click that quickly follows another, so one double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    target = null;

    queRenBtn.setOnClickListener(null);
    queRenBtn = null;
  }
}
