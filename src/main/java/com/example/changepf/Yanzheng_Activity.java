/*
 * Implements a phone login with a verification code. The send link checks the number, starts a
 * 60-second countdown and posts SendSMS; the code field becomes visible only after a "success"
 * reply. The verify button posts DoLogin with the phone and code. On success it stores the phone
 * and userid in the "text" preferences, then opens the next screen based on the stored "valueKey"
 * and closes itself. The countdown label doubles as state: a new code can be sent only while it
 * shows its idle text.
 */
package com.example.changepf;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.changepf.add.AddCarInfo_activity;
import com.example.changepf.home.Shangbao_Activity;
import com.example.changepf.home_serch.Bean_login;
import com.example.changepf.home_serch.CheckInfo_activity;
import com.example.changepf.utils.BaseActivity;
import com.example.changepf.utils.HttpUtils1;
import com.google.gson.Gson;

public class Yanzheng_Activity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.send_mes)
    TextView mSendMes;
    @BindView(R.id.yanzheng_code)
    EditText mYanzhengCode;
    @BindView(R.id.btn_yanzheng)
    Button mBtnYanzheng;
    private Unbinder mUnbinder;
    private int mKey = 2;
    private CountDownTimer mTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng);
        mUnbinder = ButterKnife.bind(this);

        // The code field stays hidden until handleReply sees a successful SendSMS reply.
        mYanzhengCode.setVisibility(View.GONE);
        // The countdown runs 60000 ms and ticks every 1000 ms. The label uses integer seconds, so
        // 45500 ms left shows 45.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendMes.setText("还剩"+millisUntilFinished/1000+"秒");
            }

            @Override
            public void onFinish() {
                // Restoring this exact text is what lets the check in onClick allow sending again.
                mSendMes.setText("发送验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown goes on while the screen is hidden and stops once it is gone.
        mTimer.cancel();
        mUnbinder.unbind();
    }

    public void back_finish(View view) {
        finish();
    }

    @OnClick({R.id.send_mes, R.id.btn_yanzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_mes:
                // An invalid number is rejected before the timer starts, so it neither locks the
                // button nor sends a request.
                if (!RegexUtils.isMobileExact(mPhoneNum.getText().toString())){
                    ToastUtils.showShort("请检测手机号码是否正确");
                    return;
                }
                // While counting down the label shows the remaining seconds, so repeated taps send
                // nothing.
                if ("发送验证码".equals(mSendMes.getText().toString())){
                    // The timer starts before the request. A failed reply still blocks resending
                    // until the 60 seconds pass.
                    mTimer.start();
                    send_mes();
                }
                break;
            case R.id.btn_yanzheng:
                KeyboardUtils.hideSoftInput(this);
                String yanzmes = mYanzhengCode.getText().toString();
                if (yanzmes.isEmpty()||yanzmes==null){

                }else {
                    send_login();
                }
                break;
        }
    }

    private void send_mes() {
        String phoneNum = mPhoneNum.getText().toString();
        if (!RegexUtils.isMobileExact(phoneNum)){
            ToastUtils.showShort("请检测手机号码是否正确");
            return;
        }
        // For 13800000000 the payload becomes {"phoneNumber":"13800000000"}.
        String data = "{\"phoneNumber\":\""+phoneNum+"\"" ;
        data +="}";
        // The JSON goes out as one parameter named "data", and the reply string is passed to
        // handleReply.
        new HttpUtils1(this).send_request("SendSMS", new String[]{"data"}, new Object[]{data},new HttpUtils1.callBack(){
            @Override
            public void sucess(String obj) {
                handleReply(obj);
            }
        });
    }

    /**
     * Parse errors are printed and swallowed, which leaves the code field hidden.
     */
    private void handleReply(String obj) {
        try {
            Gson gson = new Gson();
            easy_back_bean easy_back_bean = gson.fromJson(obj,com.example.changepf.easy_back_bean.class);
            if ("success".equals(easy_back_bean.getResult())){
                mYanzhengCode.setVisibility(View.VISIBLE);
            }else {
                // The "" prefix turns a null message into the text "null" instead of throwing.
                ToastUtils.showShort(""+easy_back_bean.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }





    private void send_login() {
        String phoneNum = mPhoneNum.getText().toString();
        String yanzheng_code = mYanzhengCode.getText().toString();
        if (!RegexUtils.isMobileExact(phoneNum)){
            ToastUtils.showShort("请检测手机号码是否正确");
            return;
        }
         if (yanzheng_code==null||yanzheng_code.isEmpty()){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // For phone 13800000000 and code 1234 the payload becomes
        // {"phoneNumber":"13800000000","code":"1234"}.
        String data = " {\"phoneNumber\":\""+phoneNum+"\",\"code\":\""+yanzheng_code+"\"}";
        new HttpUtils1(this).send_request("DoLogin", new String[]{"data"}, new Object[]{data},new HttpUtils1.callBack(){

            @Override
            public void sucess(String obj) {
                handleLoginReply(obj);
            }
        });

    }


    private void handleLoginReply(String obj) {
        try {
            Gson gson = new Gson();
            Bean_login bean_login = gson.fromJson(obj,Bean_login.class);
            if ("success".equals(bean_login.getResult())){
                ToastUtils.showShort("验证成功");
                SPUtils sputi = SPUtils.getInstance("text");
                sputi.put("phone", mPhoneNum.getText().toString());
                // userid is stored as text. If getData() returns null, the exception is caught
                // below and no screen opens.
                sputi.put("userid",""+bean_login.getData().getUserid());
                String valueKey = sputi.getString("valueKey");
                Intent intent;
                // valueKey "1" opens CheckInfo_activity and "2" opens AddCarInfo_activity. Any
                // other value, including an empty one, opens Shangbao_Activity with type "2".
                if ("1".equals(valueKey)){
                    intent = new Intent(this, CheckInfo_activity.class);
                }else if ("2".equals(valueKey)){
                    intent = new Intent(this, AddCarInfo_activity.class);
                }else {
                    intent = new Intent(this, Shangbao_Activity.class);
                    intent.putExtra("type","2");
                }
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back does not return to
                // the login.
                finish();
            }else {
               ToastUtils.showShort(""+bean_login.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }



}
