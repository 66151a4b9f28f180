/*
 * Binds the views of a Fragment_four layout to the fragment's fields and routes clicks on nine of
 * them to the fragment's single onClick method. The constructor looks up every id under the given
 * source view and casts each to the field's type. For clickable views it also keeps the view in a
 * view7f… field and installs a debounced listener. unbind later clears the fragment fields,
 * removes those listeners and drops the stored views, and it may run only once per binding.
 */
package com.example.changepf.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

/**
 * Returned to the fragment as an Unbinder, so the fragment needs only unbind() to release
 * everything set up here.
 */
public class Fragment_four_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Fragment_four target;

  /**
   * Each view7f… field holds one clickable view only so unbind can remove its click listener;
   * nothing else reads these fields.
   */
  private View view7f08003c;

  private View view7f08003d;

  private View view7f08003e;

  private View view7f0800e4;

  private View view7f08012f;

  private View view7f0800e5;

  private View view7f080050;

  private View view7f0800e6;

  private View view7f08003f;

  /**
   * Must run on the UI thread while source's hierarchy holds every id used below. A missing id or
   * a view of the wrong class makes Utils throw, and the quoted description names the field in
   * that error. Fields assigned before the failure stay set.
   */
  @UiThread
  public Fragment_four_ViewBinding(final Fragment_four target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found untyped first, so the same
    // object can be cast into the fragment field and also stored for later listener removal.
    View view;
    target.mSpType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'mSpType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_huang, "field 'mBtnHuang' and method 'onClick'");
    target.mBtnHuang = Utils.castView(view, R.id.btn_huang, "field 'mBtnHuang'", Button.class);
    view7f08003c = view;
    // All nine listeners call the same target.onClick, which must tell the sources apart by view
    // id. ButterKnife's DebouncingOnClickListener stops rapid repeat taps from all reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lan, "field 'mBtnLan' and method 'onClick'");
    target.mBtnLan = Utils.castView(view, R.id.btn_lan, "field 'mBtnLan'", Button.class);
    view7f08003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qita, "field 'mBtnQita' and method 'onClick'");
    target.mBtnQita = Utils.castView(view, R.id.btn_qita, "field 'mBtnQita'", Button.class);
    view7f08003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and need no stored copy, since
    // unbind has no listener to remove from them.
    target.mSpCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpCity'", Spinner.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTipCarNum = Utils.findRequiredViewAsType(source, R.id.tipCarNum, "field 'mTipCarNum'", TextView.class);
    target.mTipVin8 = Utils.findRequiredViewAsType(source, R.id.tipVin8, "field 'mTipVin8'", TextView.class);
    target.mTipPf = Utils.findRequiredViewAsType(source, R.id.tipPf, "field 'mTipPf'", TextView.class);
    target.mTipRy = Utils.findRequiredViewAsType(source, R.id.tipRy, "field 'mTipRy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tipChange, "field 'mTipChange' and method 'onClick'");
    target.mTipChange = Utils.castView(view, R.id.tipChange, "field 'mTipChange'", TextView.class);
    view7f08012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSelectLine = Utils.findRequiredViewAsType(source, R.id.select_line, "field 'mSelectLine'", LinearLayout.class);
    target.mMainTree = Utils.findRequiredViewAsType(source, R.id.main_tree, "field 'mMainTree'", RelativeLayout.class);
    target.mTipGpf = Utils.findRequiredViewAsType(source, R.id.tipGpf, "field 'mTipGpf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn2, "field 'mSearchBtn2' and method 'onClick'");
    target.mSearchBtn2 = Utils.castView(view, R.id.search_btn2, "field 'mSearchBtn2'", Button.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mChexingName = Utils.findRequiredViewAsType(source, R.id.chexing_name, "field 'mChexingName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chexing_date, "field 'mChexingDate' and method 'onClick'");
    target.mChexingDate = Utils.castView(view, R.id.chexing_date, "field 'mChexingDate'", TextView.class);
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn3, "field 'mSearchBtn3' and method 'onClick'");
    target.mSearchBtn3 = Utils.castView(view, R.id.search_btn3, "field 'mSearchBtn3'", Button.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTipCx = Utils.findRequiredViewAsType(source, R.id.tipCx, "field 'mTipCx'", TextView.class);
    target.mTipCxPF = Utils.findRequiredViewAsType(source, R.id.tipCxPF, "field 'mTipCxPF'", TextView.class);
    target.mChexingLine = Utils.findRequiredViewAsType(source, R.id.chexing_line, "field 'mChexingLine'", LinearLayout.class);
    target.mQuanxianTip = Utils.findRequiredViewAsType(source, R.id.quanxianTip, "field 'mQuanxianTip'", TextView.class);
    // mBtnYewu is bound as a field but gets no listener here, so unbind only nulls it.
    target.mBtnYewu = Utils.findRequiredViewAsType(source, R.id.btn_yewu, "field 'mBtnYewu'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_shiyong, "field 'mBtnShiyong' and method 'onClick'");
    target.mBtnShiyong = Utils.castView(view, R.id.btn_shiyong, "field 'mBtnShiyong'", Button.class);
    view7f08003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.mTipShuoming = Utils.findRequiredViewAsType(source, R.id.tipShuoming, "field 'mTipShuoming'", TextView.class);
  }

  /**
   * Clearing this.target before any other step makes a repeat call throw IllegalStateException
   * instead of touching already-cleared views.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment_four target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields sees null, so it must not use them
    // once the view is torn down.
    target.mSpType = null;
    target.mBtnHuang = null;
    target.mBtnLan = null;
    target.mBtnQita = null;
    target.mSpCity = null;
    target.mCarNum = null;
    target.mSearchBtn = null;
    target.mTipCarNum = null;
    target.mTipVin8 = null;
    target.mTipPf = null;
    target.mTipRy = null;
    target.mTipChange = null;
    target.mSelectLine = null;
    target.mMainTree = null;
    target.mTipGpf = null;
    target.mSearchBtn2 = null;
    target.mChexingName = null;
    target.mChexingDate = null;
    target.mSearchBtn3 = null;
    target.mTipCx = null;
    target.mTipCxPF = null;
    target.mChexingLine = null;
    target.mQuanxianTip = null;
    target.mBtnYewu = null;
    target.mBtnShiyong = null;
    target.mMyScrollView = null;
    target.mTipShuoming = null;

    // Detaching is needed because each anonymous listener holds target. Without it, a view kept
    // alive elsewhere would still reach the fragment and call onClick.
    view7f08003c.setOnClickListener(null);
    view7f08003c = null;
    view7f08003d.setOnClickListener(null);
    view7f08003d = null;
    view7f08003e.setOnClickListener(null);
    view7f08003e = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f08012f.setOnClickListener(null);
    view7f08012f = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f08003f.setOnClickListener(null);
    view7f08003f = null;
  }
}
