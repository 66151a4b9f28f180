/*
 * Connects AddFagment1's seven view fields to views in the fragment's layout and sends clicks on
 * image1, image_look1, nextTip and nextTip2 to its onClick. For each clickable id it finds the
 * view, casts it to the field's type, keeps the view in a field of its own and attaches a
 * DebouncingOnClickListener. That listener passes one click on and drops repeats until it
 * re-enables itself on the main thread. image2, image_look2 and tip are bound with no listener.
 * unbind sets all seven fields to null, detaches the four listeners and releases the kept views; a
 * second call throws IllegalStateException.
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

public class AddFagment1_ViewBinding implements Unbinder {
  private AddFagment1 target;

  /**
   * Holds the image1 view so unbind can remove its listener; the three fields below do the same
   * for image_look1, nextTip and nextTip2.
   */
  private View view2131230856;

  private View view2131230858;

  private View view2131230897;

  private View view2131230898;

  @UiThread
  public AddFagment1_ViewBinding(final AddFagment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming both the field and the method; castView
    // then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onClick'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures target, so the views keep the fragment reachable until unbind
        // detaches them.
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
    // These ids only fill fields and get no click handling.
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
    AddFagment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mImage1 = null;
    target.mImageLook1 = null;
    target.mImage2 = null;
    target.mImageLook2 = null;
    target.mTip = null;
    target.mNextTip = null;
    target.mNextTip2 = null;

    // Removing the listeners drops the views' references back to the fragment through the captured
    // target.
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
