/*
 * Captures one photo with the camera, shows it, and uploads it together with a work id read from
 * shared preferences, then asks the user to confirm a status change. The capture starts through
 * the TakePhoto instance and ends in takeSuccess, which stores the file path in mIconPath0. The
 * next-step button uses that path to choose between uploading (SaveImg4) and going straight to
 * confirmation. Both routes open the same popup, whose confirm button sends SaveStatus4. When that
 * succeeds, status -1 is stored and a final popup opens whose buttons close the host activity. The
 * stored status also decides whether the tip text is visible.
 */
package com.example.changepf.home_serch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.example.changepf.utils.CustomPopWindow;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.PicImageviewNew;
import com.example.changepf.utils.zhu_progress;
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

import org.json.JSONObject;

public class SearchFagmentFour extends TakePhotoFragment {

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
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.mainac)
    LinearLayout mMainac;

    /**
     * mType records which image slot a pending capture belongs to, and takeSuccess reads it; slot
     * 0 is the only one defined.
     */
    private static final int FIRST_IMAGE = 0;
    /**
     * Empty until a capture succeeds; while empty, the preview does nothing and the next-step
     * button skips the upload.
     */
    private String mIconPath0 = "", mIconPath1 = "";
    /**
     * Created and cached by getTakePhoto; onClick uses this field directly to start a capture.
     */
    private TakePhoto takePhoto;
    private int mType;
    /**
     * Created in onActivityCreated; both request methods show it and their callbacks dismiss it.
     */
    private zhu_progress mProgress;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ attributes on the layout's root element are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_search4, null);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgress = new zhu_progress(getActivity());
        // The stored status must parse as an integer, and a missing or non-numeric value makes
        // parseInt throw; for example "3" hides the tip, while "0" or the "-1" written after a
        // status save shows it.
        if (Integer.parseInt(SPUtils.getInstance("text").getString("status")) > 0) {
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

    @OnClick({R.id.image1, R.id.image_look1, R.id.nextTip})
    public void onClick(View view) {
        // Built up front, but only the preview case starts it.
        Intent intent = new Intent(getActivity(), PicImageviewNew.class);
        switch (view.getId()) {
            case R.id.image1:
                // Each capture writes to a new file under tempz on external storage, named by the
                // current millisecond; the folder is created first if needed.
                File file0 = new File(Environment.getExternalStorageDirectory(), "/tempz/" + System.currentTimeMillis() + ".jpg");
                if (!file0.getParentFile().exists()) file0.getParentFile().mkdirs();
                Uri imageUri0 = Uri.fromFile(file0);
                takePhoto.onPickFromCapture(imageUri0);
                // Set when the capture starts, so that takeSuccess knows which slot the result
                // fills.
                mType = FIRST_IMAGE;
                break;
            case R.id.image_look1:
                // The preview opens only once a photo exists, and the viewer receives the local
                // file path as fileurl.
                if (mIconPath0 != null && !mIconPath0.isEmpty()) {
                    intent.putExtra("title", "-1");
                    intent.putExtra("fileurl", mIconPath0);
                    startActivity(intent);
                }
                break;

            case R.id.nextTip:
                // With a photo, the upload runs and its success opens the confirmation popup;
                // without one, the popup opens at once, so the status step can still proceed with
                // no image.
                if (mIconPath0 != null && !mIconPath0.isEmpty()) {
                    try {
                        update_mes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    creatpop(R.layout.pop_view);
                }


                break;
        }
    }

    /**
     * Sends SaveStatus4 with only the work id, e.g. a work id w1 gives {"workid":"w1"}. On a
     * success result it stores status -1, which the tip check reads as not positive, and opens the
     * closing popup. Any other result shows the server's errorMsg in a toast, and an empty reply
     * shows a failure toast. A reply that is not valid JSON or lacks a field is caught and shows
     * nothing.
     */
    private void update_mes1() {
        mProgress.showProgress();
        String work_id = SPUtils.getInstance("text").getString("workid");
        String json = "{\"workid\":\"" + work_id + "\"";
        json = json + "}";
        HttpUtils1 httpUtils = new HttpUtils1(getActivity());
        String[] key = {"data"};
        Object[] json1 = {json};
        httpUtils.send_request("SaveStatus4", key, json1, new HttpUtils1.callBack() {
            @Override
            public void sucess(String response) {
                // The progress dialog is dismissed before the reply is examined, so every branch
                // below leaves it closed.
                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }
                if (response != null && !response.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("result");
                        String errmessage = jsonObject.getString("errorMsg");
                        if (status.equals("success")) {
                            SPUtils.getInstance("text").put("status", "-1");
                            creatpop1(R.layout.pop_view);
                            ToastUtils.showShort("成功!");
                        } else {
                            ToastUtils.showShort("失败信息:" + errmessage);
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
     * Encodes the captured photo with mode 2 of GetPotoshopBase64 and sends it with the work id as
     * SaveImg4, e.g. {"workid":"w1","img4base64":"..."}. If encoding fails, the image field is
     * sent as an empty string. Reply handling matches update_mes1, except that success opens the
     * confirmation popup instead of storing a status.
     */
    private void update_mes() throws IOException {
        mProgress.showProgress();
        String work_id = SPUtils.getInstance("text").getString("workid");
        String picBase64Str0 = GetPotoshopBase64(2, mIconPath0);
        String json = "{\"workid\":\"" + work_id + "\",";
        json = json + "\"img4base64\":\"" + picBase64Str0 + "\"";
        json = json + "}";
        HttpUtils1 httpUtils = new HttpUtils1(getActivity());
        String[] key = {"data"};
        Object[] json1 = {json};
        httpUtils.send_request("SaveImg4", key, json1, new HttpUtils1.callBack() {
            @Override
            public void sucess(String response) {
                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }
                if (response != null && !response.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("result");
                        String errmessage = jsonObject.getString("errorMsg");
                        if (status.equals("success")) {
                            ToastUtils.showShort("成功!");
                            creatpop(R.layout.pop_view);
                        } else {
                            ToastUtils.showShort("失败信息:" + errmessage);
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

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only FIRST_IMAGE is handled; results for any other mType are ignored.
        switch (mType) {
            case FIRST_IMAGE:
                // The original path is kept, not a compressed copy; scaling for the upload happens
                // later in GetPotoshopBase64.
                mIconPath0 = result.getImage().getOriginalPath();
                // centerCrop fills the thumbnail view and trims whatever overflows its shape.
                Glide.with(this).load(mIconPath0).centerCrop().into(mImage1);
                break;

        }

    }

    @Override
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler; later calls return the same
        // wrapped instance.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Applies the same status rule as onActivityCreated, so the tip can follow a status that
     * changed after the view was created.
     */
    public void getInfo(Bean_get_statusWithUpdata bean, int type) {
        if (Integer.parseInt(SPUtils.getInstance("text").getString("status")) > 0) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the confirmation popup centred over mMainac. The popup is focusable and closes on an
     * outside touch, so cancelling leaves the screen as it was.
     */
    private void creatpop(int layout) {
        View contentView = LayoutInflater.from(getActivity()).inflate(layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView).setFocusable(true).setOutsideTouchable(true).create().showAtLocation(mMainac, Gravity.CENTER, 0, 0);
        handleListView(popWindow, contentView);
    }

    /**
     * btn3 confirms and starts the SaveStatus4 request; btn4 only closes the popup.
     */
    private void handleListView(final CustomPopWindow popWindow, View contentView) {
        Button btn3 = (Button) contentView.findViewById(R.id.btn3);
        Button btn4 = (Button) contentView.findViewById(R.id.btn4);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request starts; update_mes1 shows its own progress
                // dialog.
                popWindow.dismiss();
                update_mes1();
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
     * Returns the image at path as Base64 text, or "" when reading fails. Type 1 encodes the raw
     * file bytes with the default flag, which inserts line breaks. Type 2 takes the bitmap from
     * ImageFactory.ratio with 800 and 1000, re-encodes it as JPEG at quality 100, and uses
     * NO_WRAP. Any other type returns the empty initial value.
     */
    private String GetPotoshopBase64(int type, String path) {
        String base64 = "";
        switch (type) {
            case 1:
                try {
                    File file = new File(path);
                    FileInputStream inputFile = new FileInputStream(file);
                    // The whole file goes into one buffer sized from its length.
                    byte[] buffer = new byte[(int) file.length()];
                    inputFile.read(buffer);
                    base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                    inputFile.close();
                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }
                break;
            case 2:
                try {
                    Bitmap photo = null;
                    ImageFactory imageFactory = new ImageFactory(getActivity());
                    photo = imageFactory.ratio(path, 800f, 1000f);
                    // A null bitmap yields an empty string instead of an exception.
                    if (photo != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        // No line breaks: the text goes inside a hand-built JSON string.
                        base64 = Base64.encodeToString(baos.toByteArray(),
                                Base64.NO_WRAP);
                        baos.flush();
                        baos.close();

                    } else {
                        return "";
                    }

                } catch (FileNotFoundException e) {
                    return "";
                } catch (IOException e) {
                    return "";
                }
                break;
        }
        return base64;
    }

    /**
     * Works like creatpop, but this popup is neither focusable nor closed by an outside touch, so
     * the user must press one of its buttons.
     */
    private void creatpop1(int layout) {
        View contentView = LayoutInflater.from(getActivity()).inflate(layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView).setFocusable(false).setOutsideTouchable(false).create().showAtLocation(mMainac, Gravity.CENTER, 0, 0);
        handleListView1(popWindow, contentView);
    }

    private void handleListView1(final CustomPopWindow popWindow, View contentView) {
        TextView t = (TextView) contentView.findViewById(R.id.text1);
        // Replaces the message from pop_view with a notice about the review wait.
        t.setText("提交审核后，将会30-60分钟完成审核，请耐心等待。");
        Button btn3 = (Button) contentView.findViewById(R.id.btn3);
        Button btn4 = (Button) contentView.findViewById(R.id.btn4);
        // Both buttons dismiss the popup and finish the host activity, so after a status save
        // either choice leaves this screen.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                getActivity().finish();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                getActivity().finish();
            }
        });
    }

}
