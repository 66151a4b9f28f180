/*
 * Connects the layout's views to AddFagment5's fields and sends taps on four of them to its
 * onClick. The constructor looks up each id in source and casts it to the field's type. For each
 * clickable view it also attaches a listener and keeps the view in a field of its own. unbind
 * reverses this once, clearing the fragment fields and detaching those listeners.
 */
package com.example.changepf.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

/**
 * Holding target lets unbind tell whether it has already run.
 */
public class AddFagment5_ViewBinding implements Unbinder {
  private AddFagment5 target;

  /**
   * These four fields keep the clickable views, image1, image_look1, nextTip and nextTip2 in that
   * order, so unbind can remove their listeners.
   */
  private View view2131230856;

  private View view2131230858;

  private View view2131230897;

  private View view2131230898;

  @UiThread
  public AddFagment5_ViewBinding(final AddFagment5 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view breaks binding right away rather than at first use.
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onClick'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    view2131230856 = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the view to
    // onClick, whose switch picks a case by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_look1, "field 'mImageLook1' and method 'onClick'");
    target.mImageLook1 = Utils.castView(view, R.id.image_look1, "field 'mImageLook1'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image2, image_look2 and tip get no listener, so they are bound as fields only.
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", ImageView.class);
    target.mImageLook2 = Utils.findRequiredViewAsType(source, R.id.image_look2, "field 'mImageLook2'", ImageView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextTip, "field 'mNextTip' and method 'onClick'");
    target.mNextTip = Utils.castView(view, R.id.nextTip, "field 'mNextTip'", Button.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTip2, "field 'mNextTip2' and method 'onClick'");
    target.mNextTip2 = Utils.castView(view, R.id.nextTip2, "field 'mNextTip2'", Button.class);
    view2131230898 = view;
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
    AddFagment5 target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage1 = null;
    target.mImageLook1 = null;
    target.mImage2 = null;
    target.mImageLook2 = null;
    target.mTip = null;
    target.mNextTip = null;
    target.mNextTip2 = null;

    // Removing the listeners stops these views from calling into the fragment once it is unbound.
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
