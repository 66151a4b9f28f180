/*
 * Looks up each required view of a Shangbao_Activity layout by id, checks its type, and stores it
 * in the matching field of the activity. Five clickable views (nextTip2, image1, image_look1,
 * image2, image_look2) also get a debouncing click listener that forwards to target.onViewClicked,
 * so the activity tells them apart by view id. unbind reverses both steps: it nulls the activity's
 * fields and detaches the listeners, and it may run only once per binding.
 */
package com.example.changepf.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class Shangbao_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private Shangbao_Activity target;

  /**
   * This and the four view fields below keep their own references so unbind can still detach the
   * listeners after it has nulled the activity's fields.
   */
  private View nextTip2View;

  private View image1View;

  private View imageLook1View;

  private View image2View;

  private View imageLook2View;

  @UiThread
  public Shangbao_Activity_ViewBinding(Shangbao_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shangbao_Activity_ViewBinding(final Shangbao_Activity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws if the id is not found or the view is not a TextView. The
    // description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'mToggle'", TextView.class);
    target.mXip1 = Utils.findRequiredViewAsType(source, R.id.xip1, "field 'mXip1'", TextView.class);
    target.mXip2 = Utils.findRequiredViewAsType(source, R.id.xip2, "field 'mXip2'", TextView.class);
    target.mXip3 = Utils.findRequiredViewAsType(source, R.id.xip3, "field 'mXip3'", TextView.class);
    target.mXip4 = Utils.findRequiredViewAsType(source, R.id.xip4, "field 'mXip4'", TextView.class);
    target.mXip5 = Utils.findRequiredViewAsType(source, R.id.xip5, "field 'mXip5'", EditText.class);
    target.mXip6 = Utils.findRequiredViewAsType(source, R.id.xip6, "field 'mXip6'", EditText.class);
    target.mSp1 = Utils.findRequiredViewAsType(source, R.id.sp1, "field 'mSp1'", Spinner.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", Spinner.class);
    target.mXip8 = Utils.findRequiredViewAsType(source, R.id.xip8, "field 'mXip8'", EditText.class);
    target.mXip9 = Utils.findRequiredViewAsType(source, R.id.xip9, "field 'mXip9'", TextView.class);
    // The lookup and the cast are separate steps because the same view object is needed both for
    // the activity field and for the listener field kept here.
    view = Utils.findRequiredView(source, R.id.nextTip2, "field 'mNextTip2' and method 'onViewClicked'");
    target.mNextTip2 = Utils.castView(view, R.id.nextTip2, "field 'mNextTip2'", Button.class);
    nextTip2View = view;
    // The debouncing listener drops rapid repeat clicks. The clicked view is passed on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers are bound as plain LinearLayout fields without click handling.
    target.mMainac = Utils.findRequiredViewAsType(source, R.id.mainac, "field 'mMainac'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onViewClicked'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_look1, "field 'mImageLook1' and method 'onViewClicked'");
    target.mImageLook1 = Utils.castView(view, R.id.image_look1, "field 'mImageLook1'", ImageView.class);
    imageLook1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'mImage2' and method 'onViewClicked'");
    target.mImage2 = Utils.castView(view, R.id.image2, "field 'mImage2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_look2, "field 'mImageLook2' and method 'onViewClicked'");
    target.mImageLook2 = Utils.castView(view, R.id.image_look2, "field 'mImageLook2'", ImageView.class);
    imageLook2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any required id above is missing, construction fails before the
    // activity is usable.
    target.mImgLin = Utils.findRequiredViewAsType(source, R.id.imgLin, "field 'mImgLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shangbao_Activity target = this.target;
    // Clearing target right after this check is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to views from the layout.
    target.mTitle = null;
    target.mToggle = null;
    target.mXip1 = null;
    target.mXip2 = null;
    target.mXip3 = null;
    target.mXip4 = null;
    target.mXip5 = null;
    target.mXip6 = null;
    target.mSp1 = null;
    target.mSp2 = null;
    target.mXip8 = null;
    target.mXip9 = null;
    target.mNextTip2 = null;
    target.mMainac = null;
    target.mImage1 = null;
    target.mImageLook1 = null;
    target.mImage2 = null;
    target.mImageLook2 = null;
    target.mImgLin = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from the
    // views back to it.
    nextTip2View.setOnClickListener(null);
    nextTip2View = null;
    image1View.setOnClickListener(null);
    image1View = null;
    imageLook1View.setOnClickListener(null);
    imageLook1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    imageLook2View.setOnClickListener(null);
    imageLook2View = null;
  }
}
