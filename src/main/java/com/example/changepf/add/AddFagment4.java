/*
 * Shows the vehicle and licence details saved in the SPUtils store named text and sends them to
 * the server as a new vehicle record. After onActivityCreated opens the store and the progress
 * dialog, getInfo copies the stored strings and picture paths into the bound views. The nextTip2
 * button runs update_mes, which checks the required keys, builds a Bean_add_carinfo, serializes it
 * with Gson and posts it as the data parameter of AddVeh2021. A success reply opens a popup whose
 * two buttons both close the hosting activity. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.example.changepf.add;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.changepf.R;
import com.example.changepf.home_serch.Bean_get_statusWithUpdata;
import com.example.changepf.home_serch.ImageFactory;
import com.example.changepf.utils.CustomPopWindow;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

public class AddFagment4 extends Fragment {
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.xip1)
    TextView mXip1;
    @BindView(R.id.xip2)
    TextView mXip2;
    @BindView(R.id.xip3)
    TextView mXip3;
    @BindView(R.id.xip4)
    TextView mXip4;
    @BindView(R.id.xip5)
    TextView mXip5;
    @BindView(R.id.xip6)
    TextView mXip6;
    @BindView(R.id.xip7)
    TextView mXip7;
    @BindView(R.id.xip8)
    TextView mXip8;
    @BindView(R.id.xip9)
    TextView mXip9;
    @BindView(R.id.xip10)
    TextView mXip10;
    @BindView(R.id.tip1)
    TextView mTip1;
    @BindView(R.id.tip2)
    TextView mTip2;
    @BindView(R.id.tip3)
    TextView mTip3;
    @BindView(R.id.tip4)
    TextView mTip4;
    @BindView(R.id.tip5)
    TextView mTip5;
    @BindView(R.id.tip6)
    TextView mTip6;
    @BindView(R.id.tip7)
    TextView mTip7;
    @BindView(R.id.tip8)
    TextView mTip8;
    @BindView(R.id.tip9)
    TextView mTip9;
    @BindView(R.id.tip10)
    TextView mTip10;
    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.img3)
    ImageView mImg3;
    @BindView(R.id.imgLin)
    LinearLayout mImgLin;
    @BindView(R.id.nextTip2)
    Button mNextTip2;
    @BindView(R.id.mainac)
    LinearLayout mMainac;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after which
     * every bound view field is null.
     */
    Unbinder unbinder;
    private int mType;
    private TakePhoto takePhoto;
    @BindView(R.id.tip11)
    TextView mTip11;
    @BindView(R.id.img4)
    ImageView mImg4;
    private String mIconPath0 = "";
    /**
     * Store named text that all entered and recognised values are read from; it is null until
     * onActivityCreated runs, so getInfo and update_mes must not be called before then.
     */
    private SPUtils mSp;
    /**
     * Shown while the upload request is pending and dismissed at the start of the response
     * callback.
     */
    private zhu_progress mProgress;

    private String mIconPath1 = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root of fragment_add4 are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_add4, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgress=new zhu_progress(getActivity());
        mSp = SPUtils.getInstance("text");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Checks the stored values in a fixed order and stops at the first missing one with a toast,
     * so each tap reports one problem. The order is: the three required photos, the two plate
     * readings, then vehicle type, owner, model, VIN and registration date. Address, use type,
     * engine number and the mTip fields are sent without being checked.
     */
    private void update_mes() throws IOException {
        if (mSp.getString("mIconPath1") == null || mSp.getString("mIconPath1").isEmpty()) {
            ToastUtils.showShort("车身图片不全,请检查后拍照在提交...");
            return;
        }
        if (mSp.getString("mIconPath2") == null || mSp.getString("mIconPath2").isEmpty()) {
            ToastUtils.showShort("行驶证正页图片不全,请检查后拍照在提交...");
            return;
        }
        if (mSp.getString("mIconPath3") == null || mSp.getString("mIconPath3").isEmpty()) {
            ToastUtils.showShort("行驶证副页图片不全,请检查后拍照在提交...");
            return;
        }
        String mXip11 = mSp.getString("mXip1");//车牌
        String mTip12 = mSp.getString("mTip1");//车牌
        if (mXip11 == null || mXip11.isEmpty() ) {
            ToastUtils.showShort("车牌号码识别出错,请检查...");
            return;
        }
        if ( mTip12 == null || mTip12.isEmpty()) {
            ToastUtils.showShort("车牌号码识别出错,请检查...");
            return;
        }
        // The mismatch check applies only when the first plate reading is not exactly 8 characters
        // long. An 8-character mXip1 passes even if it differs from mTip1, while a 7-character one
        // must equal it.
        if ( mXip11.length() !=8 && !mXip11.equals(mTip12)) {
            ToastUtils.showShort("车牌号码识别正页和副页不一致,请检查...");
            return;
        }
        String mXip2 = mSp.getString("mXip2");//车辆类型
        String mXip3 = mSp.getString("mXip3");//所有人
        String mXip6 = mSp.getString("mXip6");//品牌型号
        String mXip7 = mSp.getString("mXip7");//车架号
        String mXip9 = mSp.getString("mXip9");//注册日期
        String mTip11 = mSp.getString("mTip11");//燃料类型
        if (mXip2 == null || mXip2.isEmpty()) {
            ToastUtils.showShort("车辆类型识别出错,请检查...");
            return;
        }
        if (mXip3 == null || mXip3.isEmpty()) {
            ToastUtils.showShort("所有人识别出错,请检查...");
            return;
        }
        if (mXip6 == null || mXip6.isEmpty()) {
            ToastUtils.showShort("品牌型号识别出错,请检查...");
            return;
        }
        if (mXip7 == null || mXip7.isEmpty()) {
            ToastUtils.showShort("vin识别出错,请检查...");
            return;
        }
        if (mXip9 == null || mXip9.isEmpty()) {
            ToastUtils.showShort("注册日期识别出错,请检查...");
            return;
        }
        Bean_add_carinfo in=new Bean_add_carinfo();
        Bean_add_carinfo.VehInfoBean info=new Bean_add_carinfo.VehInfoBean();

        info.setLICENSE(mSp.getString("mXip1"));   //牌照号
        info.setVEHICLETYPE(mSp.getString("mXip2"));   //车辆类型
        info.setOWNER(mSp.getString("mXip3"));   //所有人
        info.setADDRESS(mSp.getString("mXip4"));   //住址
        info.setUSETYPE(mSp.getString("mXip5"));   //使用性质
        info.setVEHICLEMODEL(mSp.getString("mXip6"));   //品牌型号
        info.setVIN(mSp.getString("mXip7"));   //vin
        info.setFDJBH(mSp.getString("mXip8"));   //发动机号码
        info.setREGISTERDATE(mSp.getString("mXip9"));   //注册日期
        info.setFILENO(mSp.getString("mTip2"));  //档案编号
        info.setSEATING(mSp.getString("mTip3"));  //核载人数
        // Weights go through getStringToInt, so a stored value such as 1500kg is sent as 1500, and
        // anything that does not parse becomes 0.
        info.setGVM( getStringToInt(mSp.getString("mTip4")));  //总质量
        info.setUM( getStringToInt(mSp.getString("mTip5")));     //空车质量
        info.setAL(getStringToInt(mSp.getString("mTip6")));
        info.setOVERALLDIMENSIOn( mSp.getString("mTip7"));
        info.setTM(getStringToInt( mSp.getString("mTip8")));  //核定载质量

        info.setFUELTYPE(mSp.getString("mTip11")+"");

        in.setUserID(mSp.getString("userid"));
        info.setSB("");
        info.setREMARK("");
        info.setCREATETIME("");
        info.setSTANDARD("");
        // Vehicle id and type come from the keys wcarId and wvehType, which the checks above do
        // not require.
        info.setVEHID(mSp.getString("wcarId"));   //车辆ID
        info.setVEHTYPE(mSp.getString("wvehType"));

        // Photo slots are not filled in order: mIconPath1 goes to URL3, mIconPath2 to URL1 and
        // mIconPath3 to URL2. The optional mIconPath4 fills URL4, or an empty string is sent when
        // it is absent.
        String picpath2=mSp.getString("mIconPath1");
        String picpath3=mSp.getString("mIconPath2");
        String picpath4=mSp.getString("mIconPath3");
        String picpath5=mSp.getString("mIconPath4");
        if (picpath5==null||picpath5.isEmpty()) info.setURL4(""); else info.setURL4(picpath5);
        info.setURL3(picpath2);
        info.setURL1(picpath3);
        info.setURL2(picpath4);
        in.setVehInfo(info);
        Gson gson = new Gson();
        String json = gson.toJson(in);
        // The progress dialog is shown only after every check has passed, so an early return never
        // leaves it open.
        mProgress.showProgress();

        String names[] = {"data"};
        Object values[] = {json};
        HttpUtils1 httpUtils = new HttpUtils1(getActivity());
        // The callback hides the progress dialog before reading the reply; a null or empty body
        // shows a generic failure toast.
        httpUtils.send_request("AddVeh2021", names, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String data) {
                if (mProgress!=null)mProgress.dissmissProgress();
                if (data != null && !data.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Both result and errorMsg must be present, since JSONObject.getString
                        // throws when a key is missing; that exception is caught below and no
                        // further message is shown.
                        String result = jsonObject.getString("result");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (result.equals("success")) {
                            ToastUtils.showShort("成功!");
                            // Only a result equal to success opens the confirmation popup; any
                            // other value shows errorMsg in a long toast.
                            creatpop(R.layout.pop_view);
                        } else {
                            ToastUtils.showLong("失败信息:" + errorMsg);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                } else {
                    ToastUtils.showShort("失败!");
                }

            }
        });

    }

    /**
     * Removes every occurrence of kg and parses the rest as a base-ten int. It returns 0 for null,
     * empty or unparseable input, so 1500kg gives 1500, while 1.5 or 1 500 gives 0.
     */
    public int getStringToInt(String info){
        int i = 0;
        if (info!=null&&!info.isEmpty()){

             String mstr = info.replace("kg","");
            try {
                i = Integer.parseInt(mstr);
            } catch (Exception e) {
                // 非数字时返回0
            }
            return i;
        }else {return 0;}
    }

    /**
     * Fills the text views and the four image views from the same keys that update_mes later
     * sends. It needs both the bound views and mSp, so it only works between onActivityCreated and
     * onDestroyView.
     */
    public void getInfo(Bean_get_statusWithUpdata data, int key){
        mXip1.setText(mSp.getString("mXip1"));
        mXip2.setText(mSp.getString("mXip2"));
        mXip3.setText(mSp.getString("mXip3"));
        mXip4.setText(mSp.getString("mXip4"));
        mXip5.setText(mSp.getString("mXip5"));
        mXip6.setText(mSp.getString("mXip6"));
        mXip7.setText(mSp.getString("mXip7"));
        mXip8.setText(mSp.getString("mXip8"));
        mXip9.setText(mSp.getString("mXip9"));
        mXip10.setText(mSp.getString("mXip10"));

        mTip1.setText(mSp.getString("mTip1"));
        mTip2.setText(mSp.getString("mTip2"));
        mTip3.setText(mSp.getString("mTip3"));
        mTip4.setText(mSp.getString("mTip4"));
        mTip5.setText(mSp.getString("mTip5"));
        mTip6.setText(mSp.getString("mTip6"));
        mTip7.setText(mSp.getString("mTip7"));
        mTip8.setText(mSp.getString("mTip8"));
        mTip9.setText(mSp.getString("mTip9"));
        mTip10.setText(mSp.getString("mTip10"));
        mTip11.setText(mSp.getString("mTip11")); //燃料种类

        setImage(mImg1,mSp.getString("mIconPath1"));
        setImage(mImg2,mSp.getString("mIconPath2"));
        setImage(mImg3,mSp.getString("mIconPath3"));
        setImage(mImg4,mSp.getString("mIconPath4"));

    }

    /**
     * An empty path leaves the image view as it was; otherwise Glide loads the path
     * centre-cropped, with the request tied to this fragment's lifecycle.
     */
    private void setImage(ImageView img, String path) {
        if (!path.isEmpty()) {
            Glide.with(this).load(path).centerCrop().into(img);
        }
    }

    /**
     * Inflates the given layout and shows it centred over mMainac, not focusable and not dismissed
     * by outside touches, so the user has to use one of its buttons.
     */
    private void creatpop(int id) {
        View contentView = LayoutInflater.from(getActivity()).inflate(id, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(mMainac, Gravity.CENTER, 0, 0);

        handleListView(customPopWindow, contentView);

    }
    /**
     * Sets the review message and gives both buttons the same action: dismiss the popup and finish
     * the host activity.
     */
    private void handleListView(CustomPopWindow customPopWindow, final View contentView) {
        TextView textView = contentView.findViewById(R.id.text1);
        textView.setText("提交审核后，将会30-60分钟完成审核，请耐心等待。");
        Button btnfu = contentView.findViewById(R.id.btn3);
        Button btnzheng = contentView.findViewById(R.id.btn4);
        btnfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dismiss();
                getActivity().finish();
            }
        });
        btnzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dismiss();
                getActivity().finish();
            }
        });





    }

    /**
     * Returns a picture as a Base64 string. Code 1 reads the whole file unchanged. Code 2 asks
     * ImageFactory.ratio for a bitmap, passing 800 and 1000 as its size arguments, and re-encodes
     * it as JPEG at quality 60. Any other code, a null bitmap or a read failure yields an empty
     * string.
     */
    private String GetPotoshopBase64(int code, String picname) {
        ByteArrayOutputStream baos = null;
        String picBase64 = "";

        switch (code) {
            case 1:   //不裁图
                try {
                    //将文件转化为字节数据
                    File file = new File(picname);
                    FileInputStream inputFile = new FileInputStream(file);
                    // The buffer is sized from file.length(), cast to int, and filled by a single
                    // read call.
                    byte[] buffer = new byte[(int) file.length()];
                    inputFile.read(buffer);
                    //转换为Base64字符串
                    picBase64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                    inputFile.close();
                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }
                break;
            case 2:   //裁图
                try {

                    ImageFactory factory = new ImageFactory(getActivity());

                    Bitmap bitmap = factory.ratio(picname, 800f, 1000f);
                    if (bitmap != null) {
                        baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                        byte[] bytes = baos.toByteArray();
                        picBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        // 关闭流
                        baos.flush();
                        baos.close();
                    }
                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }
                break;

        }
        return picBase64;
    }



    /**
     * Only nextTip2 leads to an action: the three image clicks fall through with none, and an
     * IOException from update_mes is only printed.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.nextTip2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                break;
            case R.id.img2:
                break;
            case R.id.img3:
                break;
            case R.id.nextTip2:
                try {
                    update_mes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
