/*
 * Captures one photo with the TakePhoto framework, previews it, and uploads it as base64 inside a
 * JSON payload for the work order whose id is kept in the "text" preferences store. Clicking
 * image1 starts the camera on a timestamped file. takeSuccess then records the file's path in
 * mIconPath0 and shows it in mImage1. image_look1 opens PicImageviewNew on that path, and nextTip
 * sends it with the "SaveImg3" request. On success the stored status becomes "2" and a "sb3"
 * MessageEvent is posted. onClick reads the takePhoto field directly, so it relies on getTakePhoto
 * having created it first.
 */
package com.example.changepf.home_serch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.changepf.R;
import com.example.changepf.baidutool.FileUtil;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.PicImageviewNew;
import com.example.changepf.utils.zhu_progress;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchFagmentThree extends TakePhotoFragment {

    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.image1)
    ImageView mImage1;
    @BindView(R.id.image_look1)
    ImageView mImageLook1;
    @BindView(R.id.image2)
    ImageView mImage2;
    @BindView(R.id.image_look2)
    ImageView mImageLook2;
    @BindView(R.id.tip)
    TextView mTip;

    private TakePhoto takePhoto;
    /**
     * Only image1 sets this, and takeSuccess keeps a result only while it is 0.
     */
    private int mType; // 0：第一张图
    /**
     * Empty until takeSuccess fills it; the preview and submit branches both check for empty
     * before using it.
     */
    private String mIconPath0 = "";
    private String mIconPath1 = "";
    /**
     * Null until onActivityCreated runs, which is why dismissal is guarded by null checks.
     */
    private zhu_progress mProgress;

    //点击id
    @OnClick({R.id.image1, R.id.image_look1, R.id.nextTip})
    public void onClick(View view) {
        SPUtils.getInstance("text");

        //拍照保存路径
        File file = new File(Environment
                .getExternalStorageDirectory(), "/tempz/"
                + System.currentTimeMillis() + ".jpg");
        // mkdirs also creates any missing parent folders, so the capture target's folder exists
        // before the camera writes to it.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        Intent i1 = new Intent(getActivity(), PicImageviewNew.class);

        switch (view.getId()) {
            case R.id.image1://第一张审核
                // The result arrives later through takeSuccess, so setting mType after this call
                // is still in time.
                takePhoto.onPickFromCapture(imageUri);
                mType = 0;
                break;
            case R.id.image_look1:
                if (mIconPath0 != null && !mIconPath0.isEmpty()) {
                    // Passes the local path as "fileurl" with title "-1"; with no photo yet, the
                    // click does nothing.
                    i1.putExtra("title", "-1");
                    i1.putExtra("fileurl", mIconPath0);
                    startActivity(i1);
                }
                break;
            case R.id.nextTip: {
                mProgress.showProgress();
                // With no captured photo, the progress shown just above is dismissed and no
                // request is made.
                if (mIconPath0 == null || mIconPath0.isEmpty()) {
                    ToastUtils.showShort("请先识别行驶证");
                    if (mProgress != null) mProgress.dissmissProgress();
                    return;
                }
                try {
                    // On this path the progress is dismissed in the request callback, or here
                    // when no request could be made.
                    update_mes();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mProgress != null) mProgress.dissmissProgress();
                }
            }
        }
    }

    /**
     * 接受到隐式意图返回的信息
     */

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        TImage image = result.getImage();
        // Keeps only results from the image1 capture, when mType is 0.
        if (mType == 0) {
            mIconPath0 = image.getOriginalPath();
            Glide.with(this).load(mIconPath0)
                    .centerCrop().into(mImage1);
        }
    }

    /**
     * 获取化照片框架
     */
    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and then reused; TakePhotoImpl receives this fragment twice, as its
            // host and as the listener for results.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //保存信息
    private void update_mes() throws IOException {
        SPUtils sp = SPUtils.getInstance("text");
        // SearchFagmentTwo.getInfo writes "workid" into this same store.
        String workid = sp.getString("workid");//工单id

        //最新第三张图
        String base64_3 = FileUtil.ImgCompress(mIconPath0);

        // The JSON is joined by hand, e.g. workid 42 gives {"workid":"42","img3base64":"<data>"}.
        String str_json = "{\"workid\":\"" + workid + "\",";
        str_json += "\"img3base64\":\"" + base64_3 + "\"" + "}";
        // The whole JSON travels as one parameter named "data".
        String[] name = {"data"};
        Object[] values = {str_json};
        HttpUtils1 ht1 = new HttpUtils1(getActivity());
        ht1.send_request("SaveImg3",
                name, values, new HttpUtils1.callBack() {
                    @Override
                    public void sucess(String result) {
                        // Dismissed before any branch, so every callback outcome clears the
                        // progress.
                        if (mProgress != null) mProgress.dissmissProgress();
                        if (result == null || result.equals("")) {
                            ToastUtils.showShort("失败!");
                            return;
                        } else {
                            try {
                                JSONObject obj = new JSONObject(result);
                                // getString throws JSONException when a key is missing, and the
                                // catch below then ends the callback with no toast.
                                String string_1 = obj.getString("result");
                                String errorMsg = obj.getString("errorMsg");
                                if (string_1.equals("success")) {

                                    ToastUtils.showShort("成功!");

                                    //保存状态
                                    SPUtils.getInstance("text").put("status", "2");
                                    //改变状态
                                    EventBus.getDefault().post(new MessageEvent("sb3"));
                                } else {
                                    ToastUtils.showShort("失败信息:" + errorMsg);
                                }
                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing a null parent means the root's layout params are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_search3, null);
        // Must run before any @BindView field is touched.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //在onActivityCreated 方法调用的时候 Fragment 的 Activity 已经创建
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity is available by this callback, so the progress is created here.
        mProgress = new zhu_progress(getActivity());

        SPUtils sp = SPUtils.getInstance("text");
        // "status" must hold an integer string, or parseInt throws NumberFormatException; e.g. "0"
        // shows the tip, "1" or "2" hides it.
        int status = Integer.parseInt(sp.getString("status"));
        if (status > 0) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    /**
     * Repeats the check from onActivityCreated so the tip can be refreshed after the stored status
     * changes.
     */
    public void getInfo() {
        SPUtils sp = SPUtils.getInstance("text");
        int status = Integer.parseInt(sp.getString("status"));
        if (status > 0) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setVisibility(View.VISIBLE);
        }

    }
}
