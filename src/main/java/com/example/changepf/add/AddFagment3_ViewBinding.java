/*
 * Links AddFagment3's annotated view fields and its onClick method to the views of an inflated
 * layout, and undoes that link in unbind. The constructor looks up each view by id and stores it
 * in the target fragment. For the four clickable views it also keeps its own reference and
 * attaches a listener that forwards to target.onClick. unbind clears the fragment's fields and
 * detaches those listeners, and it can run only once.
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

public class AddFagment3_ViewBinding implements Unbinder {
    private AddFagment3 target;

    /**
     * These fields hold the paizao, img, nextTip and nextTip2 views, in that order, so that unbind
     * can remove the listeners set here.
     */
    private View view2131230919;
    private View view2131230862;
    private View view2131230897;
    private View view2131230898;

    @UiThread
    public AddFagment3_ViewBinding(final AddFagment3 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no view with this id. Its message names the
        // field and method that need it. castView then checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.paizao, "field 'mPaizao' and method 'onClick'");
        target.mPaizao = Utils.castView(view, R.id.paizao, "field 'mPaizao'", Button.class);
        view2131230919 = view;
        // All four clickable views forward to the same target.onClick, which picks the action by
        // view id. The debouncing base class handles the click before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
        target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are only read or written by the fragment, so they are looked up and
        // cast in one call, with no listener.
        target.mImgLin = Utils.findRequiredViewAsType(source, R.id.imgLin, "field 'mImgLin'", LinearLayout.class);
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
        // target is copied and then cleared before any other work, so a second unbind finds null
        // and throws.
        AddFagment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaizao = null;
        target.mImg = null;
        target.mImgLin = null;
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
        target.mNextTip = null;
        target.mNextTip2 = null;

        // Detaching each listener stops a later click from reaching a fragment whose views have
        // already been nulled.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
        view2131230898.setOnClickListener(null);
        view2131230898 = null;
    }
}
