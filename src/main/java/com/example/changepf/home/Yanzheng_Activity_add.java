/*
 * Runs a phone verification screen. Tapping send_mes checks the number, then asks the server
 * through IsHasAuthor whether it may proceed. A data type of "1" starts a 60-second countdown and
 * calls SendSMS, and a success reply reveals the code field; any other type posts a "meiquanxian"
 * event and closes the screen. Tapping btn_yanzheng calls DoLogin. On success, the phone and
 * userid are saved to the SPUtils store "text", and the stored valueKey picks the next screen. The
 * countdown label also acts as the gate that stops repeat SMS requests.
 */
package com.example.changepf.home;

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
import com.example.changepf.R;
import com.example.changepf.add.AddCarInfo_activity;
import com.example.changepf.easy_back_bean;
import com.example.changepf.home_serch.Bean_login;
import com.example.changepf.home_serch.CheckInfo_activity;
import com.example.changepf.utils.BaseActivity;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Yanzheng_Activity_add extends BaseActivity {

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
    /**
     * The progress indicator is shown only around the IsHasAuthor request and is dismissed when
     * its reply arrives.
     */
    private zhu_progress mProgress;
    /**
     * Created once in onCreate and started from the IsHasAuthor reply; its label text is what
     * getPeopleType checks before sending.
     */
    private CountDownTimer mTimer;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng);
        mUnbinder = ButterKnife.bind(this);
        // The code field stays hidden until SendSMS answers with result "success".
        mYanzhengCode.setVisibility(View.GONE);
        mProgress = new zhu_progress(this);
        // Runs 60000 ms in total and ticks every 1000 ms.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms left shows 42 seconds.
                mSendMes.setText("还剩" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restoring this exact text re-enables sending, because getPeopleType compares the
                // label against it.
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
                String num = mPhoneNum.getText().toString();
                // RegexUtils.isMobileExact must accept the number before any request is made.
                if (!RegexUtils.isMobileExact(num)) {//验证是否是手机号
                    ToastUtils.showShort("请检测手机号码是否正确");
                } else {
                    getPeopleType(num);

                }
                break;
            case R.id.btn_yanzheng:
                // The keyboard is hidden before the code is checked, whatever the result.
                KeyboardUtils.hideSoftInput(this);

                String yanzheng_code = mYanzhengCode.getText().toString();
                // An empty code does nothing here; send_login rechecks both fields and shows its
                // own prompts.
                if (yanzheng_code.isEmpty() || yanzheng_code == null) {
                } else {
                    send_login();
                }
                break;
        }
    }

    private int mKey = 2;

    /* 先判断是否有权限*/
    private void getPeopleType(String num) {
        // Shows the progress indicator; the callback dismisses it before it looks at the reply.
        mProgress.showProgress();
        // The keys and values arrays are parallel, so "phone" is paired with num.
        String[] strings = {"phone"};
        Object[] objects = {num};
        final HttpUtils1 utils1 = new HttpUtils1(this);
        HttpUtils1.callBack callBack = new HttpUtils1.callBack() {
            @Override
            public void sucess(String response) {
                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }
                // A null or empty reply only shows a generic failure toast.
                if (response == null || response.equals("")) {
                    ToastUtils.showShort("失败!");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws if "result" or "errorMsg" is missing, which leads to
                        // the catch below.
                        String result = jsonObject.getString("result");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (result.equals("success")) {

                            Bean_is_update bean_person = new Gson().fromJson(response, Bean_is_update.class);
                            String type = bean_person.getData().getType();
                            // Only the type "1" continues; any other value, including null, takes
                            // the no-permission branch.
                            if ("1".equals(type)) {
                                // While counting down, the label shows the remaining seconds.
                                // Repeat taps pass the permission check but start no new SMS.
                                if ("发送验证码".equals(mSendMes.getText().toString())) {
                                    // The timer starts before the SMS request, so the countdown
                                    // runs even if SendSMS fails.
                                    mTimer.start();
                                    send_mes();
                                }
                            } else {
                                ToastUtils.showLong("您没有相关权限");
                                // Tells EventBus subscribers the check was refused, then closes
                                // this screen.
                                EventBus.getDefault().post(new MessageEvent("meiquanxian"));
                                finish();
                            }
                        } else {
                            ToastUtils.showShort("失败信息:" + errorMsg);

                        }
                    } catch (Exception e) {
                        String message = e.toString();
                    }
                }
            }
        };

        utils1.send_request("IsHasAuthor", strings, objects, callBack);
    }



    /* 验证码发送*/
    private void send_mes() {

        // The field is read again and rechecked rather than taking the number from getPeopleType.
        final String phone = mPhoneNum.getText().toString();
        if (!RegexUtils.isMobileExact(phone)) {//验证是否是手机号
            ToastUtils.showShort("请检测手机号码是否正确");
            return;
        }
        // The number is inserted without escaping after passing the mobile check; 13800138000
        // gives {"phoneNumber":"13800138000"} once the brace is appended.
        String json = "{\"phoneNumber\":\"" + phone + "\"";

        json += "}";

        // The whole JSON text travels as the one parameter "data".
        String[] keys = {"data"};
        Object[] values = {json};
        final HttpUtils1 userHttpUtils = new HttpUtils1(this);
        final HttpUtils1.callBack calback = new HttpUtils1.callBack() {
            @Override
            public void sucess(String response) {
                handleReply(response);
            }


        };
        userHttpUtils.send_request("SendSMS", keys, values, calback);


    }

    private void handleReply(String response) {

        try {
            final Gson gson = new Gson();
            // A null or empty reply makes fromJson return null, so getResult throws into the
            // catch.
            easy_back_bean easy_back_bean = gson.fromJson(response, com.example.changepf.easy_back_bean.class);
            String result = easy_back_bean.getResult();

            if ("success".equals(result)) {
                mYanzhengCode.setVisibility(View.VISIBLE);
            } else {
                String message = easy_back_bean.getMessage();
                // Prefixing "" turns a null message into the text "null".
                ToastUtils.showShort("" + message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*登录*/
    private void send_login() {
        final String phone = mPhoneNum.getText().toString();
        final String code = mYanzhengCode.getText().toString();
        if (!RegexUtils.isMobileExact(phone)) {//验证是否是手机号
            ToastUtils.showShort("请检测手机号码是否正确");
            return;
        }

        // A missing code stops the login with a prompt.
        if (code == null || code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // JSONObject.quote wraps the code in quotes and escapes it; code 12a gives "code":"12a".
        String json = " {\"phoneNumber\":\"" + phone + "\",\"code\":" + JSONObject.quote(code) + "}";


        String[] keys = {"data"};
        Object[] values = {json};
        final HttpUtils1 userHttpUtils = new HttpUtils1(this);
        final HttpUtils1.callBack calback = new HttpUtils1.callBack() {
            @Override
            public void sucess(String response) {
                handleLoginReply(response);
            }


        };
        userHttpUtils.send_request("DoLogin", keys, values, calback);

    }

    private void handleLoginReply(String response) {
        try {
            Gson gson = new Gson();
            Bean_login bean_login = gson.fromJson(response, Bean_login.class);
            String result = bean_login.getResult();
            if ("success".equals(result)) {
                ToastUtils.showShort("验证成功");
                // The phone and userid are stored before routing, so the next screen can read them
                // from the "text" store.
                SPUtils spuUtils = SPUtils.getInstance("text");
                spuUtils.put("phone", "" + mPhoneNum.getText().toString());
                spuUtils.put("userid", "" + bean_login.getData().getUserid());

                // valueKey is set elsewhere in the same store. SPUtils returns "" when it is
                // absent, which falls through to the event branch.
                String valueKey = spuUtils.getString("valueKey");
                if ("1".equals(valueKey)) {
                    Intent intent = new Intent(this, CheckInfo_activity.class);
                    startActivity(intent);
                } else if ("2".equals(valueKey)) {
                    Intent intent = new Intent(this, AddCarInfo_activity.class);
                    startActivity(intent);
                } else {
                    // Without a known valueKey, subscribers are told access was granted instead of
                    // a new screen opening.
                    EventBus.getDefault().post(new MessageEvent("youquanxian"));
                    finish();
                }

                // Closes this screen after a successful login, so it is not left on the back
                // stack.
                finish();
            } else {
                // On failure the server's errorMsg is shown, and the screen stays open for another
                // try.
                String errorMsg = bean_login.getErrorMsg();
                ToastUtils.showShort("" + errorMsg);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

}
