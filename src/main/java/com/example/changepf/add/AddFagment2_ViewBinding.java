package com.example.changepf.add;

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

/**
 * Binds AddFagment2's views and routes the paizao click to its onClick.
 */
public class AddFagment2_ViewBinding implements Unbinder {
    private AddFagment2 target;

    private View view2131230919;

    @UiThread
    public AddFagment2_ViewBinding(final AddFagment2 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.paizao, "field 'mPaizao' and method 'onClick'");
        target.mPaizao = Utils.castView(view, R.id.paizao, "field 'mPaizao'", Button.class);
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFagment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaizao = null;
        target.mImg = null;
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

        view2131230919.setOnClickListener(null);
        view2131230919 = null;
    }
}
