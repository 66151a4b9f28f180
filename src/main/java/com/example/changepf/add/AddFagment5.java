/*
 * Captures one photo through the TakePhoto library and uploads it. A tap on image1 starts a camera
 * capture into a timestamped JPEG under the external storage tempz folder and sets mType to 0.
 * takeSuccess then records the path in mIconPath0, shows it in mImage1 with Glide and calls
 * sendPic, which posts a base64 copy made by FileUtil along with the stored user id, and keeps the
 * returned URL in SharedPreferences. update_mes posts the same photo with the stored workid, and
 * on success sets status to "1" and posts an EventBus event. mSp and mProgress are created in
 * onActivityCreated, so uploads depend on that having run.
 */
package com.example.changepf.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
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
import com.example.changepf.baidutool.FileUtil;
import com.example.changepf.home_serch.Bean_add_cheshen;
import com.example.changepf.home_serch.Bean_get_statusWithUpdata;
import com.example.changepf.home_serch.ImageFactory;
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

/**
 * Extends TakePhotoFragment so capture results arrive in takeSuccess; the TakePhoto instance it
 * drives is supplied by getTakePhoto.
 */
public class AddFagment5 extends TakePhotoFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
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
    @BindView(R.id.nextTip)
    Button mNextTip;
    @BindView(R.id.nextTip2)
    Button mNextTip2;
    /**
     * Wrapper for the preferences named "text", read for userid and written with the uploaded
     * image URL; null until onActivityCreated.
     */
    private SPUtils mSp;
    /**
     * Marks which slot the pending capture belongs to; onClick only ever sets 0 and takeSuccess
     * only handles 0.
     */
    private int mType;
    /**
     * Local path of the last captured photo; it stays empty until takeSuccess, and both sendPic
     * and the image_look1 tap return early while it is empty.
     */
    private String mIconPath0 = "";
    private String mIconPath1 = "";
    /**
     * Shown before the AddVehImage request and dismissed, with a null check, in the response
     * callbacks.
     */
    private zhu_progress mProgress;

    /**
     * Created lazily by getTakePhoto; onClick calls it through this field directly, so
     * getTakePhoto must have run before the first tap.
     */
    private TakePhoto takePhoto;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add5, null);
        // Binding fills the @BindView fields and routes taps to onClick through
        // AddFagment5_ViewBinding; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    public void getInfo(Bean_get_statusWithUpdata info,int statuscodee){
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both objects are created here and used later by sendPic and its callback.
        mProgress = new zhu_progress(getActivity());
        mSp = SPUtils.getInstance("text");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click listeners and nulls the bound fields; unbinding a second time would
        // throw.
        unbinder.unbind();
    }

    @OnClick({R.id.image1, R.id.image_look1, R.id.nextTip, R.id.nextTip2})
    public void onClick(View view) {

        // The viewer intent is built for every tap but is only started by the image_look1 case.
        Intent intent = new Intent(getActivity(), PicImageviewNew.class);

        switch (view.getId()) {
            case R.id.image1:
                // The current millisecond count makes each capture name unique, giving tempz/
                // followed by that number and .jpg.
                File file = new File(Environment.getExternalStorageDirectory(), "/tempz/" + System.currentTimeMillis() + ".jpg");
                // mkdirs creates tempz and any missing parents before the capture writes the file
                // there.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);
                // Set after the capture is started; takeSuccess reads it when the result comes
                // back.
                mType=0;
                break;
            case R.id.image_look1:
                // With nothing captured yet there is nothing to show, so the tap is ignored.
                if (mIconPath0 == null || mIconPath0.isEmpty()) return;
                // The viewer receives the title "-1" and the local file path as fileurl.
                intent.putExtra("title", "-1");
                intent.putExtra("fileurl", mIconPath0);
                startActivity(intent);
                break;
        }

    }

    /**
     * 上传照片
     */
    private void sendPic() {
        // Without a captured photo there is nothing to upload.
        if (mIconPath0 == null || mIconPath0.isEmpty()) return;
        // Mode 2 is passed to FileUtil's encoder; this class's own GetPotoshopBase64 uses the same
        // number for its scaled JPEG path.
        String base64 = FileUtil.GetPotoshopBase64(2, mIconPath0, getActivity());
        String[] keys = {"imgBase64", "imgType", "userID"};
        String userid = "" + mSp.getString("userid");
        // Keys and values pair up by position: imgBase64 takes the encoded image, imgType takes
        // "4" and userID takes the stored id.
        Object[] values = {base64, "4", userid};
        mProgress.showProgress();
        new HttpUtils1(getActivity()).send_request("AddVehImage", keys, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result_s) {
                // Dismissed before any checks, so the indicator closes on empty and malformed
                // replies too.
                if (mProgress != null) mProgress.dissmissProgress();
                if (result_s == null || result_s.equals("")) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result_s);
                    // getString throws when either key is missing, which lands in the catch, so a
                    // reply needs both result and errorMsg for the URL to be saved.
                    String result = json.getString("result");
                    String errorMsg = json.getString("errorMsg");

                    if (result.equals("success")) {
                        JSONObject data = json.getJSONObject("data");
                        String imgurl = data.getString("imgurl");
                        // Only a success reply stores the server's imgurl under mIconPath4; any
                        // other reply leaves the earlier value in place.
                        mSp.put("mIconPath4",imgurl);
                    }
                } catch (Exception e) {
                    e.toString();

                }

            }
        });
    }

    /**
     * 保存照片
     */
    private void update_mes() throws Exception {
        String workid = SPUtils.getInstance("text").getString("workid");
        // Uses this class's mode-2 encoder, a scaled JPEG at quality 90; an unreadable photo
        // yields "".
        String base64 = GetPotoshopBase64(2, mIconPath0);
        Bean_add_cheshen info = new Bean_add_cheshen();
        info.setWorkid("" + workid);
        info.setImg2base64("" + base64);

        Gson gson = new Gson();
        // Gson serializes the bean to JSON, which is sent as the single "data" parameter.
        String data = gson.toJson(info);
        String[] keys = {"data"};
        Object[] values = {data};

        new HttpUtils1(getActivity()).send_request("SaveImg2", keys, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result_s) {
                if (mProgress != null) mProgress.dissmissProgress();
                if (result_s == null || result_s.equals("")) {
                    ToastUtils.showShort("失败!");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result_s);
                    String result = json.getString("result");
                    String errorMsg = json.getString("errorMsg");

                    if (result.equals("success")) {
                        ToastUtils.showShort("成功!");
                        // On success, status "1" is written to the same preferences and the "sb2"
                        // event is posted on the default EventBus.
                        SPUtils.getInstance("text").put("status", "1");
                        EventBus.getDefault().post(new MessageEvent("sb2"));
                    } else {
                        // Any reply whose result is not "success" shows the server's errorMsg.
                        ToastUtils.showShort("失败信息:" + errorMsg);
                    }

                } catch (Exception e) {
                    e.toString();

                }

            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only slot 0 is handled; a result with any other mType does nothing after the superclass
        // call.
        if (mType == 0) {
            mIconPath0 = result.getImage().getOriginalPath();
            // centerCrop scales the image to fill mImage1 and trims whatever overflows.
            Glide.with(this).load(mIconPath0).centerCrop().into(mImage1);
            // The upload starts right after each capture, with no separate confirm step.
            sendPic();
            return;
        }


    }

    @Override
    public TakePhoto getTakePhoto() {
        // Created once, bound to this fragment and wrapped by TakePhotoInvocationHandler; later
        // calls reuse the same instance.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * @param xz 1: 原文件转base64, 2: 压缩后转base64
     * @param p  路径
     * @return base64字符串, 失败时为空
     */
    private String GetPotoshopBase64(int xz, String p) {
        // Stays "" for any mode other than 1 or 2, and the final return hands that back.
        String base64 = "";
        Bitmap bitmap = null;
        switch (xz) {
            case 1:
                try {
                    File file = new File(p);
                    long filelenghh = file.length();
                    // A missing file throws FileNotFoundException here, and the method returns "".
                    FileInputStream in = new FileInputStream(file);
                    // The buffer is sized to the whole file, so a 3,000-byte file encodes to 4,000
                    // base64 characters, wrapped into 76-character lines because DEFAULT is used.
                    byte[] tempbytes = new byte[(int) filelenghh];
                    in.read(tempbytes);
                    base64 = android.util.Base64.encodeToString(tempbytes, android.util.Base64.DEFAULT);
                    in.close();
                    return base64;

                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }


            case 2:
                try {
                    // ratio receives the path with 800 and 1000; a null bitmap makes the method
                    // return "".
                    bitmap = new ImageFactory(getActivity()).ratio(p, 800, 1000);
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes the scaled bitmap as JPEG at quality 90 before converting it
                        // to base64.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        base64 = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT);
                        baos.flush();
                        baos.close();
                        return base64;
                    } else {
                        return "";
                    }
                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }

        }
        return base64;
    }

}
