package com.example.changepf.home;

import android.os.Bundle;
import android.view.View;

import com.example.changepf.R;
import com.example.changepf.utils.BaseActivity;

/**
 * Usage help of the emission lookup tab (Fragment_four).
 */
public class Fuzhu_activity1 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhu1);
    }

    public void back_finish(View view) {
        finish();
    }
}
