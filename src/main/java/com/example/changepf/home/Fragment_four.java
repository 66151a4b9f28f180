/*
 * Screen with two emission-stage lookups: by plate number plus plate colour, and by vehicle model
 * plus registration date. The plate lookup posts JSON to GetStandardInfoByLicenseCode. The reply
 * is parsed into Bean_getGp, shown, and saved in the "text" SPUtils store for later screens. It
 * also starts a chain of IsUploadVeh and then IsHasAuthor calls that decide whether the report
 * entry tipChange stays visible. The field colorKey is shared by the colour buttons, both plate
 * requests and the stored "fcartype". EventBus delivers "shangbao" and "meiquanxian" messages
 * while the view exists: the fragment registers in onActivityCreated and unregisters in
 * onDestroyView.
 */
package com.example.changepf.home;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.example.changepf.utils.CustomPopWindow;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.HttpUtils3;
import com.example.changepf.utils.KeyboardUtil;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Fragment_four extends Fragment {
    @BindView(R.id.search_btn3)
    Button mSearchBtn3;
    @BindView(R.id.tipCxPF)
    TextView mTipCxPF;
    @BindView(R.id.tipCx)
    TextView mTipCx;
    @BindView(R.id.tipPf)
    TextView mTipPf;
    @BindView(R.id.tipRy)
    TextView mTipRy;
    @BindView(R.id.tipVin8)
    TextView mTipVin8;
    @BindView(R.id.tipCarNum)
    TextView mTipCarNum;
    @BindView(R.id.tipShuoming)
    TextView mTipShuoming;
    @BindView(R.id.select_line)
    LinearLayout mSelectLine;
    /**
     * Custom keyboard bound to the plate field. It is created in onActivityCreated, and onPause
     * calls it unguarded, so that creation must run first.
     */
    private KeyboardUtil mKeyboardUtil;
    private zhu_progress mProgress;
    @BindView(R.id.sp_city)
    Spinner mSpCity;
    @BindView(R.id.car_num)
    EditText mCarNum;
    @BindView(R.id.sp_type)
    Spinner mSpType;
    private String mCity;
    private String mCarCode;
    @BindView(R.id.chexing_name)
    EditText mChexingName;
    @BindView(R.id.chexing_date)
    TextView mChexingDate;

    @BindView(R.id.search_btn)
    Button mSearchBtn;
    @BindView(R.id.search_btn2)
    Button mSearchBtn2;
    @BindView(R.id.tipChange)
    TextView mTipChange;
    @BindView(R.id.chexing_line)
    LinearLayout mChexingLine;
    @BindView(R.id.tipGpf)
    TextView mTipGpf;
    @BindView(R.id.quanxianTip)
    TextView mQuanxianTip;
    /**
     * Plate colour code: "01" yellow, "02" blue, "99" other. It is sent as LICENSETYPE, turned
     * into a text label for IsUploadVeh, and saved as "fcartype".
     */
    private String colorKey="01";
    @BindView(R.id.main_tree)
    RelativeLayout mMainTree;
    Unbinder unbinder;
    @BindView(R.id.btn_huang)
    Button mBtnHuang;
    @BindView(R.id.btn_lan)
    Button mBtnLan;
    @BindView(R.id.btn_qita)
    Button mBtnQita;
    @BindView(R.id.btn_shiyong)
    Button mBtnShiyong;
    @BindView(R.id.btn_yewu)
    Button mBtnYewu;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, null);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextChangedListener.StringWatcher(mChexingName);
        mProgress=new zhu_progress(getActivity());
        mKeyboardUtil=new KeyboardUtil(getActivity(),mCarNum);
        // Hides the system soft input and shows the custom keyboard instead. It returns false so
        // the EditText still handles the touch itself, for focus and cursor placement.
        mCarNum.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(getActivity());
                // Rebuilds the keyboard if the field was cleared. That path also suppresses the
                // system input method before showing it.
                if(mKeyboardUtil==null){
                    mKeyboardUtil=new KeyboardUtil(getActivity(),mCarNum);
                    mKeyboardUtil.hideSoftInputMethod();
                    mKeyboardUtil.showKeyboard();
                }else {
                    mKeyboardUtil.showKeyboard();
                }
                return false;
            }
        });
        mChexingName.setTransformationMethod(new TransInformation());
        // A new view after a tab switch starts at "01" (yellow), matching the selected button.
        colorKey = "01";
        // Selects yellow by hand; defaultShowIndicator only deselects buttons and never selects
        // one.
        mBtnHuang.setSelected(true);

        //注册成为订阅者
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);   //register订阅者
        }
        // Saves the default colour at once, so "fcartype" matches the selection even if tipChange
        // is never clicked.
        SPUtils mSp = SPUtils.getInstance("text");
        mSp.put("fcartype", colorKey);

    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, so views and activities can be touched directly.
     * "shangbao" is posted by the confirm button of the non-high-emission popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageEvent event) {
        if("shangbao".equals(event.getMessage())){
            //上报
            Intent intent = new Intent();
            intent.setClass(getContext(), Shangbao_Activity.class);
            // Passes type "1", unlike the direct launch from tipChange, which starts
            // Shangbao_Activity with no extra.
            intent.putExtra("type","1");
            startActivity(intent);
        }
        if("meiquanxian".equals(event.getMessage())){
            //只能结果不能上报
            mTipChange.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes mKeyboardUtil was created in onActivityCreated.
        mKeyboardUtil.hideKeyboard();
    }

    /**
     * Clears the five stored vehicle fields first, so an empty reply or a failed parse cannot
     * leave data from the previous vehicle for later screens.
     */
    private void send_mes(){
        SPUtils mSp = SPUtils.getInstance("text");
        mSp.put("fcarnum", "");
        mSp.put("fvin", "");
        mSp.put("standard", "");
        mSp.put("fueltypet", "");
        mSp.put("fstandard", "");
        String carNum=mCarNum.getText().toString();
        if(carNum.isEmpty()){
            ToastUtils.showShort("请输入车牌号 ");
        }else {
            mProgress.showProgress();
            // Built by string concatenation. For example, plate "ABC123" with colorKey "02" gives
            // {"LICENSE":"ABC123","LICENSETYPE":"02"}. The plate is read untrimmed here, while
            // onClick checks the trimmed text.
            String json_data="{"
                    +"\"LICENSE\":\""
                    + carNum
                    +"\","
                    +"\"LICENSETYPE\":\""
                    +colorKey
                    +"\""
                    + "}";

            String[] keys = {"dataJson"};
            Object[] objects_value = {json_data};
            // Only a success callback is supplied. The progress dialog is dismissed there, and the
            // reply handling runs from there.
            new HttpUtils3(getActivity()).send_request("GetStandardInfoByLicenseCode",keys,objects_value, new HttpUtils3.callBack() {
                @Override
                public void sucess(String data) {
                    if(mProgress!=null){mProgress.dissmissProgress();}
                    handleReply(data);
                }
            });
        }
    }


    /**
     * Starts the upload-permission check before parsing, whatever the reply holds. It then parses
     * the reply, shows the plate, VIN, fuel and stage, and stores them. Any exception is printed
     * and the views stay as far as they got.
     */
    private void handleReply(String response) {
        try {
            //判断是否能上传数据
            getIsUpdate();
            Gson mGson=new Gson();
            Bean_getGp mBean = mGson.fromJson(response, Bean_getGp.class);
            Bean_getGp.ContentBean content = mBean.getContent();
            // Null content means no record. The result panel is hidden, the popup is shown and the
            // method returns, so the stored fields stay empty.
            if(content==null){
                mSelectLine.setVisibility(View.GONE);
                ToastUtils.showShort("没有记录");
                creatpop(R.layout.pop_view);
                return;
            }
            String license=content.getLicense();
            String vin6=content.getVin6();
            String standard=content.getStandard();
            String rlzl=content.getRlzl();
            //车牌,vin8,排放,燃油
            mSelectLine.setVisibility(View.VISIBLE);
            SPUtils mSp = SPUtils.getInstance("text");
            // These keys feed the report screens. send_mes has just cleared them, so a reply
            // without content leaves them empty.
            mSp.put("fcarnum", license);
            mSp.put("fvin", vin6);
            mSp.put("standard", standard);
            mSp.put("fueltypet", rlzl);

            mTipCarNum.setText(""+license);
            mTipVin8.setText(""+vin6);
            mTipRy.setText("("+rlzl+")");
            // This is the default text for any standard outside 1 to 6. In that case fstandard is
            // not written and stays as send_mes cleared it.
            mTipPf.setText("无数据");
            mTipGpf.setText("");
            // A null standard throws here. That happens after the fields are stored; the catch
            // below takes it, and the stage shows "无数据".
            switch (standard){
                case "1":mTipPf.setText("I");mSp.put("fstandard", "I");break;
                case "2":mTipPf.setText("II");mSp.put("fstandard", "II");break;
                case "3":mTipPf.setText("III");mSp.put("fstandard", "III");break;
                case "4":mTipPf.setText("IV");mSp.put("fstandard", "IV");break;
                case "5":mTipPf.setText("V");mSp.put("fstandard", "V");break;
                case "6":mTipPf.setText("VI");mSp.put("fstandard", "VI");break;
                default:break;
            }
            // The high-emission label is set for stages 1 to 3 with fuel "B柴油". Its text is read
            // back when tipChange is clicked. A non-numeric standard throws here, which the outer
            // catch swallows, so the label stays empty.
            if(Integer.parseInt(standard)<=3&&"B柴油".equals(rlzl)){
                mTipGpf.setText("高排放车辆");mTipGpf.setTextColor(getResources().getColor(R.color.red));
            }else {
                mTipGpf.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The model is upper-cased before sending, so "yx123" is sent as "YX123". The date is whatever
     * the picker wrote into chexing_date.
     */
    private void send_mes2(){
        String carNum=mChexingName.getText().toString().toUpperCase();
        String carData=mChexingDate.getText().toString();

        if(carNum.isEmpty()||carData.isEmpty()){
            ToastUtils.showShort("请输入车辆型号和注册日期");
        }else {
            // Clears the previous stage before the new request, so a failed reply does not leave
            // an old value beside the new model.
            mTipCxPF.setText("");
            mProgress.showProgress();
            String json_data="{"
                    +"\"CLXH\":\""
                    + carNum
                    +"\","
                    +"\"ZCRQ\":\""
                    + carData
                    +"\""
                    + "}";

            String[] keys = {"dataJson"};
            Object[] objects_value = {json_data};
            new HttpUtils3(getActivity()).send_request("GetStandardInfoByVehTypeNew",keys,objects_value, new HttpUtils3.callBack() {
                @Override
                public void sucess(String data) {
                    if(mProgress!=null){mProgress.dissmissProgress();}
                 if(data!=null&&!data.equals("")){
                     try {
                    JSONObject mJson = new JSONObject(data);
                     String result = mJson.getString("result");
                     String message = mJson.getString("message");

                     if(result.equals("success")){
                     JSONObject mObject = mJson.getJSONObject("content");
                     String standard = mObject.getString("standard");
                     String type = mObject.getString("type");
                         // "-" stays for any stage outside "1" to "6", or when the key is present
                         // but holds another value.
                         String pf="-";
                         switch (standard){
                             case "1":pf="I";break;
                             case "2":pf="II";break;
                             case "3":pf="III";break;
                             case "4":pf="IV";break;
                             case "5":pf="V";break;
                             case "6":pf="VI";break;
                             default:break;
                         }
                         mTipCx.setText(carNum);
                         mTipCxPF.setText(""+pf);
                         // A type of "date" means the server fell back to the stage's
                         // implementation date because the model had no match. That is why the
                         // explanation text differs.
                         if("date".equals(type)){
                             mTipShuoming.setText("车型无查询结果，基于排放标准实施日期查询");
                         }else {
                             mTipShuoming.setText("基于车型查询排放阶段");
                         }
                     }else {
                         ToastUtils.showShort("失败信息:" + message);
                     }
                 }catch (Exception e){
                     // The exception is turned into a string and dropped, so a malformed reply
                     // shows nothing and the progress dialog is already gone.
                     e.toString();
                 }
                 }else {
                     ToastUtils.showShort("失败!");
                 }
                }
            });
        }
    }

    //判断是否能上传数据
    private void getIsUpdate() {
        // Made visible before the reply arrives. Type "2" or the later permission check can then
        // hide it again.
        mTipChange.setVisibility(View.VISIBLE);
        String carNum=mCarNum.getText().toString();
        String carType="";
        // Sends a text label rather than the code used by send_mes. "01" gives 黄牌, "02" gives 蓝牌,
        // and "99" or anything else gives 其他.
        if("01".equals(colorKey)){
            carType="黄牌";
        }else if("02".equals(colorKey)){
            carType="蓝牌";
        }else {
            carType="其他";
        }
        String[] keys = {"LICENSE","LICENSETYPE"};
        Object[] objects_value = {carNum,carType};
        new HttpUtils1(getActivity()).send_request("IsUploadVeh", keys, objects_value, new HttpUtils1.callBack() {
            @Override
            public void sucess(String data) {
                if(mProgress!=null){mProgress.dissmissProgress();}

                if(data!=null&&!data.equals("")){
                    try {
                        JSONObject mJson = new JSONObject(data);
                        String result = mJson.getString("result");
                        String message = mJson.getString("errorMsg");

                        if(result.equals("success")){
                            Gson mGson = new Gson();
                            Bean_is_update mInfromBean1 = mGson.fromJson(data, Bean_is_update.class);
                            Bean_is_update.DataBean mDataBean = mInfromBean1.getData();
                            String type = mDataBean.getType();
                            //type为2时隐藏上报入口
                            if("2".equals(type)){
                                mTipChange.setVisibility(View.INVISIBLE);
                            }else {
                                // A phone value of "0" skips the permission check, so tipChange
                                // stays visible. Clicking it then sends the user to
                                // Yanzheng_Activity.
                                String phone  = SPUtils.getInstance("text").getString("phone");
                                if(!"0".equals(phone)){
                                    //查询是否有这个车辆信息的权限
                                    getPeopleType();
                                }
                            }
                        }else {
                            ToastUtils.showShort("失败信息:" + message);
                        }
                    }catch (Exception e){
                        e.toString();
                    }
                }else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }
    //查询是否有这个车辆信息的权限
    private void getPeopleType() {
        String phone  = SPUtils.getInstance("text").getString("phone");
        String[] keys = {"phone"};
        Object[] objects_value = {phone};
        new HttpUtils1(getActivity()).send_request("IsHasAuthor", keys, objects_value, new HttpUtils1.callBack() {
            @Override
            public void sucess(String data) {
                if(mProgress!=null){mProgress.dissmissProgress();}

                if(data!=null&&!data.equals("")){
                    try {
                        JSONObject mJson = new JSONObject(data);
                        String result = mJson.getString("result");
                        String message = mJson.getString("errorMsg");

                        if(result.equals("success")){
                            Gson mGson = new Gson();
                            Bean_is_update mInfromBean1 = mGson.fromJson(data, Bean_is_update.class);
                            Bean_is_update.DataBean mDataBean = mInfromBean1.getData();
                            String type = mDataBean.getType();
                            //type为1时显示上报入口,否则隐藏
                            if("1".equals(type)){
                                mTipChange.setVisibility(View.VISIBLE);
                            }else {
                                // GONE, unlike the INVISIBLE used elsewhere, also removes the
                                // space the view took in the layout.
                                mTipChange.setVisibility(View.GONE);
                            }
                        }else {
                            ToastUtils.showShort("失败信息:" + message);
                        }
                    }catch (Exception e){
                        e.toString();
                    }
                }else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are cleared. Unregistering here stops events reaching a
        // fragment whose views are gone.
        unbinder.unbind();
        //注销
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.search_btn, R.id.search_btn2, R.id.tipChange, R.id.chexing_date, R.id.search_btn3, R.id.btn_huang, R.id.btn_lan, R.id.btn_qita, R.id.btn_shiyong})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.search_btn:
                // send_mes repeats the empty check on the untrimmed text, so a plate of only
                // spaces is stopped here rather than there.
                String carNum=mCarNum.getText().toString().trim();
                if(carNum.isEmpty()){
                    ToastUtils.showShort("请输入车牌号 ");
                }else {
                    send_mes();
                }

                break;
            case R.id.search_btn2:
                // Toggles the model-and-date panel; it sends no request.
                if(mChexingLine.getVisibility()==View.VISIBLE){
                    mChexingLine.setVisibility(View.GONE);
                }else {
                    mChexingLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.search_btn3:
                send_mes2();

                break;
            case R.id.tipChange:
                SPUtils mSp = SPUtils.getInstance("text");
                String phone  = mSp.getString("phone");
                // Saves the current colour just before leaving, so the next screen reads the plate
                // type that is selected now.
                mSp.put("fcartype", colorKey);

                Intent intent = new Intent();
                if("0".equals(phone)){
                    mSp.put("valueKey","3");
                    intent.setClass(getActivity(), Yanzheng_Activity.class);
                    startActivity(intent);
                }else {
                    //是否为高排放车辆,"高排放车辆"
                    if("高排放车辆".equals(mTipGpf.getText().toString())){
                        intent.setClass(getActivity(), Shangbao_Activity.class);
                        startActivity(intent);
                    }else {
                        creatpop1(R.layout.pop_view);
                    }
                }
                break;

            case R.id.chexing_date:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so the picker's month index is shifted by one when
                // written. Index 2 with day 5 becomes "-3-5", with no zero padding.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        mChexingDate.setText(i+"-"+(i1+1)+"-"+i2);
                    }
                }, year, month, day);
                dialog.show();
                break;

            case R.id.btn_huang:
                colorKey="01";
                // Must run after colorKey changes, because defaultShowIndicator picks which
                // buttons to deselect from the new value.
                defaultShowIndicator();
                mBtnHuang.setSelected(true);
                break;
            case R.id.btn_lan:
                colorKey="02";
                defaultShowIndicator();
                mBtnLan.setSelected(true);
                break;
            case R.id.btn_qita:
                colorKey="99";
                defaultShowIndicator();
                mBtnQita.setSelected(true);
                break;
            case R.id.btn_shiyong:
                // Opens Fuzhu_activity1 and leaves colorKey and the selected button as they are.
                Intent intent1=new Intent();
                intent1.setClass(getActivity(), Fuzhu_activity1.class);
                startActivity(intent1);
                break;
        }
    }
    /**
     * Deselects the two colour buttons other than the one matching colorKey; the caller selects
     * the chosen one. An unknown key changes nothing.
     */
    private void defaultShowIndicator() {
        switch (colorKey){
            case "01":mBtnLan.setSelected(false);
                mBtnQita.setSelected(false);
                break;
            case "02":mBtnHuang.setSelected(false);
                mBtnQita.setSelected(false);
                    break;
            case "99":mBtnHuang.setSelected(false);
                mBtnLan.setSelected(false);
                break;
            default:break;
        }

    }
    /**
     * Shows the "no vehicle found" popup centred over main_tree. It is built non-focusable and
     * with outside touch turned off, and its buttons do nothing beyond dismissing it.
     */
    private void creatpop(int layoutId) {
        View inflate = LayoutInflater.from(getActivity()).inflate(layoutId, null);//获取布局视图
        //创建并显示popWindow
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(inflate)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(mMainTree, Gravity.CENTER, 0, 0);

        handleListView(popWindow, inflate);
    }

    /**
     * Both buttons only dismiss, so the popup is purely informational.
     */
    private void handleListView(CustomPopWindow popWindow, View view) {
        TextView mTextView1= view.findViewById(R.id.text1);
        mTextView1.setText("没有查询到车辆信息,请核实车辆信息");
        Button btn3 = view.findViewById(R.id.btn3);
        Button btn4 = view.findViewById(R.id.btn4);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Uses the same layout as creatpop, but handleListView1 gives its first button a confirm
     * action.
     */
    private void creatpop1(int layoutId) {
        View inflate = LayoutInflater.from(getActivity()).inflate(layoutId, null);//获取布局视图
        //创建并显示popWindow
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(inflate)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(mMainTree, Gravity.CENTER, 0, 0);

        handleListView1(popWindow, inflate);
    }

    /**
     * Confirmation popup for reporting a vehicle that is not high-emission.
     */
    private void handleListView1(CustomPopWindow popWindow, View view) {
        TextView mTextView1= view.findViewById(R.id.text1);
        mTextView1.setText("这个是非高排放车辆,是否确定新增");
        Button btn3 = view.findViewById(R.id.btn3);
        Button btn4 = view.findViewById(R.id.btn4);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before posting, so the popup is gone when the subscriber starts
                // Shangbao_Activity.
                popWindow.dismiss();
                EventBus.getDefault().post(new MessageEvent("shangbao"));
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }
}
