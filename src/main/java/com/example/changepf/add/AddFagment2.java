package com.example.changepf.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.example.changepf.home_serch.Bean_get_statusWithUpdata;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.zhu_progress;
import com.jph.takephoto.app.TakePhotoFragment;

import org.json.JSONObject;

/**
 * 行驶证正页: photographs the front page with CameraActivity, shows and uploads it (imgType "1",
 * url -> "mIconPath2"), recognizes it and keeps the fields in xip1..xip10 and "mXip1".."mXip10".
 */
public class AddFagment2 extends TakePhotoFragment {
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    private static final String[] KEYS = {"号牌号码", "车辆类型", "所有人", "住址", "使用性质",
            "品牌型号", "车辆识别代号", "发动机号码", "注册日期", "发证日期"};

    @BindView(R.id.paizao)
    Button mPaizao;
    @BindView(R.id.img)
    ImageView mImg;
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
    Unbinder unbinder;
    private String filestr = "";
    private zhu_progress mProgress;
    private SPUtils mSp;
    /**
     * Key of the camera output file (FileUtil.getSaveFile), kept under "zhukey2"; moved on once a
     * photo is shown, so the next capture gets a new file.
     */
    public int zhukey2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_front, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgress = new zhu_progress(getActivity());
        mSp = SPUtils.getInstance("text");
        zhukey2 = mSp.getInt("zhukey2", 10000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private TextView[] xips() {
        return new TextView[]{mXip1, mXip2, mXip3, mXip4, mXip5, mXip6, mXip7, mXip8, mXip9, mXip10};
    }

    /**
     * Shows the front-page fields kept in SP ("mXip1".."mXip10"), as AddFagment4 does.
     */
    public void getInfo(Bean_get_statusWithUpdata mBean, int nexttype) {
        TextView[] xip = xips();
        for (int i = 0; i < xip.length; i++) {
            xip[i].setText(mSp.getString("mXip" + (i + 1)));
        }
    }

    @OnClick({R.id.paizao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paizao:
                Intent paizao = new Intent(getActivity(), CameraActivity.class);
                paizao.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getActivity().getApplicationContext(), zhukey2).getAbsolutePath());
                paizao.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(paizao, REQUEST_CODE_VEHICLE_LICENSE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE && resultCode == Activity.RESULT_OK) {
            filestr = FileUtil.getSaveFile(getActivity().getApplicationContext(), zhukey2).getAbsolutePath();
            zhukey2 = zhukey2 + 1;
            mSp.put("zhukey2", zhukey2);
            Glide.with(this).load(filestr).into(mImg);
            sendPic();
            RecognizeService.recVehicleLicense(2, getActivity(), filestr,
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject words_result = new JSONObject(result).getJSONObject("words_result");
                                TextView[] xip = xips();
                                // Fixed order; a missing key stops the rest (swallowed below).
                                for (int i = 0; i < KEYS.length; i++) {
                                    String words = words_result.getJSONObject(KEYS[i]).getString("words");
                                    xip[i].setText(words);
                                    mSp.put("mXip" + (i + 1), "" + words.trim());
                                }
                            } catch (Exception ex) {
                                ToastUtils.showShort("识别行驶证失败，请重试");
                            }
                        }

                        @Override
                        public void onResultError(String errmsg) {
                            if (errmsg != null) {
                                ToastUtils.showShort("识别失败:" + errmsg);
                            }
                        }
                    });
        }
    }

    /**
     * Uploads the photo through "AddVehImage" with imgType "1"; its url goes to "mIconPath2".
     */
    private void sendPic() {
        if (filestr == null || filestr.isEmpty()) return;
        String str = FileUtil.GetPotoshopBase64(1, filestr, getActivity());
        String userid = "" + mSp.getString("userid");
        String[] key = new String[]{"imgBase64", "imgType", "userID"};
        Object[] valus = new Object[]{str, "1", userid};
        mProgress.showProgress();
        new HttpUtils1(getActivity()).send_request("AddVehImage", key, valus, new HttpUtils1.callBack() {
            @Override
            public void sucess(String respones) {
                if (mProgress != null) mProgress.dissmissProgress();
                try {
                    if (respones != null && !respones.equals("")) {
                        JSONObject jsonObject = new JSONObject(respones);
                        String result = jsonObject.getString("result");
                        if (result.equals("success")) {
                            mSp.put("mIconPath2", jsonObject.getJSONObject("data").getString("imgurl"));
                        } else {
                            ToastUtils.showShort("行驶证正页上传失败,请重新传");
                        }
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        });
    }
}
