/*
 * Connects Fragment_two's annotated fields to views in its inflated layout and routes clicks on
 * the three buttons to onViewClicked. Each button view is also kept in its own field so that
 * unbind can detach its listener. A lookup for a missing id or a wrong view type fails with the
 * quoted field description. unbind reverses everything and works once per binding.
 */
package com.example.changepf.warn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Fragment_two_ViewBinding implements Unbinder {
  private Fragment_two target;

  private View view2131230775;

  private View view2131230776;

  private View view2131230777;

  @UiThread
  public Fragment_two_ViewBinding(final Fragment_two target, View source) {
    this.target = target;

    View view;
    target.mSelectList = Utils.findRequiredViewAsType(source, R.id.selectList, "field 'mSelectList'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.btn_1, "field 'mBtn1'", Button.class);
    view2131230775 = view;
    // DebouncingOnClickListener suppresses a click that follows another almost at once, so a quick
    // double tap triggers one onViewClicked and one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtn2' and method 'onViewClicked'");
    target.mBtn2 = Utils.castView(view, R.id.btn_2, "field 'mBtn2'", Button.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'mBtn3' and method 'onViewClicked'");
    target.mBtn3 = Utils.castView(view, R.id.btn_3, "field 'mBtn3'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_two target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectList = null;
    target.mRefresh = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;

    // Removing the listeners drops their references to the fragment held through target.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
