/*
 * Lets the user take a picture with the CameraActivity screen from com.baidu.ocr, uploads it, and
 * runs RecognizeService.recVehicleLicense on it. The recognized fields fill eleven TextViews and
 * matching entries in the "text" SPUtils store. A click on paizao starts the camera with an output
 * path chosen from zhukey3. onActivityResult rebuilds that path, stores it in filestr, calls
 * sendPic and then starts recognition. zhukey3 is read when the activity is created and advanced
 * only when a recognition result arrives, so each recognized capture moves on to a new path.
 * AddInfo sends the image and bean to the server only once filestr is set and the plate and VIN
 * tail match stored values.
 */
package com.example.changepf.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.changepf.R;
import com.example.changepf.baidutool.FileUtil;
import com.example.changepf.baidutool.RecognizeService;
import com.example.changepf.home_serch.Bean_add_xingshizheng;
import com.example.changepf.home_serch.Bean_addxingshizheng_back;
import com.example.changepf.home_serch.Bean_get_statusWithUpdata;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhotoFragment;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddFagment3 extends TakePhotoFragment {
    /**
     * The same request code is passed to startActivityForResult in onClick and checked in
     * onActivityResult; if the two differ, the camera result is ignored.
     */
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;

    @BindView(R.id.paizao)
    Button mPaizao;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.imgLin)
    LinearLayout mImgLin;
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
    @BindView(R.id.tip11)
    TextView mTip11;
    @BindView(R.id.nextTip)
    Button mNextTip;
    @BindView(R.id.nextTip2)
    Button mNextTip2;
    Unbinder unbinder;
    /**
     * Absolute path of the last captured picture. It stays empty until a camera result arrives,
     * and while it is empty AddInfo only shows a toast and sendPic does nothing.
     */
    private String filestr = "";
    private zhu_progress mProgress;
    private SPUtils mSp;
    private String imgurl;
    /**
     * Request body for AddInfo. It is created in onActivityCreated, and VIN8, userid, the image
     * and BEFOREPF are written into it just before sending.
     */
    private Bean_add_xingshizheng mBean_add_xingshizheng;
    /**
     * Passed to FileUtil.getSaveFile to pick the capture path. It is persisted under the key
     * zhukey3 in the "text" preferences.
     */
    public int zhukey3;

    public void getInfo(Bean_get_statusWithUpdata mBean, int nexttype) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {// 初始化视图
        View rootView = inflater.inflate(R.layout.fragment_add3, null);
        // Wires the @BindView fields and the @OnClick handler to this view; the returned Unbinder
        // has to be kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityResult, sendPic and the recognition callback all use mSp and mProgress, so
        // they depend on this method having run first.
        mProgress = new zhu_progress(getActivity());
        mBean_add_xingshizheng = new Bean_add_xingshizheng();
        mSp = SPUtils.getInstance("text");
        // Example: with nothing stored, zhukey3 starts at 20000. After two recognition results the
        // stored value is 20002, and the next capture uses 20002.
        zhukey3 = mSp.getInt("zhukey3", 20000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.paizao,//点击拍摄按钮
            R.id.img, R.id.nextTip, R.id.nextTip2})
    public void onClick(View view) {
        SPUtils.getInstance("text");
        // img and nextTip reach an empty break, and nextTip2 has no case, so only paizao starts
        // any work here.
        switch (view.getId()) {
            case R.id.img:
            case R.id.nextTip:
                break;
            case R.id.paizao:
                Intent paizao = new Intent(getActivity(), CameraActivity.class);
                // Tells the camera where to write the picture. onActivityResult asks getSaveFile
                // again with the same zhukey3, because zhukey3 only changes later, in the
                // recognition callback.
                paizao.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getActivity().getApplicationContext(), zhukey3).getAbsolutePath());
                paizao.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(paizao, REQUEST_CODE_VEHICLE_LICENSE);
                break;

        }
    }

    /**
     * Sends the captured image and the bean to the "SaveImg1" call. It first checks that a picture
     * exists, then that the bean's LICENSE equals the stored carnum and that the last 8 characters
     * of its VIN equal the stored vin8. If either check fails, it only shows a toast.
     */
    private void AddInfo() throws IOException {
        if (filestr != null && !filestr.isEmpty()) {
            SPUtils spUtils = SPUtils.getInstance("text");
            String userid = spUtils.getString("userid");
            // The string concatenation turns a null VIN into the text "null". That is 4
            // characters, so VIN8 below stays empty.
            String mTipVIN = "" + mBean_add_xingshizheng.getVIN();
            String carnum = spUtils.getString("carnum");
            String mVIN8 = spUtils.getString("vin8");
            String standard = spUtils.getString("standard");
            mBean_add_xingshizheng.setBEFOREPF("" + standard);
            String VIN8 = "";
            // Example: a VIN of "LSVAB1234567890XY" has length 17, so substring(9, 17) gives
            // "567890XY". Any VIN shorter than 8 characters leaves VIN8 empty.
            if (!TextUtils.isEmpty(mTipVIN) && mTipVIN.length() >= 8) {
                VIN8 = mTipVIN.substring(mTipVIN.length() - 8, mTipVIN.length());
            }
            if (carnum.equals(mBean_add_xingshizheng.getLICENSE()) && mVIN8.equals(VIN8)) {
                // The image is compressed before the progress dialog is shown. The result is
                // stored in the bean as Img1base64 and sent inside its JSON.
                String cond = FileUtil.ImgCompress(filestr);
                mProgress.showProgress();
                mBean_add_xingshizheng.setVIN8("" + VIN8);
                mBean_add_xingshizheng.setUserid("" + userid);
                mBean_add_xingshizheng.setImg1base64(cond);
                Gson gson = new Gson();
                String json = gson.toJson(mBean_add_xingshizheng);
                String func = "SaveImg1";
                // The server gets a single parameter "data" that holds the whole bean serialized
                // by Gson.
                String[] key = new String[]{"data"};
                Object[] valus = new Object[]{json};

                HttpUtils1 net = new HttpUtils1(getActivity());
                net.send_request(func, key, valus, new HttpUtils1.callBack() {
                    private String errorMsg;

                    @Override
                    public void sucess(String respones) {
                        // The dialog is dismissed before parsing, so it closes whether or not the
                        // response turns out to be valid.
                        if (mProgress != null) {
                            mProgress.dissmissProgress();
                        }
                        try {
                            if (respones != null && !respones.equals("")) {
                                JSONObject jsonObject = new JSONObject(respones);
                                // getString throws when "result" or "errorMsg" is missing. The
                                // catch below then swallows the error, so no toast appears.
                                String result = jsonObject.getString("result");
                                errorMsg = jsonObject.getString("errorMsg");
                                // On success, workid is stored and status is reset to "0". A
                                // MessageEvent "sb1" is then posted on the default EventBus for
                                // any subscribers.
                                if (result.equals("success")) {
                                    Gson gson = new Gson();
                                    Bean_addxingshizheng_back fromJson = gson.fromJson(respones, Bean_addxingshizheng_back.class);
                                    String workid = fromJson.getData().getWorkid();
                                    SPUtils spUtils = SPUtils.getInstance("text");
                                    spUtils.put("workid", "" + workid);
                                    ToastUtils.showShort("成功!");
                                    spUtils.put("status", "0");
                                    EventBus.getDefault().post(new MessageEvent("sb1"));

                                } else {//错误
                                    ToastUtils.showShort("失败信息:" + errorMsg);
                                }
                            } else {//错误
                                ToastUtils.showShort("失败!");
                            }
                        } catch (Exception ex) {
                            String str = ex.toString();
                        }
                    }
                });
            } else {
                ToastUtils.showShort("请确认是否和查询的车辆信息一致");
            }
        } else {
            ToastUtils.showShort("请先识别行驶证");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or any other request code leaves filestr and zhukey3 unchanged.
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE && resultCode == Activity.RESULT_OK) {
            filestr = FileUtil.getSaveFile(getActivity().getApplicationContext(), zhukey3).getAbsolutePath();
            imgurl = filestr;
            // The upload starts before recognition. Both calls are asynchronous, and neither waits
            // for the other.
            sendPic();
            RecognizeService.recVehicleLicense(1, getActivity(),
                    filestr,
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            try {
                                // The counter is advanced and saved before parsing, so a malformed
                                // result still moves the next capture to a new path.
                                zhukey3 = zhukey3 + 1;
                                mSp.put("zhukey3", zhukey3);
                                Glide.with(getActivity()).load(filestr).into(mImg);
                                org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                                if (jsonObject != null) {
                                    org.json.JSONObject words_result = jsonObject.getJSONObject("words_result");
                                    if (words_result != null) {
                                        org.json.JSONObject obj;
                                        String mTip1str = "", mTip2str = "";
                                        String mTip3str = "", mTip4str = "";
                                        String mTip5str = "", mTip6str = "";
                                        String mTip7str = "", mTip8str = "";
                                        String mTip9str = "", mTip10str = "";
                                        String mTip11str = "";
                                        // getJSONObject throws if a key is missing. The catch then
                                        // stops the sequence, so fields read earlier stay shown
                                        // and stored while later ones keep their old values.
                                        obj = words_result.getJSONObject("号牌号码");
                                        // Only mTip1 shows the trimmed text. The other views get
                                        // the raw words, but every preference entry stores the
                                        // trimmed copy.
                                        mTip1str = obj.getString("words").trim();
                                        mTip1.setText(mTip1str);
                                        mSp.put("mTip1", "" + mTip1str);
                                        obj = words_result.getJSONObject("档案编号");
                                        mTip2str = obj.getString("words").trim();
                                        mTip2.setText(obj.getString("words"));
                                        mSp.put("mTip2", "" + mTip2str);
                                        obj = words_result.getJSONObject("核定载人数");
                                        mTip3str = obj.getString("words").trim();
                                        mTip3.setText(obj.getString("words"));
                                        mSp.put("mTip3", "" + mTip3str);
                                        obj = words_result.getJSONObject("总质量");
                                        mTip4str = obj.getString("words").trim();
                                        mTip4.setText(obj.getString("words"));
                                        mSp.put("mTip4", "" + mTip4str);
                                        obj = words_result.getJSONObject("整备质量");
                                        mTip5str = obj.getString("words").trim();
                                        mTip5.setText(obj.getString("words"));
                                        mSp.put("mTip5", "" + mTip5str);
                                        obj = words_result.getJSONObject("核定载质量");
                                        mTip6str = obj.getString("words").trim();
                                        mTip6.setText(obj.getString("words"));
                                        mSp.put("mTip6", "" + mTip6str);
                                        obj = words_result.getJSONObject("外廓尺寸");
                                        mTip7str = obj.getString("words").trim();
                                        mTip7.setText(obj.getString("words"));
                                        mSp.put("mTip7", "" + mTip7str);
                                        obj = words_result.getJSONObject("准牵引总质量");
                                        mTip8str = obj.getString("words").trim();
                                        mTip8.setText(obj.getString("words"));
                                        mSp.put("mTip8", "" + mTip8str);
                                        obj = words_result.getJSONObject("备注");
                                        mTip9str = obj.getString("words").trim();
                                        mTip9.setText(obj.getString("words"));
                                        mSp.put("mTip9", "" + mTip9str);
                                        obj = words_result.getJSONObject("检验记录");
                                        mTip10str = obj.getString("words").trim();
                                        mTip10.setText(obj.getString("words"));
                                        mSp.put("mTip10", "" + mTip10str);
                                        obj = words_result.getJSONObject("燃油类型");
                                        mTip11str = obj.getString("words").trim();
                                        mTip11.setText(obj.getString("words"));
                                        mSp.put("mTip11", "" + mTip11str);
                                    } else {
                                        ToastUtils.showShort("识别行驶证失败，请重试");
                                    }
                                } else {
                                    ToastUtils.showShort("识别行驶证失败，请重试");
                                }
                            } catch (Exception ex) {
                                ex.toString();
                            }
                        }

                        @Override
                        public void onResultError(String errmsg) {
                            // A null message produces no toast at all.
                            if (errmsg != null) {
                                ToastUtils.showShort("识别失败:" + errmsg);
                            }
                        }

                    });
        }
    }

    /**
     * Uploads the captured picture as base64 to the "AddVehImage" call. On success it stores the
     * returned image URL under mIconPath3. An empty response gives no feedback.
     */
    private void sendPic() {
        if (filestr != null && !filestr.isEmpty()) {
            String str = FileUtil.GetPotoshopBase64(1, filestr, getActivity());
            String func = "AddVehImage";
            String userid = "" + mSp.getString("userid");
            // Keys and values pair up by index: imgBase64 goes with str, imgType with "2", and
            // userID with userid.
            String[] key = new String[]{"imgBase64", "imgType", "userID"};
            String type = "2";
            Object[] valus = new Object[]{str, type, userid};
            HttpUtils1 net = new HttpUtils1(getActivity());
            net.send_request(func, key, valus, new HttpUtils1.callBack() {
                private String errorMsg;

                @Override
                public void sucess(String respones) {
                    try {
                        if (respones != null && !respones.equals("")) {
                            JSONObject jsonObject = new JSONObject(respones);
                            String result = jsonObject.getString("result");
                            errorMsg = jsonObject.getString("errorMsg");
                            if (result.equals("success")) {
                                org.json.JSONObject obj = jsonObject.getJSONObject("data");
                                // This local imgurl hides the field of the same name, so only the
                                // preference entry receives the server's URL.
                                String imgurl = obj.getString("imgurl");
                                mSp.put("mIconPath3", imgurl);
                            } else {//错误
                                ToastUtils.showShort("行驶证附页上传失败,请重新传");
                            }
                        }
                    } catch (Exception ex) {
                        String str = ex.toString();
                    }
                }
            });
        }
    }

}
