/*
 * Wraps one ProgressDialog built at construction with a fixed loading message that cannot be
 * cancelled. Callers show it and later dismiss the same instance.
 */
package com.example.changepf.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class zhu_progress {
    Context context;
    private ProgressDialog mPro;

    public zhu_progress(Context context) {
        this.context = context;
        //创建进度条对象
        mPro = new ProgressDialog(this.context);
        //设置消息
        mPro.setMessage("正在加载....");
        //设置不可取消
        mPro.setCancelable(false);
    }

    //显示进度条
    public void showProgress() {
        mPro.show();
    }

    //关闭进度条
    public void dissmissProgress() {
        // The dialog is dismissed only while it is showing, so an extra dismiss call, or one made
        // before showProgress, does nothing.
        if (mPro.isShowing()&&mPro!=null) {
            mPro.dismiss();
        }
    }

}
