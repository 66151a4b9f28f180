/*
 * Screen for reporting one vehicle. It fills read-only fields from the "text" SPUtils store and
 * loads a city/area list into two linked spinners. The user captures two photos through TakePhoto,
 * and on submit a Bean_add_carinfo is serialized to JSON with both photos as Base64 and sent as
 * "HighVehUpload". When launched with the "type" extra "2", it first asks "IsHasAuthor" and shows
 * a no-permission pop-up unless the reply's type is "1". Spinner listeners set mCityCode and
 * mAreaCode, takeSuccess sets mIconPath1 and mIconPath2, and mType tells takeSuccess which slot a
 * capture fills.
 */
package com.example.changepf.home;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.changepf.R;
import com.example.changepf.add.Bean_add_carinfo;
import com.example.changepf.home_serch.ImageFactory;
import com.example.changepf.utils.CustomPopWindow;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Extends TakePhotoActivity so that capture results come back through takeSuccess. getTakePhoto
 * supplies the TakePhoto instance that onViewClicked calls.
 */
public class Shangbao_Activity extends TakePhotoActivity {

    /**
     * Created lazily and cached by getTakePhoto.
     */
    private TakePhoto takePhoto;
    private zhu_progress mProgress;
    private SPUtils mSp;
    /**
     * Code of the city chosen in mSp1, sent as CITYNAME. It stays null until the first city
     * selection arrives.
     */
    private String mCityCode;
    /**
     * Code of the area chosen in mSp2, sent as AREANAME. The city listener resets it to null
     * before the area spinner reports a selection.
     */
    private String mAreaCode;
    private int mKey = 2;
    /**
     * Both paths stay "" until takeSuccess stores a capture. update_mes refuses to submit while
     * either one is empty.
     */
    private String mIconPath2 = "";
    private String mIconPath1 = "";
    /**
     * Slot for the next capture result: 1 for image1 and 2 for image2. It starts at 0, so
     * takeSuccess ignores a result that comes before either image is clicked.
     */
    private int mType;


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toggle)
    TextView mToggle;
    @BindView(R.id.xip1)
    TextView mXip1;
    @BindView(R.id.xip2)
    TextView mXip2;
    @BindView(R.id.xip3)
    TextView mXip3;
    @BindView(R.id.xip4)
    TextView mXip4;
    @BindView(R.id.xip5)
    EditText mXip5;
    @BindView(R.id.xip6)
    EditText mXip6;
    @BindView(R.id.xip8)
    EditText mXip8;
    @BindView(R.id.xip9)
    TextView mXip9;
    @BindView(R.id.imgLin)
    LinearLayout mImgLin;
    @BindView(R.id.image1)
    ImageView mImage1;
    @BindView(R.id.image_look1)
    ImageView mImageLook1;
    @BindView(R.id.image2)
    ImageView mImage2;
    @BindView(R.id.image_look2)
    ImageView mImageLook2;
    @BindView(R.id.sp1)
    Spinner mSp1;
    @BindView(R.id.sp2)
    Spinner mSp2;
    @BindView(R.id.nextTip2)
    Button mNextTip2;
    @BindView(R.id.mainac)
    LinearLayout mMainac;


    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shngabao);
        // Binding must follow setContentView, because ButterKnife looks the fields up in the
        // inflated layout.
        mUnbinder =  ButterKnife.bind(this);

        mProgress = new zhu_progress(this);

        // The store name must match the one the fields below were saved under; a missing key shows
        // whatever SPUtils returns for it.
        mSp = SPUtils.getInstance("text");

        //获取上传信息
        String standard = mSp.getString("standard");
        String fcartype1 = mSp.getString("fcartype");

        // Turns the stored code into a label. update_mes later reads this label text, not the
        // code, and sends it as LICENSETYPE. For example, "02" is shown and sent as "蓝牌", and any
        // other code becomes "其他".
        if ("01".equals(fcartype1)) {
            mXip2.setText("黄牌");
        } else if ("02".equals(fcartype1)) {
            mXip2.setText("蓝牌");
        } else {
            mXip2.setText("其他");
        }
        mXip1.setText(mSp.getString("fcarnum"));
        mXip3.setText(mSp.getString("fvin"));
        // The "国" prefix is only for display. update_mes sends the separate "standard" key, not
        // this text.
        mXip4.setText("国" + mSp.getString("fstandard"));
        // This field only shows the stored phone. The submitted UPLOADPERSONNAME comes from the
        // editable mXip8.
        mXip9.setText(mSp.getString("phone"));

        String type = getIntent().getStringExtra("type");
        // Only the exact extra "2" triggers the permission check. A missing extra is null, and
        // "2".equals(null) is false, so the check is skipped.
        if ("2".equals(type)) {
            getPeopleType();
        }

        // The city list is requested on every creation, whether or not the permission check ran.
        try {
            get_mes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the stored phone as the single "phone" parameter of "IsHasAuthor". A "success" result
     * is parsed into Bean_is_update, and any data type other than "1" opens the no-permission
     * pop-up. That pop-up's buttons both post "meiquanxian" and close the screen.
     */
    private void getPeopleType() {

        // The callback dismisses the progress indicator first, before any branch, so it goes away
        // on success, server failure and empty replies alike.
        mProgress.showProgress();

        String phone = SPUtils.getInstance("text").getString("phone");
        String[] module = new String[]{"phone"};
        Object[] params = new Object[]{phone};
        new HttpUtils1(this).send_request("IsHasAuthor", module, params, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {

                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }

                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String datas = jsonObject.getString("result");
                        String message = jsonObject.getString("errorMsg");
                        if (datas.equals("success")) {
                            Gson gson = new Gson();
                            Bean_is_update bean_is_update = gson.fromJson(result, Bean_is_update.class);
                            String type = bean_is_update.getData().getType();
                            // The type "1" keeps the screen usable. "0", any other value or null
                            // opens the pop-up, because "1".equals(null) is false.
                            if (!"1".equals(type)) {
                                creatpop1(R.layout.pop_view);
                            }
                        } else {
                            ToastUtils.showShort("失败信息:" + message);
                        }

                    } catch (Exception e) {
                        // JSON or Gson errors are turned into a string and dropped, so the user
                        // sees no message for them.
                        String e1 = e.toString();
                    }
                } else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }

    //判断是否可以上报
    private void getIsUpdate() {

        // Sends the displayed plate text and plate-type label as LICENSE and LICENSETYPE to
        // "IsUploadVeh".
        mProgress.showProgress();

        String license = mXip1.getText().toString();
        String licensetype = mXip2.getText().toString();

        String[] module = new String[]{"LICENSE", "LICENSETYPE"};
        Object[] params = new Object[]{license, licensetype};
        new HttpUtils1(this).send_request("IsUploadVeh", module, params, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {

                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }

                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String datas = jsonObject.getString("result");
                        String message = jsonObject.getString("errorMsg");
                        if (datas.equals("success")) {
                            Gson gson = new Gson();
                            Bean_is_update bean_is_update = gson.fromJson(result, Bean_is_update.class);
                            String type = bean_is_update.getData().getType();
                            // The test is the reverse of getPeopleType's: here the type "1" is
                            // what opens the no-permission pop-up.
                            if ("1".equals(type)) {
                                creatpop1(R.layout.pop_view);
                            }
                        } else {
                            ToastUtils.showShort("失败信息:" + message);
                        }

                    } catch (Exception e) {
                        String e1 = e.toString();
                    }
                } else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }

    /**
     * Requests "GetCityArea" with one "data" parameter set to "". In the reply, list holds the
     * cities and childrenlist holds every area in one flat list, with each area linked to a city
     * by parentCode.
     */
    private void get_mes() throws Exception {

        String[] module = new String[]{"data"};
        Object[] params = new Object[]{""};
        new HttpUtils1(this).send_request("GetCityArea", module, params, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {

                // The reply handling follows the same pattern as the other requests: a "result" of
                // "success" means use data, and anything else shows errorMsg in a toast.
                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }

                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String datas = jsonObject.getString("result");
                        String message = jsonObject.getString("errorMsg");
                        if (datas.equals("success")) {
                            Gson gson = new Gson();
                            Bean_city_area bean_city_area = gson.fromJson(result, Bean_city_area.class);
                            final List<Bean_city_area.DataBean.ListBean> list = bean_city_area.getData().getList();
                            final List<Bean_city_area.DataBean.ChildrenlistBean> childrenlist = bean_city_area.getData().getChildrenlist();

                            // One list object is shared by every city selection. It is cleared and
                            // refilled each time, and the area adapter receives this same object.
                            final ArrayList<Bean_city_area.DataBean.ChildrenlistBean> childrenlistBeans = new ArrayList<>();
                            final Spinner_adapter_city vocData1 = new Spinner_adapter_city(Shangbao_Activity.this);
                            mSp1.setAdapter(vocData1);
                            vocData1.setDatas(list);
                            vocData1.notifyDataSetChanged();

                            // Android's Spinner also calls onItemSelected for its initial position
                            // once an adapter is set. That lets the first city's areas load
                            // without any user action.
                            mSp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Bean_city_area.DataBean.ListBean item = (Bean_city_area.DataBean.ListBean) vocData1.getItem(position);
                                    mCityCode = item.getCode();

                                    // A city with an empty code returns here, before mAreaCode is
                                    // reset. mSp2 keeps the previous city's adapter, and mAreaCode
                                    // keeps its old value.
                                    if (mCityCode == null || mCityCode.isEmpty()) {
                                        ToastUtils.showShort("城市编码为空");
                                        return;
                                    }

                                    childrenlistBeans.clear();
                                    // Linear filter over all areas. For example, city code "A"
                                    // with area parentCodes "A", "B", "A" leaves two areas in
                                    // childrenlistBeans.
                                    for (int i = 0; i < childrenlist.size(); i++) {
                                        if (mCityCode.equals(childrenlist.get(i).getParentCode())) {
                                            childrenlistBeans.add(childrenlist.get(i));
                                        }
                                    }

                                    // A new adapter and listener are installed on every city
                                    // change. mAreaCode is cleared and set again only when the area
                                    // spinner reports a selection, so a city with no areas sends
                                    // none.
                                    mAreaCode = null;
                                    final Spinner_adapter_area vocData2 = new Spinner_adapter_area(Shangbao_Activity.this);
                                    mSp2.setAdapter(vocData2);
                                    vocData2.setDatas(childrenlistBeans);
                                    vocData2.notifyDataSetChanged();


                                    mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // The cast matches the ChildrenlistBean entries that
                                            // were passed to vocData2.setDatas.
                                            Bean_city_area.DataBean.ChildrenlistBean item = (Bean_city_area.DataBean.ChildrenlistBean) vocData2.getItem(position);
                                            // Overwritten on every area change, so the last
                                            // selection is the one submitted.
                                            mAreaCode = item.getCode();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            ToastUtils.showShort("失败信息:" + message);
                        }

                    } catch (Exception e) {
                        String e1 = e.toString();
                    }
                } else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }

    public void back_finish(View view) {
        // Closes the screen without submitting anything.
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        if (mType == 1) {
            mIconPath1 = image.getOriginalPath();
            Glide.with(Shangbao_Activity.this).load(mIconPath1).centerCrop().into(mImage1);
        }
        if (mType == 2) {
            mIconPath2 = image.getOriginalPath();
            Glide.with(Shangbao_Activity.this).load(mIconPath2).centerCrop().into(mImage2);
        }
    }

    @OnClick({R.id.image1, R.id.image2, R.id.image_look1, R.id.image_look2, R.id.nextTip2})
    public void onViewClicked(View view) {
        // A new timestamped target under the external storage "tempz" folder is built on every
        // bound click, including submit. The parent directory is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/tempz/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        switch (view.getId()) {
            case R.id.image1:
                takePhoto.onPickFromCapture(imageUri);
                // mType is set after the capture starts. takeSuccess reads it when the result
                // comes back, so the value is in place by then.
                mType = 1;
                break;
            case R.id.image2:
                takePhoto.onPickFromCapture(imageUri);
                mType = 2;
                break;
            case R.id.nextTip2:
                try {
                    // The IOException is only logged. update_mes shows its own toasts for missing
                    // photos and server replies.
                    update_mes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Collects the form, requires both photos, and builds the vehicle record, where most fields
     * are fixed "" or 0. It Base64-encodes the photos into URL4 and URL5, serializes with Gson,
     * and posts "HighVehUpload". A "success" reply opens the "提交成功" pop-up, which finishes the
     * screen.
     */
    private void update_mes() throws IOException {
        String license = mXip1.getText().toString().trim();
        String fcartype = mXip2.getText().toString().trim();
        String fvin = mXip3.getText().toString().trim();
        // The stored standard code is sent here, not the "国"-prefixed text shown in mXip4.
        String standard = mSp.getString("standard");

        String companyname = mXip5.getText().toString().trim();
        String oragnization = mXip6.getText().toString().trim();
        String phone = mXip8.getText().toString().trim();

        // Both photos are required. For example, capturing only image1 leaves mIconPath2 as "", so
        // a toast appears and nothing is sent.
        if ((mIconPath1 == null || mIconPath1.isEmpty()) || (mIconPath2 == null || mIconPath2.isEmpty())) {
            ToastUtils.showShort("图片不全,请检查后在提交...");
            return;
        }

        //上报高排车
        Bean_add_carinfo bean_add_carinfo = new Bean_add_carinfo();
        Bean_add_carinfo.VehInfoBean vehInfoBean = new Bean_add_carinfo.VehInfoBean();
        vehInfoBean.setLICENSE(license);
        vehInfoBean.setLICENSETYPE(fcartype);
        vehInfoBean.setVIN6(fvin);
        vehInfoBean.setVEHICLETYPE("");
        vehInfoBean.setOWNER(companyname);
        vehInfoBean.setADDRESS("");
        vehInfoBean.setUSETYPE("");
        vehInfoBean.setVEHICLEMODEL("");
        vehInfoBean.setVIN("");
        vehInfoBean.setFDJBH("");
        vehInfoBean.setREGISTERDATE("");
        vehInfoBean.setFILENO("");
        vehInfoBean.setSEATING("");
        vehInfoBean.setGVM(0);
        vehInfoBean.setUM(0);
        vehInfoBean.setAL(0);
        vehInfoBean.setOVERALLDIMENSIOn("");
        vehInfoBean.setTM(0);
        // Concatenating with "" turns a null from the store into the text "null" rather than a
        // null field.
        vehInfoBean.setFUELTYPE("" + mSp.getString("fueltypet"));
        // The user id goes on the outer bean, not on VehInfoBean.
        bean_add_carinfo.setUserID(mSp.getString("userid"));
        vehInfoBean.setSB("");
        vehInfoBean.setREMARK("");
        vehInfoBean.setCREATETIME("");
        vehInfoBean.setSTANDARD(standard);
        vehInfoBean.setVEHID("");
        vehInfoBean.setVEHTYPE("");
        vehInfoBean.setURL3("");
        vehInfoBean.setURL1("");
        vehInfoBean.setURL2("");
        // Key 2 selects the scaled JPEG path. If decoding fails, the result is "", and that empty
        // string is still sent.
        String baseStr4 = GetPotoshopBase64(2, mIconPath1);

        String baseStr5 = GetPotoshopBase64(2, mIconPath2);

        vehInfoBean.setURL4(baseStr4);
        vehInfoBean.setURL5(baseStr5);
        vehInfoBean.setCOMPANYNAME(oragnization);
        vehInfoBean.setCITYNAME(mCityCode);
        // mAreaCode can still be null here. Gson's default settings leave null fields out of the
        // JSON.
        vehInfoBean.setAREANAME(mAreaCode);
        vehInfoBean.setUPLOADPERSONNAME(phone);
        bean_add_carinfo.setVehInfo(vehInfoBean);

        Gson gson = new Gson();
        String bean_add_str = gson.toJson(bean_add_carinfo);
        // Progress is shown only after both images are encoded, and the callback dismisses it.
        mProgress.showProgress();

        String[] module = new String[]{"data"};
        Object[] params = new Object[]{bean_add_str};
        new HttpUtils1(this).send_request("HighVehUpload", module, params, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {

                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }

                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String datas = jsonObject.getString("result");
                        String message = jsonObject.getString("errorMsg");
                        if (datas.equals("success")) {
                            ToastUtils.showShort("成功!");
                            // The success pop-up's buttons both dismiss it and finish the
                            // activity.
                            creatpop(R.layout.pop_view);
                        } else {
                            ToastUtils.showShort("失败信息:" + message);
                        }

                    } catch (Exception e) {
                        String e1 = e.toString();
                    }
                } else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }


    @Override
    public TakePhoto getTakePhoto() {

        // The TakePhotoImpl is wrapped through TakePhotoInvocationHandler, and that proxy is
        // cached so every caller gets the same instance.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * 将生成的图片缩放到指定的大小并转化为base64编码的字符串
     *
     * @param key      1代表不缩放,2：代表缩放
     * @param filepath 原图的路径
     * @return 缩放后的图片的base64编码
     */
    private String GetPotoshopBase64(int key, String filepath) {
        // A key other than 1 or 2 falls through the switch and returns this "".
        String result = "";
        switch (key) {
            // 将原始图片转换成base64编码
            case 1:
                try {
                    // Key 1 encodes the file's raw bytes with no scaling. A missing or unreadable
                    // file returns "".
                    File file = new File(filepath);
                    FileInputStream inputStream = new FileInputStream(file);
                    byte[] buffer = new byte[(int) file.length()];
                    inputStream.read(buffer);
                    result = Base64.encodeToString(buffer, Base64.DEFAULT);
                    inputStream.close();
                    return result;
                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }
            case 2:
                try {
                    ImageFactory imageFactory = new ImageFactory(Shangbao_Activity.this);
                    // The bitmap from ImageFactory.ratio is re-encoded as JPEG at quality 60.
                    // Base64.DEFAULT inserts line breaks into the encoded text, and a null bitmap
                    // returns "".
                    Bitmap bMap = imageFactory.ratio(filepath, 800f, 1000f);
                    if (bMap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bMap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                        result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        baos.flush();
                        baos.close();
                        return result;
                    } else
                        return "";
                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }
        }
        return result;
    }


    private void creatpop(int res) {
        // The pop-up is not focusable and ignores outside touches, so only its two buttons close
        // it. It is centred over mMainac.
        View contentView = LayoutInflater.from(this).inflate(res, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(mMainac, Gravity.CENTER, 0, 0);
        handleListView(customPopWindow, contentView);


    }

    /**
     * Sets the message to "提交成功". Both buttons do the same thing: dismiss the pop-up and finish
     * the screen.
     */
    private void handleListView(final CustomPopWindow popWindow, View view) {
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText("提交成功");

        Button btn_cancel = (Button) view.findViewById(R.id.btn3);
        Button btn_ok = (Button) view.findViewById(R.id.btn4);

        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        finish();
                    }
                }
        );

        btn_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        finish();
                    }
                }
        );
    }

    private void creatpop1(int res) {
        // Uses the same layout as creatpop, but handleListView1 wires the buttons for the
        // no-permission case.
        View contentView = LayoutInflater.from(this).inflate(res, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(mMainac, Gravity.CENTER, 0, 0);
        handleListView1(customPopWindow, contentView);


    }

    /**
     * Sets the "您没有权限" message. Both buttons post a "meiquanxian" MessageEvent to the default
     * EventBus, which any registered subscriber receives, and then finish the screen.
     */
    private void handleListView1(final CustomPopWindow popWindow, View view) {
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText("您没有权限");

        Button btn_cancel = (Button) view.findViewById(R.id.btn3);
        Button btn_ok = (Button) view.findViewById(R.id.btn4);

        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        EventBus.getDefault().post(new MessageEvent("meiquanxian"));
                        finish();
                    }
                }
        );

        btn_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        EventBus.getDefault().post(new MessageEvent("meiquanxian"));
                        finish();
                    }
                }
        );
    }
}
