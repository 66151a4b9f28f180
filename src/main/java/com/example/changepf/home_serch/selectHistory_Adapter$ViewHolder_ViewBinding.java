/*
 * Binds the views of one inflated history row to the fields of selectHistory_Adapter.ViewHolder,
 * and clears them again. The constructor looks up each view by id inside the source view and
 * assigns it to the matching holder field. unbind sets every field back to null. A binding object
 * can be unbound only once, because the second call finds target already null and throws.
 */
package com.example.changepf.home_serch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.changepf.R;

public class selectHistory_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private selectHistory_Adapter.ViewHolder target;

  @UiThread
  public selectHistory_Adapter$ViewHolder_ViewBinding(selectHistory_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the row layout lacks the
    // id or holds a view of another class, so the layout and these ids must stay in sync.
    target.mCarnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'mCarnum'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mYijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'mYijian'", TextView.class);
    target.mFaQian = Utils.findRequiredViewAsType(source, R.id.fa_qian, "field 'mFaQian'", TextView.class);
    target.mPfHou = Utils.findRequiredViewAsType(source, R.id.pf_hou, "field 'mPfHou'", TextView.class);
    target.mLineji = Utils.findRequiredViewAsType(source, R.id.lineji, "field 'mLineji'", LinearLayout.class);
    target.mTipx1 = Utils.findRequiredViewAsType(source, R.id.tipx1, "field 'mTipx1'", TextView.class);
    target.mShTime = Utils.findRequiredViewAsType(source, R.id.sh_time, "field 'mShTime'", TextView.class);
    target.mTipx2 = Utils.findRequiredViewAsType(source, R.id.tipx2, "field 'mTipx2'", TextView.class);
    target.mShType = Utils.findRequiredViewAsType(source, R.id.sh_type, "field 'mShType'", TextView.class);
    target.mTipNopass = Utils.findRequiredViewAsType(source, R.id.tip_nopass, "field 'mTipNopass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    selectHistory_Adapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails loudly instead of quietly
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarnum = null;
    target.mStatus = null;
    target.mYijian = null;
    target.mFaQian = null;
    target.mPfHou = null;
    target.mLineji = null;
    target.mTipx1 = null;
    target.mShTime = null;
    target.mTipx2 = null;
    target.mShType = null;
    target.mTipNopass = null;
  }
}
