/*
 * Connects an AddFagment4 to the views of its inflated layout. The constructor looks up each view
 * by id, casts it into the fragment's field and attaches click handlers that forward to
 * onViewClicked; unbind reverses this. Every lookup is of a required view, so a layout lacking any
 * of these ids fails when binding rather than leaving a null field. The fragment keeps this object
 * as its Unbinder and calls unbind from onDestroyView.
 */
package com.example.changepf.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class AddFagment4_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private AddFagment4 target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View img1Click;
  private View img2Click;
  private View img3Click;
  private View nextTip2Click;

  @UiThread
  public AddFagment4_ViewBinding(final AddFagment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or the view has a different type.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mXip1 = Utils.findRequiredViewAsType(source, R.id.xip1, "field 'mXip1'", TextView.class);
    target.mXip2 = Utils.findRequiredViewAsType(source, R.id.xip2, "field 'mXip2'", TextView.class);
    target.mXip3 = Utils.findRequiredViewAsType(source, R.id.xip3, "field 'mXip3'", TextView.class);
    target.mXip4 = Utils.findRequiredViewAsType(source, R.id.xip4, "field 'mXip4'", TextView.class);
    target.mXip5 = Utils.findRequiredViewAsType(source, R.id.xip5, "field 'mXip5'", TextView.class);
    target.mXip6 = Utils.findRequiredViewAsType(source, R.id.xip6, "field 'mXip6'", TextView.class);
    target.mXip7 = Utils.findRequiredViewAsType(source, R.id.xip7, "field 'mXip7'", TextView.class);
    target.mXip8 = Utils.findRequiredViewAsType(source, R.id.xip8, "field 'mXip8'", TextView.class);
    target.mXip9 = Utils.findRequiredViewAsType(source, R.id.xip9, "field 'mXip9'", TextView.class);
    target.mXip10 = Utils.findRequiredViewAsType(source, R.id.xip10, "field 'mXip10'", TextView.class);
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'mTip1'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'mTip2'", TextView.class);
    target.mTip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'mTip3'", TextView.class);
    target.mTip4 = Utils.findRequiredViewAsType(source, R.id.tip4, "field 'mTip4'", TextView.class);
    target.mTip5 = Utils.findRequiredViewAsType(source, R.id.tip5, "field 'mTip5'", TextView.class);
    target.mTip6 = Utils.findRequiredViewAsType(source, R.id.tip6, "field 'mTip6'", TextView.class);
    target.mTip7 = Utils.findRequiredViewAsType(source, R.id.tip7, "field 'mTip7'", TextView.class);
    target.mTip8 = Utils.findRequiredViewAsType(source, R.id.tip8, "field 'mTip8'", TextView.class);
    target.mTip9 = Utils.findRequiredViewAsType(source, R.id.tip9, "field 'mTip9'", TextView.class);
    target.mTip10 = Utils.findRequiredViewAsType(source, R.id.tip10, "field 'mTip10'", TextView.class);
    target.mTip11 = Utils.findRequiredViewAsType(source, R.id.tip11, "field 'mTip11'", TextView.class);
    // For clickable views the plain view is looked up first, so the same instance can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img1, "field 'mImg1' and method 'onViewClicked'");
    target.mImg1 = Utils.castView(view, R.id.img1, "field 'mImg1'", ImageView.class);
    img1Click = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so clicks delivered in the same burst reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'mImg2' and method 'onViewClicked'");
    target.mImg2 = Utils.castView(view, R.id.img2, "field 'mImg2'", ImageView.class);
    img2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'mImg3' and method 'onViewClicked'");
    target.mImg3 = Utils.castView(view, R.id.img3, "field 'mImg3'", ImageView.class);
    img3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgLin = Utils.findRequiredViewAsType(source, R.id.imgLin, "field 'mImgLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nextTip2, "field 'mNextTip2' and method 'onViewClicked'");
    target.mNextTip2 = Utils.castView(view, R.id.nextTip2, "field 'mNextTip2'", Button.class);
    nextTip2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainac = Utils.findRequiredViewAsType(source, R.id.mainac, "field 'mMainac'", LinearLayout.class);
    // mImg4 is bound as a plain field with no click handler, unlike the other three images.
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before touching any field makes a second call throw IllegalStateException
    // instead of running twice.
    AddFagment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mXip1 = null;
    target.mXip2 = null;
    target.mXip3 = null;
    target.mXip4 = null;
    target.mXip5 = null;
    target.mXip6 = null;
    target.mXip7 = null;
    target.mXip8 = null;
    target.mXip9 = null;
    target.mXip10 = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mTip3 = null;
    target.mTip4 = null;
    target.mTip5 = null;
    target.mTip6 = null;
    target.mTip7 = null;
    target.mTip8 = null;
    target.mTip9 = null;
    target.mTip10 = null;
    target.mTip11 = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImgLin = null;
    target.mNextTip2 = null;
    target.mMainac = null;
    target.mImg4 = null;

    // Listeners are removed and the stored views dropped, so the views no longer reach the
    // fragment through their click handlers.
    img1Click.setOnClickListener(null);
    img1Click = null;
    img2Click.setOnClickListener(null);
    img2Click = null;
    img3Click.setOnClickListener(null);
    img3Click = null;
    nextTip2Click.setOnClickListener(null);
    nextTip2Click = null;
  }
}
