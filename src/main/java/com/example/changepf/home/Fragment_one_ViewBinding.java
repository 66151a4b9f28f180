/*
 * Looks up the views of a Fragment_one layout, stores them in the fragment's fields, and sends
 * clicks from six of them to the fragment's one onClick method; unbind later reverses all of this.
 * The constructor resolves each view by resource id under the source view and assigns it to
 * target. For each clickable view it also keeps a private reference, so unbind can detach the
 * listener after the target's fields are cleared. A binding can be unbound only once, because a
 * second unbind call throws.
 */
package com.example.changepf.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class Fragment_one_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private Fragment_one target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the other View
   * fields below.
   */
  private View searchBtnView;

  private View huangBtnView;

  private View lanBtnView;

  private View qitaBtnView;

  private View tipChangeView;

  private View shiyongBtnView;

  @UiThread
  public Fragment_one_ViewBinding(final Fragment_one target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a Spinner; the quoted string only names the
    // field in that error message.
    target.mSpType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'mSpType'", Spinner.class);
    target.mSpCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpCity'", Spinner.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", EditText.class);
    target.mVin6 = Utils.findRequiredViewAsType(source, R.id.vin6, "field 'mVin6'", EditText.class);
    // Looking up and casting are separate steps so the same untyped view can be kept for the
    // listener and then unbound.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    searchBtnView = view;
    // Debouncing drops extra clicks that arrive before the first one has been dispatched, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onClick, so the fragment must tell the views apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huang, "field 'mBtnHuang' and method 'onClick'");
    target.mBtnHuang = Utils.castView(view, R.id.btn_huang, "field 'mBtnHuang'", Button.class);
    huangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lan, "field 'mBtnLan' and method 'onClick'");
    target.mBtnLan = Utils.castView(view, R.id.btn_lan, "field 'mBtnLan'", Button.class);
    lanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qita, "field 'mBtnQita' and method 'onClick'");
    target.mBtnQita = Utils.castView(view, R.id.btn_qita, "field 'mBtnQita'", Button.class);
    qitaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMainTree = Utils.findRequiredViewAsType(source, R.id.main_tree, "field 'mMainTree'", RelativeLayout.class);
    target.mTipCarNum = Utils.findRequiredViewAsType(source, R.id.tipCarNum, "field 'mTipCarNum'", TextView.class);
    target.mTipVin8 = Utils.findRequiredViewAsType(source, R.id.tipVin8, "field 'mTipVin8'", TextView.class);
    target.mTipPf = Utils.findRequiredViewAsType(source, R.id.tipPf, "field 'mTipPf'", TextView.class);
    target.mTipRy = Utils.findRequiredViewAsType(source, R.id.tipRy, "field 'mTipRy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tipChange, "field 'mTipChange' and method 'onClick'");
    target.mTipChange = Utils.castView(view, R.id.tipChange, "field 'mTipChange'", TextView.class);
    tipChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This button is bound as a field only; no click listener is attached to it here.
    target.mBtnYewu = Utils.findRequiredViewAsType(source, R.id.btn_yewu, "field 'mBtnYewu'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_shiyong, "field 'mBtnShiyong' and method 'onClick'");
    target.mBtnShiyong = Utils.castView(view, R.id.btn_shiyong, "field 'mBtnShiyong'", Button.class);
    shiyongBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last lookup, so every field is assigned before the constructor returns.
    target.mSelectLine = Utils.findRequiredViewAsType(source, R.id.select_line, "field 'mSelectLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_one target = this.target;
    // The target is cleared before the fields below are reset, so a second call fails at once
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to the old view
    // tree.
    target.mSpType = null;
    target.mSpCity = null;
    target.mCarNum = null;
    target.mVin6 = null;
    target.mSearchBtn = null;
    target.mBtnHuang = null;
    target.mBtnLan = null;
    target.mBtnQita = null;
    target.mMainTree = null;
    target.mTipCarNum = null;
    target.mTipVin8 = null;
    target.mTipPf = null;
    target.mTipRy = null;
    target.mTipChange = null;
    target.mBtnYewu = null;
    target.mBtnShiyong = null;
    target.mSelectLine = null;

    // The anonymous listeners capture target, so each must be removed as well as nulled for the
    // fragment reference to be released.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    huangBtnView.setOnClickListener(null);
    huangBtnView = null;
    lanBtnView.setOnClickListener(null);
    lanBtnView = null;
    qitaBtnView.setOnClickListener(null);
    qitaBtnView = null;
    tipChangeView.setOnClickListener(null);
    tipChangeView = null;
    shiyongBtnView.setOnClickListener(null);
    shiyongBtnView = null;
  }
}
