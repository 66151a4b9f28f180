/*
 * Ties a SearchFagmentOne to the views of its inflated layout and releases them later. The
 * constructor resolves fifteen required views into the fragment's fields. Four of them (paizao,
 * img, nextTip and nextTip2) also get a debouncing click listener that calls target.onClick, which
 * is how the fragment's onClick switch receives those ids. Those four views are held in private
 * fields so unbind can remove their listeners after clearing the target fields; unbind works once
 * and throws on a repeat call.
 */
package com.example.changepf.home_serch;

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

/**
 * Describe:搜索fragment1绑定
 */
public class SearchFagmentOne_ViewBinding implements Unbinder {

    private SearchFagmentOne target;

    @UiThread
    public SearchFagmentOne_ViewBinding(final SearchFagmentOne target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once, cast to its field type and stored, so the same
        // object gets both the field assignment and the listener; a missing id or wrong widget
        // type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.paizao, "field 'mPaizao' and method 'onClick'");
        target.mPaizao = Utils.castView(view, R.id.paizao, "field 'mPaizao'", Button.class);
        view2131230919 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
        target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are fetched and type-checked in one call.
        target.mImgLin = Utils.findRequiredViewAsType(source, R.id.imgLin, "field 'mImgLin'", LinearLayout.class);
        target.mCarnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'mCarnum'", TextView.class);
        target.mCartype = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'mCartype'", TextView.class);
        target.mAllperson = Utils.findRequiredViewAsType(source, R.id.allperson, "field 'mAllperson'", TextView.class);
        target.mAddr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'mAddr'", TextView.class);
        target.mUser = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUser'", TextView.class);
        target.mPptype = Utils.findRequiredViewAsType(source, R.id.pptype, "field 'mPptype'", TextView.class);
        target.mVin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'mVin'", TextView.class);
        target.mFdongji = Utils.findRequiredViewAsType(source, R.id.fdongji, "field 'mFdongji'", TextView.class);
        target.mZcdate = Utils.findRequiredViewAsType(source, R.id.zcdate, "field 'mZcdate'", TextView.class);
        target.mFzdate = Utils.findRequiredViewAsType(source, R.id.fzdate, "field 'mFzdate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nextTip, "field 'mNextTip' and method 'onClick'");
        target.mNextTip = Utils.castView(view, R.id.nextTip, "field 'mNextTip'", Button.class);
        view2131230897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextTip2, "field 'mNextTip2' and method 'onClick'");
        target.mNextTip2 = Utils.castView(view, R.id.nextTip2, "field 'mNextTip2'", Button.class);
        view2131230898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFagmentOne target = this.target;
        // A repeat call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaizao = null;
        target.mImg = null;
        target.mImgLin = null;
        target.mCarnum = null;
        target.mCartype = null;
        target.mAllperson = null;
        target.mAddr = null;
        target.mUser = null;
        target.mPptype = null;
        target.mVin = null;
        target.mFdongji = null;
        target.mZcdate = null;
        target.mFzdate = null;
        target.mNextTip = null;
        target.mNextTip2 = null;

        // Listeners are detached through the views kept in the private fields, because the
        // fragment's own fields are already null at this point.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
        view2131230898.setOnClickListener(null);
        view2131230898 = null;
    }

    /**
     * These four fields hold the clickable views only between construction and unbind, so their
     * listeners can be removed.
     */
    private View view2131230919;
    private View view2131230862;
    private View view2131230897;
    private View view2131230898;
}
