/*
 * Looks up a vehicle by licence plate, plate colour and the last 8 VIN characters, then shows and
 * stores the first match. Colour buttons set colorKey, which the search request and the saved
 * record both read. A search click is validated in onClick, then send_mes builds a JSON parameter
 * and posts it to the GetVehInfoForCorrect interface through HttpUtils2. handleReply parses the
 * reply with Gson and fills the result panel and the "text" preferences. If no record comes back,
 * it opens a popup instead. Plate entry uses a custom KeyboardUtil rather than the system
 * keyboard. Other buttons open further activities.
 */
package com.example.changepf.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.changepf.R;
import com.example.changepf.Yanzheng_Activity;
import com.example.changepf.home_serch.Bean_getPFhomeSelect;
import com.example.changepf.home_serch.CheckInfo_activity;
import com.example.changepf.home_serch.Fuzhu_activity2;
import com.example.changepf.utils.AlphabetReplaceMethod;
import com.example.changepf.utils.CustomPopWindow;
import com.example.changepf.utils.HttpUtils2;
import com.example.changepf.utils.KeyboardUtil;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;

import java.util.List;

public class Fragment_one extends Fragment  {


    /**
     * These fields are filled by ButterKnife.bind in onCreateView and released in onDestroyView;
     * they are valid only between those two calls.
     */
    @BindView(R.id.sp_type)
    Spinner mSpType;
    @BindView(R.id.btn_huang)
    Button mBtnHuang;
    @BindView(R.id.btn_lan)
    Button mBtnLan;
    @BindView(R.id.btn_qita)
    Button mBtnQita;
    @BindView(R.id.car_num)
    EditText mCarNum;
    @BindView(R.id.search_btn)
    Button mSearchBtn;
    @BindView(R.id.tipCarNum)
    TextView mTipCarNum;
    @BindView(R.id.tipVin8)
    TextView mTipVin8;
    @BindView(R.id.tipPf)
    TextView mTipPf;
    @BindView(R.id.tipRy)
    TextView mTipRy;
    @BindView(R.id.tipChange)
    TextView mTipChange;
    @BindView(R.id.btn_yewu)
    Button mBtnYewu;
    @BindView(R.id.btn_shiyong)
    Button mBtnShiyong;
    @BindView(R.id.select_line)
    LinearLayout mSelectLine;
    @BindView(R.id.main_tree)
    RelativeLayout mMainTree;
    @BindView(R.id.vin6)
    EditText mVin6;
    @BindView(R.id.sp_city)
    Spinner mSpCity;

