/*
 * Connects Warn_Activity's annotated fields and its onViewClicked handler to the views of the
 * inflated layout. ButterKnife.bind(this) in the activity builds this class. Its constructor looks
 * up each view by ID and stores it in the activity's field. For the seven clickable views it also
 * installs a listener that forwards to onViewClicked. Those views are kept here as well, so unbind
 * can remove their listeners after clearing the activity's fields; unbind may be called only once.
 */
package com.example.changepf.warn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class Warn_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private Warn_Activity target;

  /**
   * Kept separately because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View imgView;
  private View img1View;
  private View videoView;
  private View outdoornumView;
  private View outimgView;
  private View outimg1View;
  private View outvideoView;

  @UiThread
  public Warn_Activity_ViewBinding(Warn_Activity target) {
    // Searches the window's decor view, so the activity must call setContentView before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Warn_Activity_ViewBinding(final Warn_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the layout lacks the ID or the view
    // has another type.
    target.carinfo = Utils.findRequiredViewAsType(source, R.id.carinfo, "field 'carinfo'", TextView.class);
    target.doornum = Utils.findRequiredViewAsType(source, R.id.doornum, "field 'doornum'", TextView.class);
    target.intime = Utils.findRequiredViewAsType(source, R.id.intime, "field 'intime'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same object can be cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // The debouncing listener ignores further clicks on any such view until the first has been
    // handled, so a quick double tap opens one viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outdoornum, "field 'outdoornum' and method 'onViewClicked'");
    target.outdoornum = Utils.castView(view, R.id.outdoornum, "field 'outdoornum'", TextView.class);
    outdoornumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // outtime has no click handler, so it is only looked up and typed.
    target.outtime = Utils.findRequiredViewAsType(source, R.id.outtime, "field 'outtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outimg, "field 'outimg' and method 'onViewClicked'");
    target.outimg = Utils.castView(view, R.id.outimg, "field 'outimg'", ImageView.class);
    outimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outimg1, "field 'outimg1' and method 'onViewClicked'");
    target.outimg1 = Utils.castView(view, R.id.outimg1, "field 'outimg1'", ImageView.class);
    outimg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outvideo, "field 'outvideo' and method 'onViewClicked'");
    target.outvideo = Utils.castView(view, R.id.outvideo, "field 'outvideo'", TextView.class);
    outvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two panels are only looked up; the activity switches their visibility.
    target.inLin = Utils.findRequiredViewAsType(source, R.id.inLin, "field 'inLin'", LinearLayout.class);
    target.outLin = Utils.findRequiredViewAsType(source, R.id.outLin, "field 'outLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Warn_Activity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after it is unbound.
    target.carinfo = null;
    target.doornum = null;
    target.intime = null;
    target.img = null;
    target.img1 = null;
    target.video = null;
    target.outdoornum = null;
    target.outtime = null;
    target.outimg = null;
    target.outimg1 = null;
    target.outvideo = null;
    target.inLin = null;
    target.outLin = null;

    // Removing the listeners drops their reference to the activity held by the anonymous listener
    // classes.
    imgView.setOnClickListener(null);
    imgView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    videoView.setOnClickListener(null);
    videoView = null;
    outdoornumView.setOnClickListener(null);
    outdoornumView = null;
    outimgView.setOnClickListener(null);
    outimgView = null;
    outimg1View.setOnClickListener(null);
    outimg1View = null;
    outvideoView.setOnClickListener(null);
    outvideoView = null;
  }
}
