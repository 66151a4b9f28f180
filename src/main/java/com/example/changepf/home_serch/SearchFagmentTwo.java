/*
 * Captures a photo, previews it, and uploads it through the "SaveImg2" request. The upload is a
 * Gson-serialized Bean_add_cheshen that carries the stored workid and a scaled base64 JPEG.
 * getInfo takes a Bean_get_statusWithUpdata reply, saves its ID and STATUS as "workid" and
 * "status", and shows IMG2. It then shows either nextTip, when the status is 0 or less or the
 * reply failed, or nextTip2, when the status is above 0. A new capture switches back to nextTip,
 * and both a successful upload and a nextTip2 click post "sb2".
 */
package com.example.changepf.home_serch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.changepf.R;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.PicImageviewNew;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchFagmentTwo extends TakePhotoFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.image1)
    ImageView mImage1;
    @BindView(R.id.image_look1)
    ImageView mImageLook1;
    @BindView(R.id.nextTip)
    Button mNextTip;

    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.nextTip2)
    Button mNextTip2;

    @BindView(R.id.image2)
    ImageView mImage2;
    @BindView(R.id.image_look2)
    ImageView mImageLook2;

    private TakePhoto takePhoto;
    private int mType; // 0：第一张图
    /**
     * Path of the newest capture; every takeSuccess replaces it.
     */
    private String mIconPath0 = "";
    private String mIconPath1 = "";
    /**
     * Null until onActivityCreated runs.
     */
    private zhu_progress mProgress;

    //点击id
    @OnClick({R.id.image1, R.id.image_look1, R.id.nextTip, R.id.nextTip2})
    public void onClick(View view) {
        SPUtils.getInstance("text");
        Intent i1 = new Intent(getActivity(), PicImageviewNew.class);

        switch (view.getId()) {
            // Here the capture file and its tempz folder are prepared only when image1 is clicked.
            case R.id.image1://第一张审核
            {
                //拍照保存路径
                File file = new File(Environment
                        .getExternalStorageDirectory(), "/tempz/"
                        + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                takePhoto.onPickFromCapture(imageUri);
                mType = 0;
            }
            break;
            case R.id.image_look1:
                // Opens the viewer with title "-1" and the local path; with no capture yet, the
                // click does nothing.
                if (mIconPath0 != null && !mIconPath0.isEmpty()) {
                    i1.putExtra("title", "-1");
                    i1.putExtra("fileurl", mIconPath0);
                    startActivity(i1);
                }
                break;
            case R.id.nextTip: {
                mProgress.showProgress();
                // Without a photo, the progress just shown is dismissed and no request is made.
                if (mIconPath0 == null || mIconPath0.isEmpty()) {
                    ToastUtils.showShort("请先识别行驶证");
                    if (mProgress != null) mProgress.dissmissProgress();
                    return;
                }
                mProgress.showProgress();
                // update_mes declares Exception, so any failure it throws is logged here and the
                // progress is dismissed.
                try {
                    // On this path the progress is dismissed in the request callback, or here
                    // when no request could be made.
                    update_mes();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgress != null) mProgress.dissmissProgress();
                }
            }
            break;
            case R.id.nextTip2: {
                // Posts the same event a successful upload posts, but without uploading anything.
                EventBus.getDefault().post(new MessageEvent("sb2"));
            }
            break;
        }
    }

    /**
     * 接受到隐式意图返回的信息
     */

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Unlike the sibling fragment, every result is taken whatever mType holds.
        mIconPath0 = result.getImage().getOriginalPath();
        Glide.with(this).load(mIconPath0)
                .centerCrop().into(mImage1);
        //可见和不可见
        mNextTip.setVisibility(View.VISIBLE);
        mNextTip2.setVisibility(View.GONE);
    }

    /**
     * 获取化照片框架
     */
    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and then reused, with this fragment passed to TakePhotoImpl both as
            // host and as listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A null parent skips resolving the root's layout params against container.
        View view = inflater.inflate(R.layout.fragment_search2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //在onActivityCreated 方法调用的时候 Fragment 的 Activity 已经创建
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgress = new zhu_progress(getActivity());

        SPUtils sp = SPUtils.getInstance("text");
        int status = Integer.parseInt(sp.getString("status"));
        // The threshold is -1, so e.g. "0" hides the tip and "-1" shows it; "status" must be an
        // integer string.
        if (status > -1) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //获取工单信息----图片
    public void getInfo(Bean_get_statusWithUpdata jgs, int key) {
        SPUtils sp = SPUtils.getInstance("text");

        // Comparing from the literal side also handles a null result.
        if ("success".equals(jgs.getResult())) {
            Bean_get_statusWithUpdata.DataBean data = jgs.getData();

            //保存工单号
            String status = data.getSTATUS();//状态
            String ID = data.getID();//工单id
            sp = SPUtils.getInstance("text");
            // "" + ID stores the text "null" when ID is null; SearchFagmentThree reads this workid
            // too.
            sp.put("workid", "" + ID);
            sp.put("status", status);

            // STATUS must be an integer string, or parseInt throws; e.g. "2" shows nextTip2 and
            // "0" shows nextTip.
            int i = Integer.parseInt(status);
            //可见和不可见
            if (i > 0) {
                mNextTip.setVisibility(View.GONE);
                mNextTip2.setVisibility(View.VISIBLE);
            } else {
                mNextTip.setVisibility(View.VISIBLE);
                mNextTip2.setVisibility(View.GONE);
            }

            String img2 = data.getIMG2();
            // mImage1 changes only when IMG2 is non-empty; otherwise it keeps what it showed.
            if (img2 != null && !img2.isEmpty()) {
                Glide.with(this).load(img2)
                        .centerCrop().into(mImage1);
            }

        } else {
            // Nothing is stored on failure, so the check below uses whatever status was saved
            // earlier.
            mNextTip.setVisibility(View.VISIBLE);
            mNextTip2.setVisibility(View.GONE);
        }
        // Read back from the store, so after success this is the STATUS just saved.
        int status = Integer.parseInt(sp.getString("status"));
        if (status > -1) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setVisibility(View.VISIBLE);
        }
    }

    private void update_mes() throws Exception {
        SPUtils sp = SPUtils.getInstance("text");
        String workid = sp.getString("workid");//工单id
        // Type 2 gives a scaled JPEG, or an empty string when no bitmap could be made.
        String base641 = GetPotoshopBase64(2, mIconPath0);
        Bean_add_cheshen update_mes = new Bean_add_cheshen();
        // Appending "" turns a null into the text "null" before Gson writes the field.
        update_mes.setWorkid(workid + "");
        update_mes.setImg2base64(base641 + "");
        Gson gson = new Gson();
        final String json = gson.toJson(update_mes);
        String[] name = {"data"};
        Object[] value = {json};
        // The JSON goes as one parameter named "data" to the "SaveImg2" method.
        HttpUtils1 hu = new HttpUtils1(getActivity());
        hu.send_request("SaveImg2", name, value, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {
                // Dismissed first, so every callback outcome clears the progress.
                if (mProgress != null) mProgress.dissmissProgress();
                if (result == null || result.equals("")) {
                    ToastUtils.showShort("失败!");
                    return;
                } else {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A missing key throws JSONException, and the catch below ends the
                        // callback with no toast.
                        String string = obj.getString("result");
                        String errorMsg = obj.getString("errorMsg");
                        if (string.equals("success")) {
                            ToastUtils.showShort("成功!");
                            //保存状态
                            sp.put("status", "1");
                            //改变信息
                            EventBus.getDefault().post(new MessageEvent("sb2"));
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

    /**
     * Type 1 encodes the raw file bytes, type 2 scales and re-encodes as JPEG, and any other type
     * returns "". Not-found and IO failures also return "", so callers get an empty string instead
     * of those exceptions.
     */
    private String GetPotoshopBase64(int type, String path) {
        try {
            if (type == 1) {
                File file = new File(path);
                FileInputStream inputFile = new FileInputStream(file);
                // The whole file is read into one buffer sized from file.length().
                byte[] buffer = new byte[(int) file.length()];
                inputFile.read(buffer);
                // Base64.DEFAULT wraps its output with line breaks.
                String file1base64 = Base64.encodeToString(buffer,
                        Base64.DEFAULT);
                inputFile.close();
                return file1base64;
            } else if (type == 2) {
                // ratio gets the path with 800f and 1000f; a null bitmap leads to an empty string.
                Bitmap bitmap = new ImageFactory(getActivity()).ratio(path, 800f, 1000f);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG quality 90 on a 0–100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                    byte[] byte_arr = baos.toByteArray();
                    String img_str = Base64.encodeToString(byte_arr,
                            Base64.DEFAULT);
                    // toByteArray has already copied the bytes, and closing a
                    // ByteArrayOutputStream has no effect.
                    baos.flush();
                    baos.close();
                    return img_str;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        }
    }
}
