/*
 * Connects a SearchFagmentFour to views found under a given root view, and later detaches it. The
 * constructor looks up each required view and stores it in the matching target field. Three of
 * those views also get a debouncing click listener that forwards to target.onClick, and they are
 * kept in private fields so unbind can remove the listeners. unbind may run only once per binding:
 * it clears the target reference first, then nulls the fields and removes the listeners.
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
 * Describe:搜索fragment4绑定
 */
public class SearchFagmentFour_ViewBinding implements Unbinder {

    private SearchFagmentFour target;

    @UiThread
    public SearchFagmentFour_ViewBinding(final SearchFagmentFour target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain every view
        // referenced here; the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onClick'");
        target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
        view2131230856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_look1, "field 'mImageLook1' and method 'onClick'");
        target.mImageLook1 = Utils.castView(view, R.id.image_look1, "field 'mImageLook1'", ImageView.class);
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", ImageView.class);
        target.mImageLook2 = Utils.findRequiredViewAsType(source, R.id.image_look2, "field 'mImageLook2'", ImageView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nextTip, "field 'mNextTip' and method 'onClick'");
        target.mNextTip = Utils.castView(view, R.id.nextTip, "field 'mNextTip'", Button.class);
        view2131230897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMainac = Utils.findRequiredViewAsType(source, R.id.mainac, "field 'mMainac'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFagmentFour target = this.target;
        // A second call finds target already null and fails here, before touching any released
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage1 = null;
        target.mImageLook1 = null;
        target.mImage2 = null;
        target.mImageLook2 = null;
        target.mTip = null;
        target.mNextTip = null;
        target.mMainac = null;

        // Listeners are removed through the kept view references, because the target fields were
        // already set to null above.
        view2131230856.setOnClickListener(null);
        view2131230856 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
    }

    private View view2131230856;
    private View view2131230858;
    private View view2131230897;
}
