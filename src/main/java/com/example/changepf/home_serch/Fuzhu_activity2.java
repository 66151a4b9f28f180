package com.example.changepf.home_serch;

import android.os.Bundle;
import android.view.View;

import com.example.changepf.R;
import com.example.changepf.utils.BaseActivity;

/**
 * Usage help of the correction lookup tab (Fragment_one).
 */
public class Fuzhu_activity2 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhu2);
    }

    public void back_finish(View view) {
        finish();
    }
}
