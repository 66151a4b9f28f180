/*
 * Binds the SearchFagmentTwo views by id and sends clicks on image1, image_look1, nextTip and
 * nextTip2 to its onClick through DebouncingOnClickListener, which drops rapid repeat clicks. The
 * two buttons are also stored as mNextTip and mNextTip2, which getInfo and takeSuccess use to
 * switch visibility. image2, image_look2 and tip get no listener. unbind can run only once: it
 * nulls the seven view fields and detaches the four listeners.
 */
package com.example.changepf.home_serch;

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

public class SearchFagmentTwo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check catches a second call.
   */
  private SearchFagmentTwo target;

  /**
   * These four fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view2131230856;

  private View view2131230858;

  private View view2131230897;

  private View view2131230898;

  @UiThread
  public SearchFagmentTwo_ViewBinding(final SearchFagmentTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id; the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onClick'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    view2131230856 = view;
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
    // Assigned only, with no listener attached.
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", ImageView.class);
    target.mImageLook2 = Utils.findRequiredViewAsType(source, R.id.image_look2, "field 'mImageLook2'", ImageView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    // Both buttons are cast to Button, so the layout must declare them as Button or one of its
    // subclasses.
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
    SearchFagmentTwo target = this.target;
    // A second call fails here instead of reaching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage1 = null;
    target.mImageLook1 = null;
    target.mImage2 = null;
    target.mImageLook2 = null;
    target.mTip = null;
    target.mNextTip = null;
    target.mNextTip2 = null;

    // Detaching each listener drops its reference to the fragment held through target.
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
