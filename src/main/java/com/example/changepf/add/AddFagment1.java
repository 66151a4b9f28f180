/*
 * First page of the vehicle form: it captures a body photo with the TakePhoto library, lets the
 * user preview it, and uploads it. A tap on image1 starts a capture into a timestamped file under
 * /tempz and sets mType 0. takeSuccess then keeps the original path in mIconPath0, shows it in
 * mImage1 with Glide and calls sendPic. sendPic scales and Base64-encodes the picture through
 * GetPotoshopBase64, posts it as AddVehImage, and saves the returned URL under mIconPath1 in the
 * "text" store. update_mes sends the same image with the stored workid as SaveImg2; on success it
 * stores "status" 1 and posts "sb2" so the host pager moves on.
 */
package com.example.changepf.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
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

public class AddFagment1 extends TakePhotoFragment {
    @BindView(R.id.tip)
    TextView mTip;

    @BindView(R.id.image1)
    ImageView mImage1;

    @BindView(R.id.image_look1)
    ImageView mImageLook1;
    @BindView(R.id.image2)
    ImageView mImage2;

    @BindView(R.id.image_look2)
    ImageView mImageLook2;
     @BindView(R.id.nextTip)
    Button mNextTip;
     @BindView(R.id.nextTip2)
    Button mNextTip2;
    /**
     * Same "text" store the host activity reads and clears.
     */
    private SPUtils mSp;
    private int mType;//0保存原图，1保存定位图
    //上传时候判断是否有原图是否有定位图
    private String mIconPath0="";
    private String mIconPath1="";
    private zhu_progress mProgress;
    /**
     * Set only by getTakePhoto; onClick uses the field directly, so getTakePhoto must have run
     * before the first tap on image1.
     */
    private TakePhoto takePhoto;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied.
        View view=inflater.inflate(R.layout.fragment_add2,null);
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView, so both stay null until the activity exists;
        // sendPic needs both.
        mProgress=new zhu_progress(getActivity());
        mSp = SPUtils.getInstance("text");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so Glide loads into mImage1 only work while the
        // view exists.
        unbinder.unbind();
    }

    @OnClick({R.id.image1, R.id.image_look1, R.id.nextTip, R.id.nextTip2})
    public void onClick(View view) {
        // Built on every click but only started for image_look1.
        Intent i=new Intent(getActivity(),PicImageviewNew.class);
        switch (view.getId()) {
            case R.id.image1:
                //拍摄照片
                File file = new File(Environment.getExternalStorageDirectory(), "/tempz/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // The capture finishes later in takeSuccess, after this method returns, so mType
                // is already 0 when the result is read.
                takePhoto.onPickFromCapture(imageUri);
                mType=0;
                break;
            case R.id.image_look1:
                // Preview opens only once a photo path exists; PicImageviewNew gets title "-1" and
                // the local path as fileurl.
                if(mIconPath0!=null&&!mIconPath0.isEmpty()){
                    i.putExtra("title","-1");
                    i.putExtra("fileurl",mIconPath0);
                    startActivity(i);
                }
                break;

        }
    }
    private void sendPic() {
        // Nothing is uploaded until a photo has been taken.
        if(mIconPath0==null||mIconPath0.isEmpty())return;
        String data1ByBase64 = GetPotoshopBase64(2,mIconPath0);
        String userid=""+mSp.getString("userid");
        String[]keys={"imgBase64","imgType","userID"};
        // imgType is sent as the literal "3".
        String[]values={data1ByBase64,"3",userid};
        mProgress.showProgress();
        new HttpUtils1(getActivity())
                .send_request("AddVehImage", keys, values, new HttpUtils1.callBack() {
                    @Override
                    public void sucess(String message) {
                        if(mProgress!=null)mProgress.dissmissProgress();
                        if(message!=null&&!message.equals("")){
                            try {
                                JSONObject object=new JSONObject(message);
                                String result=object.getString("result");
                                String error=object.getString("errorMsg");
                                if(result.equals("success")){
                                    // On success the URL from data.imgurl replaces mIconPath1 in
                                    // the shared store. A malformed reply is caught and ignored,
                                    // which leaves the old value in place.
                                    String data=object.getJSONObject("data").getString("imgurl");
                                    mSp.put("mIconPath1",data);
                                }else {
                                    ToastUtils.showShort("上传车身照片失败,请重新传");
                                }
                            }catch (Exception e){
                                e.toString();
                            }
                        }
                    }
                });
       
    }

    public void getInfo(Bean_get_statusWithUpdata data, int key) {
    }

    private void update_mes() throws Exception {
        SPUtils sp = SPUtils.getInstance("text");
        String workid = sp.getString("workid");

        String data1ByBase64 = GetPotoshopBase64(2,mIconPath0);
        Bean_add_cheshen ac = new Bean_add_cheshen();
        ac.setWorkid(workid+"");
        ac.setImg2base64(""+data1ByBase64);
        Gson gn=new Gson();
        String s1=gn.toJson(ac);
         
        String[]keys={"data"};
        String[]values={s1};
        new HttpUtils1(getActivity())
                .send_request("SaveImg2", keys, values, new HttpUtils1.callBack() {
                    @Override
                    public void sucess(String message) {
                        if(mProgress!=null)mProgress.dissmissProgress();
                        if(message!=null&&!message.equals("")){
                            try {
                                JSONObject object=new JSONObject(message);
                                String result=object.getString("result");
                                String error=object.getString("errorMsg");
                                if(result.equals("success")){
                                    ToastUtils.showShort("成功!");
                                    // "status" 1 makes the host reopen page 1 on its next setTop;
                                    // "sb2" moves the pager to page 2 right away.
                                    SPUtils.getInstance("text").put("status","1");
                                    EventBus.getDefault().post(new MessageEvent("sb2"));
                                }else {
                                    ToastUtils.showShort("失败信息:"+error);
                                }
                            }catch (Exception e){
                                e.toString();
                            }
                        }else {
                            // An empty or null reply is reported as a failure.
                            ToastUtils.showShort("失败!");
                        }
                    }
                });
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        
        // The path is stored before the switch, so every result replaces mIconPath0 whatever mType
        // is.
        mIconPath0 = result.getImage().getOriginalPath();
        
        switch (mType){
                case 0:
 
                    // Shows the local file cropped to mImage1, then starts the upload.
                    Glide.with(this).load(mIconPath0).centerCrop().into(mImage1);
                    sendPic();
                    break;
                case 1:

                    break;
            }
    }

    @Override
    public TakePhoto getTakePhoto() {
        // Created once and cached, so every later call returns the same instance.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    /**
     * TYPE 2 scales the image with ImageFactory.ratio to the 800 by 1000 bounds and encodes it as
     * JPEG. TYPE 1 encodes the raw file bytes. Any other TYPE, a null bitmap, or an I/O error
     * returns an empty string.
     */
    private String GetPotoshopBase64(int TYPE,String path) {
        String img64 = "";
        switch (TYPE) {
//                原图压缩，质量多少，清晰度咱们自己把握
            case 2:
                try {
                    Bitmap res =  new ImageFactory(getActivity()).ratio(path,800f,1000f);
                    if(res!=null){
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 90 on the 0 to 100 JPEG scale.
                        res.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        // Base64.DEFAULT wraps its output with line breaks.
                        img64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        baos.flush();
                        baos.close();
                    }

                } catch (FileNotFoundException e) {
                    img64 = "";
                } catch (IOException e) {
                    img64 = "";
                }
                break;
            case 1:
                try {
                    File f = new File(path);
                    FileInputStream fis = new FileInputStream(f);
                    // The buffer is sized from the file length, cast to int.
                    byte[] b = new byte[(int) f.length()];
                    fis.read(b);
                    img64 = Base64.encodeToString(b, Base64.DEFAULT);
                    fis.close();
                } catch (FileNotFoundException e) {
                    img64 = "";
                } catch (IOException e) {
                    img64 = "";
                }
                break;
        }
        return img64;
    }
}
