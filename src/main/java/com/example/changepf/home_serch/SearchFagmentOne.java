/*
 * Runs the licence capture step. The capture button first asks the server whether a scan is still
 * allowed today; if so it opens CameraActivity, writing to a file chosen by zhukey.
 * onActivityResult then sends that file to RecognizeService, copies the recognised fields into the
 * text views and a Bean_add_xingshizheng, and records the scan with the server. The next button
 * checks the recognised plate and last eight VIN characters against values cached in the "text"
 * SPUtils store. If they match, it uploads the compressed image and fields, caches the returned
 * work id and posts a "sb1" MessageEvent. getInfo is a second entry that fills the same views from
 * an existing record.
 */
package com.example.changepf.home_serch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.example.changepf.home.Bean_is_update;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Describe:行驶证第一页
 */
public class SearchFagmentOne extends Fragment {
    //相机回调标识
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    //解绑器
    Unbinder unbinder;
    //读取的文件路径
    private String filestr = "";
    /**
     * Holds the same path as filestr after a successful capture.
     */
    private String imgurl;
    //进度条
    private zhu_progress mProgress;

    @BindView(R.id.paizao)
    Button mPaizao;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.imgLin)
    LinearLayout mImgLin;
    @BindView(R.id.carnum)
    TextView mCarnum;
    @BindView(R.id.cartype)
    TextView mCartype;
    @BindView(R.id.allperson)
    TextView mAllperson;
    @BindView(R.id.addr)
    TextView mAddr;
    @BindView(R.id.user)
    TextView mUser;
    @BindView(R.id.pptype)
    TextView mPptype;
    @BindView(R.id.vin)
    TextView mVin;
    @BindView(R.id.fdongji)
    TextView mFdongji;
    @BindView(R.id.zcdate)
    TextView mZcdate;
    @BindView(R.id.fzdate)
    TextView mFzdate;
    @BindView(R.id.nextTip)
    Button mNextTip;
    @BindView(R.id.nextTip2)
    Button mNextTip2;
    //行驶证对象
    private Bean_add_xingshizheng mBean_add_xingshizheng;

    /**
     * Index passed to FileUtil.getSaveFile to pick the capture file. The camera intent and
     * onActivityResult both build the path from it, and it only advances once a recognition result
     * arrives, so a cancelled or failed capture reuses the same file.
     */
    public int zhukey = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached here; the fragment
        // system attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_search1, null);
        // The returned Unbinder is kept so onDestroyView can release the view references and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getIsUpdateCount, UpdateCount and AddInfo use mProgress and the bean directly, so both
        // must exist before any click is handled.
        mProgress = new zhu_progress(getActivity());
        mBean_add_xingshizheng = new Bean_add_xingshizheng();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; the Unbinder throws if it is called a
        // second time.
        unbinder.unbind();
    }

    /**
     * paizao starts the quota check that leads to the camera, and nextTip submits the recognised
     * data. nextTip2 skips submission by posting the same "sb1" event that a successful submit
     * posts.
     */
    @OnClick({R.id.paizao, R.id.img, R.id.nextTip, R.id.nextTip2})
    public void onClick(View view) {
        SPUtils text = SPUtils.getInstance("text");
        switch (view.getId()) {
            case R.id.paizao:
                getIsUpdateCount();
                break;
            case R.id.nextTip:
                try {
                    AddInfo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nextTip2:
                EventBus.getDefault().post(new MessageEvent("sb1"));
                break;
        }
    }

    /**
     * 提交行驶证信息到服务器
     *
     * @throws IOException
     */
    private void AddInfo() throws IOException {
        // filestr is set only in onActivityResult after a successful capture, so this blocks
        // submission until a licence photo has been taken on this fragment instance.
        if (filestr == null || filestr.isEmpty()) {
            ToastUtils.showShort("请先识别行驶证");
            return;
        }

        //获取本地缓存用户信息
        SPUtils text = SPUtils.getInstance("text");

        //获取用户id
        String userId = text.getString("userid");
        // Concatenating with "" turns a null VIN into the text "null", which is shorter than 8
        // characters and so leaves vin8new empty below.
        String namenum = mBean_add_xingshizheng.getVIN() + "";
        //获取车号
        String carnum = text.getString("carnum");
        //获取缓存的车架号后8位
        String vin8 = text.getString("vin8");
        // The cached standard value goes into the bean on every submission; if getString gives
        // null, the concatenation stores the text "null".
        String standard = text.getString("standard");
        mBean_add_xingshizheng.setBEFOREPF("" + standard);
        //获取车架号后8
        String vin8new = "";
        // Takes the last 8 characters of the VIN, e.g. "AB12345678" gives "12345678"; a VIN
        // shorter than 8 characters leaves vin8new as "".
        if (!TextUtils.isEmpty(namenum) && namenum.length() >= 8) {
            vin8new = namenum.substring(namenum.length() - 8, namenum.length());
        }
        //如果车架号和车号都正确,才继续
        if (carnum.equals(mBean_add_xingshizheng.getLICENSE()) && vin8.equals(vin8new)) {
            //处理base64
             String img1base64 = FileUtil.ImgCompress(filestr);
            //显示进度条
            mProgress.showProgress();
            //开始组装实体类
            mBean_add_xingshizheng.setVIN8("" + vin8new);
            // Only VIN8, userid and the image are set here; the recognised fields were put into
            // the bean by onActivityResult, so the JSON sent carries both.
            mBean_add_xingshizheng.setUserid("" + userId);
            mBean_add_xingshizheng.setImg1base64(img1base64);
            //开始转json
            String s = new Gson().toJson(mBean_add_xingshizheng);
            //进行网络请求
            String[] key = new String[]{"data"};
            // The whole bean travels as one JSON string under the single request key "data"; the
            // key and value arrays are matched by position.
            Object[] values = new Object[]{s};
            // send_request reports back through callBack.sucess, which first dismisses the
            // progress shown above and only then inspects the response.
            new HttpUtils1(getActivity()).send_request("SaveImg1", key, values, new HttpUtils1.callBack() {
                @Override
                public void sucess(String result) {
                    if (mProgress != null) mProgress.dissmissProgress();
                    //处理网络请求返回的异步数据
                    if (result != null && !result.equals("")) {
                        // getString throws if result or errorMsg is missing, so a response without
                        // either field ends in the catch with no toast.
                        try {
                            //转为json字符串
                            JSONObject jsonObject = new JSONObject(result);
                            //获取返回码
                            String result1 = jsonObject.getString("result");
                            //获取返回错误信息
                            String errorMsg = jsonObject.getString("errorMsg");
                            if (result1.equals("success")) {//操作成功
                                //转实体类
                                Bean_addxingshizheng_back bean_addxingshizheng_back =
                                        new Gson().fromJson(result, Bean_addxingshizheng_back.class);
                                //获取工单号
                                String id = bean_addxingshizheng_back.getData().getWorkid();
                                // Stores the returned work id and resets status to "0" in the
                                // "text" store, then posts "sb1", the same event nextTip2 posts.
                                SPUtils text1 = SPUtils.getInstance("text");
                                //缓存工单号
                                text1.put("workid", "" + id);
                                ToastUtils.showShort("成功!");
                                //将识别状态置为0
                                text1.put("status", "0");
                                EventBus.getDefault().post(new MessageEvent("sb1"));

                            } else {//执行失败
                                ToastUtils.showShort("失败信息:" + errorMsg);
                            }
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        ToastUtils.showShort("失败!");
                    }


                }
            });
        } else {
            // Reached when the recognised plate differs from the cached carnum or the VIN tail
            // differs from the cached vin8; nothing is sent and no progress is shown.
            ToastUtils.showShort("请确认是否和查询的车辆信息一致");
        }
    }

    /**
     * 查询今日是否还可识别行驶证
     */
    private void getIsUpdateCount() {
        //显示进度条
        mProgress.showProgress();
        //获取本地缓存
        SPUtils text = SPUtils.getInstance("text");
        // The daily allowance is checked per phone number read from the "text" store.
        String phone = text.getString("phone");

        String[] key = new String[]{"phone"};
        Object[] values = new Object[]{phone};
        new HttpUtils1(getActivity()).send_request("IsScanXingShiZheng", key, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {
                if (mProgress != null) mProgress.dissmissProgress();
                //处理网络请求返回的异步数据
                if (result != null && !result.equals("")) {
                    try {
                        //转为json字符串
                        JSONObject jsonObject = new JSONObject(result);
                        //获取返回码
                        String result1 = jsonObject.getString("result");
                        //获取返回错误信息
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (result1.equals("success")) {//操作成功
                            //转实体类
                            Bean_is_update bean_get_status =
                                    new Gson().fromJson(result, Bean_is_update.class);
                            // Only a type of "1" opens the camera; any other value, including
                            // null, shows the daily-limit toast, because "1".equals handles null.
                            String type = bean_get_status.getData().getType();
                            //1为可以扫描   其他为超额

                            if ("1".equals(type)) {
                                //相机识别开始
                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                // The output path is built from the current zhukey.
                                // onActivityResult rebuilds the same path instead of reading it
                                // from the result intent, which gives the same file only because
                                // zhukey has not changed in between.
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getActivity().getApplicationContext(), zhukey).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                                // The result comes back to onActivityResult under
                                // REQUEST_CODE_VEHICLE_LICENSE (120).
                                startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
                            } else {
                                ToastUtils.showLong("今日识别次数已用完");
                            }
                        } else {//执行失败
                            ToastUtils.showShort("失败信息:" + errorMsg);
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
     * 统计点击识别行驶证次数
     */
    private void UpdateCount() {
        //显示进度条
        mProgress.showProgress();
        //获取本地缓存
        SPUtils text = SPUtils.getInstance("text");
        String phone = text.getString("phone");

        String[] key = new String[]{"phone", "key"};
        Object[] values = new Object[]{phone, "YOUR_SCAN_RECORD_KEY"};
        // Reports one completed recognition for this phone; a success response needs no further
        // action, and only failures show a toast.
        new HttpUtils1(getActivity()).send_request("AddScanXingShiZhengRecord", key, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {
                if (mProgress != null) mProgress.dissmissProgress();
                //处理网络请求返回的异步数据
                if (result != null && !result.equals("")) {
                    try {
                        //转为json字符串
                        JSONObject jsonObject = new JSONObject(result);
                        //获取返回码
                        String result1 = jsonObject.getString("result");
                        //获取返回错误信息
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (result1.equals("success")) {//操作成功


                        } else {//执行失败
                            ToastUtils.showShort("失败信息:" + errorMsg);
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
     * 识别回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，行驶证识别
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE && resultCode == Activity.RESULT_OK) {
            //接受拍照路径
            filestr = FileUtil.getSaveFile(getActivity().getApplicationContext(), zhukey).getAbsolutePath();
            imgurl = filestr;
            // Results come back through ServiceListener: onResult with the JSON text, or
            // onResultError with a message.
            RecognizeService.recVehicleLicense(2,getActivity(), filestr,
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            // zhukey is advanced before anything can throw, so the next capture
                            // writes to a new file even if parsing this result fails.
                            try {
                                //加载图片到界面
                                zhukey++;
                                Glide.with(getActivity()).load(filestr).into(mImg);
                                //接受返回的json数据
                                JSONObject jsonObject = new JSONObject(result);
                                //处理拿到的json
                                if (jsonObject != null) {
                                    //取出结果集
                                    JSONObject words_result = jsonObject.getJSONObject("words_result");
                                    // getJSONObject throws when a key is absent, so a missing
                                    // words_result or any missing field below reaches the catch
                                    // and its retry toast; fields already filled stay on screen
                                    // and in the bean.
                                    if (words_result != null) {
                                        //开始取值
                                        JSONObject owner = words_result.getJSONObject("所有人");
                                        // Each value is trimmed before it goes into the bean. Most
                                        // text views get the untrimmed words value; the owner view
                                        // is the exception and shows the trimmed text.
                                        String allman = owner.getString("words").trim();
                                        mAllperson.setText(allman);
                                        //设置到bean
                                        mBean_add_xingshizheng.setOWNER("" + allman);


                                        JSONObject license = words_result.getJSONObject("号牌号码");
                                        String carnum = license.getString("words").trim();
                                        mCarnum.setText(license.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setLICENSE("" + carnum);


                                        JSONObject vehicle_type = words_result.getJSONObject("车辆类型");
                                        String cartype = vehicle_type.getString("words").trim();
                                        mCartype.setText(vehicle_type.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setVEHICLETYPE("" + cartype);


                                        JSONObject vin_code = words_result.getJSONObject("车辆识别代号");
                                        String carcode = vin_code.getString("words").trim();
                                        mVin.setText(vin_code.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setVIN("" + carcode);


                                        JSONObject usage_character = words_result.getJSONObject("使用性质");
                                        String usertype = usage_character.getString("words").trim();
                                        mUser.setText(usage_character.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setUSETYPE("" + usertype);


                                        JSONObject model = words_result.getJSONObject("品牌型号");
                                        String pptype = model.getString("words").trim();
                                        mPptype.setText(model.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setVEHICLEMODEL("" + pptype);


                                        JSONObject engine_id = words_result.getJSONObject("发动机号码");
                                        String enginehao = engine_id.getString("words").trim();
                                        mFdongji.setText(engine_id.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setFDJXH("" + enginehao);


                                        JSONObject add_date = words_result.getJSONObject("注册日期");
                                        String zhan_date = add_date.getString("words").trim();
                                        String go = "";
                                        // Dates are expected as yyyyMMdd digits, so "20150703"
                                        // becomes "2015-07-03"; a string of 7 characters or fewer
                                        // yields an empty date, and substring(6) keeps any extra
                                        // characters after the day.
                                        if (zhan_date.length() > 7) {
                                            go = zhan_date.substring(0, 4) + "-" + zhan_date.substring(4, 6);
                                            go = go + "-" + zhan_date.substring(6);
                                        }
                                        mZcdate.setText(go);
                                        //设置到bean
                                        mBean_add_xingshizheng.setMDATE("" + go);


                                        // The issue date is formatted the same way but only shown,
                                        // not stored in the bean.
                                        JSONObject issue_date = words_result.getJSONObject("发证日期");
                                        String fazheng_date = issue_date.getString("words").trim();
                                        go = "";
                                        if (fazheng_date.length() > 7) {
                                            go = fazheng_date.substring(0, 4) + "-" + fazheng_date.substring(4, 6);
                                            go = go + "-" + fazheng_date.substring(6);
                                        }
                                        mFzdate.setText(go);


                                        JSONObject address = words_result.getJSONObject("住址");
                                        String ad_s = address.getString("words").trim();
                                        mAddr.setText(address.getString("words"));
                                        //设置到bean
                                        mBean_add_xingshizheng.setADDRESS("" + ad_s);
                                        //识别成功的显示下一步按钮
                                        mNextTip.setVisibility(View.VISIBLE);
                                        // Showing nextTip and hiding nextTip2 leaves submission as
                                        // the only way forward after a fresh recognition.
                                        mNextTip2.setVisibility(View.GONE);


                                        //当识别成功后，统计系统识别次数加1
                                        UpdateCount();

                                    } else {
                                        ToastUtils.showShort("识别行驶证失败，请重试");
                                    }
                                } else {
                                    ToastUtils.showShort("识别行驶证失败，请重试");
                                }
                            } catch (Exception e) {
                                ToastUtils.showShort("识别行驶证失败，请重试");
                            }
                        }

                        @Override
                        public void onResultError(String e) {
                            // A null error message produces no toast.
                            if (e != null) {
                                ToastUtils.showShort("识别失败:" + e);
                            }
                        }
                    });

        }
    }

    /**
     * 获取已识别信息
     *
     * @param bean_xingshizheng
     */
    public void getInfo(Bean_get_statusWithUpdata bean_xingshizheng, int num) {
        //如果请求成功
        if ("success".equals(bean_xingshizheng.getResult())) {
            // On a "success" result the stored record replaces the form contents, and nextTip is
            // hidden so the user can only move on with nextTip2.
            Bean_get_statusWithUpdata.DataBean data = bean_xingshizheng.getData();

            mNextTip.setVisibility(View.GONE);
            mNextTip2.setVisibility(View.VISIBLE);
            //获取状态
            String status = data.getSTATUS();
            //获取工单号
            String workid = data.getID();
            // The record's ID is cached as workid and its STATUS as status, the same keys AddInfo
            // writes after a submission.
            SPUtils text1 = SPUtils.getInstance("text");
            text1.put("workid", "" + workid);
            text1.put("status", status);
            // Prefixing "" makes a null field display as the text "null".
            mAllperson.setText("" + data.getOWNER());
            mCarnum.setText("" + data.getLICENSE());
            mCartype.setText("" + data.getVEHICLETYPE());
            mVin.setText("" + data.getVIN());
            mUser.setText("" + data.getUSETYPE());
            mPptype.setText("" + data.getVEHICLEMODEL());
            mFdongji.setText("" + data.getFDJXH());
            mZcdate.setText("" + data.getMDATE());
            mFzdate.setText("" + data.getMDATE());
            mAddr.setText("" + data.getADDRESS());
            String ime1 = data.getIME1();
            // The image is loaded only when IME1 is a non-empty string; otherwise the previous
            // image stays.
            if (ime1 != null && !ime1.isEmpty()) {
                Glide.with(this).load(ime1).centerCrop().into(mImg);
            }
        } else {
            //无数据显示下一步按钮
            mNextTip.setVisibility(View.VISIBLE);
            // Any other result, including a null one, leaves the form ready for a new capture with
            // nextTip shown.
            mNextTip2.setVisibility(View.GONE);

        }
    }

}
