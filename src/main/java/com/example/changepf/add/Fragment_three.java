/*
 * Shows a screen whose confirm button reads the saved "phone" entry from the "text" preferences
 * store and opens one of two activities depending on it. The view is inflated and bound in
 * onCreateView, and that binding is released in onDestroyView.
 */
package com.example.changepf.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.R;
import com.example.changepf.Yanzheng_Activity;
import com.example.changepf.utils.zhu_progress;

public class Fragment_three extends Fragment {

    private View mView;
    private String colorKey = "0";
    private zhu_progress mProgress;


    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_three, null);
        // Must follow inflation, because binding looks up queren_btn inside mView; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgress = new zhu_progress(getActivity());
    }

    @OnClick(R.id.queren_btn)
    public void onViewClicked() {
        SPUtils spUtils= SPUtils.getInstance("text");
        String phone = spUtils.getString("phone");
        Intent intent = new Intent();
        // "0" means the phone number has not been verified yet
        if ("0".equals(phone)) {
            // Written to the same "text" store only on this branch, before the screen launches.
            spUtils.put("valueKey","2");
            intent.setClass(getActivity(), Yanzheng_Activity.class);
        } else {
            // Any stored value other than exactly "0" takes this branch.
            intent.setClass(getActivity(), AddCarInfo_activity.class);
        }
        startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per bind; a second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