    Unbinder unbinder;
    /**
     * Created in onActivityCreated because it needs the host activity; shown before each request
     * and dismissed in the success callback.
     */
    private zhu_progress mProgress;
    private KeyboardUtil mKeyboardUtil;
    /**
     * Plate-colour code sent as Licensetype and saved as cartype: "2" for btn_huang, "1" for
     * btn_lan, "9" for btn_qita.
     */
    private String colorKey = "2";
    private String mCarCode;
    private String mCity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_one, null);

        // The returned Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgress = new zhu_progress(getActivity());

        // The custom keyboard types into mCarNum only; mVin6 keeps the system keyboard.
        mKeyboardUtil = new KeyboardUtil(getActivity(), mCarNum);
        // A TransformationMethod changes only the displayed text, so getText still returns what
        // was typed. That is why send_mes and onClick upper-case the VIN themselves.
        mVin6.setTransformationMethod(new AlphabetReplaceMethod());
        //隐藏系统默认键盘
        mCarNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(getActivity());

                if (mKeyboardUtil == null) {
                    mKeyboardUtil = new KeyboardUtil(getActivity(), mCarNum);
                    mKeyboardUtil.hideSoftInputMethod();
                    mKeyboardUtil.showKeyboard();
                } else {
                    mKeyboardUtil.showKeyboard();
                }
                return false;
            }
        });
        // Touching the VIN field hides the custom plate keyboard so it does not cover the system
        // keyboard. Returning false keeps normal touch handling.
        mVin6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mKeyboardUtil.hideKeyboard();
                return false;
            }
        });
        //每次切换之后默认为黄色
        colorKey = "2";
        // btn_huang is the button for colorKey "2", so the selection shown matches the value just
        // set.
        mBtnHuang.setSelected(true);
        mVin6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyboardUtil.hideKeyboard();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the custom keyboard so it does not stay on screen while the fragment is not in
        // front.
        mKeyboardUtil.hideKeyboard();

    }


    /**
     * Sends the values untrimmed, though onClick has already rejected blank input after trimming.
     * Example: plate A12345, blue selected and VIN text ab12cd34 give
     * {"License":"A12345","Licensetype":"1","vin8":"AB12CD34"}.
     */
    private void send_mes() {
        // The result panel is hidden before the request, so a previous vehicle's data is not shown
        // while waiting or after a failed reply.
        mSelectLine.setVisibility(View.GONE);//结果面板先隐藏
        String carNum = mCarNum.getText().toString();
        String vin6 = mVin6.getText().toString();
        String vin6Upper = vin6.toUpperCase();
        if (carNum.isEmpty()) {
            ToastUtils.showShort("请输入车牌号 ");
            return;
        }
        if (vin6.isEmpty()) {

            ToastUtils.showShort("请输入vin后8位号");
            return;
        }
        mProgress.showProgress();

        String dataJson="{";
        dataJson=dataJson+"\"License\":\""+carNum+"\",";
        dataJson=dataJson+"\"Licensetype\":\""+colorKey+"\",";
        dataJson=dataJson+"\"vin8\":\""+vin6Upper+"\"";
        dataJson=dataJson+"}";

        String interFaceName = "GetVehInfoForCorrect";
        String[] parameterKey = {"dataJson"};
        Object[] parameterValue = {dataJson};

        HttpUtils2 mHttpUtils = new HttpUtils2(getActivity());
        mHttpUtils.send_request(interFaceName, parameterKey, parameterValue, new HttpUtils2.callBack() {
            @Override
            public void sucess(String data) {
                if (mProgress != null)
                    mProgress.dissmissProgress();

                handleReply(data);
            }
        });

    }

    /**
     * Any parse failure is caught, including a null bean from an empty reply that fails on
     * getContent, and shown as a toast asking the user to check the plate and VIN.
     */
    private void handleReply(String json) {
        try {
            Gson gson = new Gson();
            Bean_getPFhomeSelect bean_gpfhs = gson.fromJson(json, Bean_getPFhomeSelect.class);
            List<Bean_getPFhomeSelect.ContentBean> content = bean_gpfhs.getContent();
            //判断查询到的数据是否为空
            if (content == null || content.size() == 0) {
                ToastUtils.showShort("没有记录");
                creatpop(R.layout.pop_view);
            } else {
                mSelectLine.setVisibility(View.VISIBLE);
                // Only the first record is used, even when the reply holds several.
                Bean_getPFhomeSelect.ContentBean contentBean = content.get(0);
                String carNum = contentBean.getLICENSE();
                String vin = contentBean.getVIN();
                String standardt = contentBean.getSTANDARDT();
                String fueltypet = contentBean.getFUELTYPET();
                String standard = contentBean.getSTANDARD();

                //往sp放数据
                SPUtils txtSP = SPUtils.getInstance("text");
                txtSP.put("carnum", carNum);
                //保存车牌颜色
                txtSP.put("cartype", colorKey);
                txtSP.put("vin", vin);
                txtSP.put("standard", standard);


                String vin8;
                // Cleared first, so a short VIN leaves no earlier vehicle's vin8 on screen or in
                // preferences.
                mTipVin8.setText("");
                txtSP.put("vin8", "");
                if (!TextUtils.isEmpty(vin)) {
                    // For a 17-character VIN this keeps characters 10 to 17. With a shorter or
                    // empty VIN, mTipVin8 and "vin8" stay empty.
                    if (vin.length() >= 8) {
                        vin8 = vin.substring(vin.length() - 8, vin.length());
                        mTipVin8.setText("" + vin8);
                        txtSP.put("vin8", "" + vin8);
                    }
                }

                // Concatenating with "" makes a null field show as the text null instead of
                // throwing.
                mTipCarNum.setText("" + carNum);
                mTipPf.setText("" + standardt);
                mTipRy.setText("(" + fueltypet + ")");

            }
        } catch (Exception e) {
            ToastUtils.showShort("请检查车牌和vin后8位是否正确");
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every bound click arrives here and is dispatched by view id.
     */
    @OnClick({R.id.btn_huang, R.id.btn_lan, R.id.btn_qita, R.id.search_btn, R.id.tipChange, R.id.btn_shiyong})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each colour case deselects the other two buttons through defaultShowIndicator, then
            // selects its own, so exactly one colour stays highlighted.
            case R.id.btn_huang:
                colorKey = "2";
                defaultShowIndicator();
                mBtnHuang.setSelected(true);
                break;
            case R.id.btn_lan:
                colorKey = "1";
                defaultShowIndicator();
                mBtnLan.setSelected(true);
                break;
            case R.id.btn_qita:
                colorKey = "9";
                defaultShowIndicator();
                mBtnQita.setSelected(true);
                break;
            case R.id.search_btn:
                String carNum = mCarNum.getText().toString().trim();
                String vin6 = mVin6.getText().toString().trim().toUpperCase();

                if (carNum.isEmpty()) {
                    ToastUtils.showShort("请输入车牌号 ");
                    return;
                }
                if (vin6.isEmpty()) {
                    ToastUtils.showShort("请输入vin后8位号");
                    return;
                }

                send_mes();

                break;
            // A stored phone value of "0" leads to Yanzheng_Activity and sets valueKey to "1". Any
            // other value, including a missing key, leads to CheckInfo_activity.
            case R.id.tipChange:

                SPUtils changPhone = SPUtils.getInstance("text");
                String vsion = changPhone.getString("phone");
                Intent vsionIntent = new Intent();
                if ("0".equals(vsion)) {
                    changPhone.put("valueKey", "1");
                    vsionIntent.setClass(getActivity(), Yanzheng_Activity.class);

                } else {
                    vsionIntent.setClass(getActivity(), CheckInfo_activity.class);
                }
                startActivity(vsionIntent);

                break;
            case R.id.btn_shiyong:
                Intent intent = new Intent();
                intent.setClass(getActivity(), Fuzhu_activity2.class);
                startActivity(intent);

                break;

        }
    }

    /**
     * Deselects the two colour buttons that do not match colorKey and leaves the selection to the
     * caller. An unknown colorKey changes nothing.
     */
    private void defaultShowIndicator() {
        switch (colorKey) {
            case "2":
                mBtnLan.setSelected(false);
                mBtnQita.setSelected(false);

                break;
            case "1":
                mBtnHuang.setSelected(false);
                mBtnQita.setSelected(false);
                break;
            case "9":
                mBtnHuang.setSelected(false);
                mBtnLan.setSelected(false);
                break;
        }

    }

    //创建pop
    private void creatpop(int layoutRes) {
        View popupView = LayoutInflater.from(getActivity()).inflate(layoutRes, null);
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).
                setView(popupView).
                        setFocusable(false).
                        setOutsideTouchable(false).

                        create().
                showAtLocation(mMainTree, Gravity.CENTER, 0, 0);

        //处理popWindow 显示内容
        handleListView(customPopWindow, popupView);

    }


    /**
     * Sets the message saying no vehicle information was found and asking the user to add it. Both
     * buttons only dismiss the popup.
     */
    private void handleListView(final CustomPopWindow poppassage, View contentView) {
        //处理popWindow显示内容

        TextView text = (TextView) contentView.findViewById(R.id.text1);
        text.setText("没有查询到车辆信息,请新增车辆信息");
        Button btn3 = (Button) contentView.findViewById(R.id.btn3);
        Button btn4 = (Button) contentView.findViewById(R.id.btn4);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poppassage.dismiss();

            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poppassage.dismiss();

            }
        });
    }
}
