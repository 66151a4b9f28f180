/*
 * Shows the detail of one emission warning chosen from the list. The row's record arrives as a
 * Parcelable extra. Its plate and emission stage fill the header, and its in/out flag chooses
 * whether the entry panel or the exit panel is visible. onCreate then posts the warning ID and the
 * stored token to Veh/GetWarnInfo. The first record of the reply is kept in TmpData and fills the
 * visible panel's door, time and up to two photos. Tapping a photo opens its URL in
 * PicImageviewNew, but only after TmpData has arrived, so taps made while loading do nothing.
 */
package com.example.changepf.warn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.changepf.R;
import com.example.changepf.utils.BaseActivity;
import com.example.changepf.utils.HttpUtils;
import com.example.changepf.utils.PicImageviewNew;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @description: 排放告警详情
 **/
public class Warn_Activity extends BaseActivity {

    @BindView(R.id.carinfo)
    TextView carinfo;
    @BindView(R.id.doornum)
    TextView doornum;
    @BindView(R.id.intime)
    TextView intime;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.outdoornum)
    TextView outdoornum;
    @BindView(R.id.outtime)
    TextView outtime;
    @BindView(R.id.outimg)
    ImageView outimg;
    @BindView(R.id.outimg1)
    ImageView outimg1;
    @BindView(R.id.outvideo)
    TextView outvideo;
    @BindView(R.id.inLin)
    LinearLayout inLin;
    @BindView(R.id.outLin)
    LinearLayout outLin;

    /**
     * Created in onCreate before the request is sent, so the response callback can dismiss it.
     */
    private zhu_progress mProgress;
    /**
     * The list row's record. GetNewPageInfo reads the warning ID from it, so it must be set before
     * that call.
     */
    private GetWarnListBean.dataBean ItemData;

    /**
     * Stays null until a reply succeeds and has a first record; the click handler checks it before
     * opening any photo.
     */
    private GetWarnInfoBean.DataBean TmpData;

    /**
     * The trimmed in/out flag. It picks the visible panel in onCreate and again picks which views
     * the reply fills.
     */
    private String inputtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_detail);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The key "ItemData" must match the one Warn_Adapter uses when it starts this screen.
        ItemData = intent.getParcelableExtra("ItemData");

        mProgress = new zhu_progress(this);

        if (ItemData != null) {
            // Null getters become empty strings so the header never shows the text null.
            String carname = ItemData.getCarNum() == null ? "" : ItemData.getCarNum();
            String lev = ItemData.getPFType() == null ? "" : ItemData.getPFType();
            // For example, plate "X1" and stage "S" give "车牌号码: X1  |  排放阶段: S".
            String str = "车牌号码: " + carname + "  " + "|" + "  " + "排放阶段: " + lev;

            carinfo.setText(str);

            // "0" 显示进入门口，其余显示离开门口
            inputtype = ItemData.getInOut() == null ? "" : ItemData.getInOut().trim();

            // Only the exact string "0" after trimming selects the entry panel, so " 0" counts as
            // entry. "1", any other value, and the empty string used for a null flag all select
            // the exit panel.
            if (inputtype.equals("0")) {
                inLin.setVisibility(View.VISIBLE);
                outLin.setVisibility(View.GONE);
            } else {
                inLin.setVisibility(View.GONE);
                outLin.setVisibility(View.VISIBLE);
            }
        }

        // Sent only after the header and panel are set, because the reply handler reads inputtype
        // to decide which views to fill.
        GetNewPageInfo();
    }


    @OnClick({R.id.img, R.id.img1, R.id.video, R.id.outdoornum,
            R.id.outimg, R.id.outimg1, R.id.outvideo})
    public void onViewClicked(View view) {

        // One intent is built up front. Each case only adds extras, and starts the viewer only
        // when the matching URL is non-null.
        Intent intent = new Intent(Warn_Activity.this, PicImageviewNew.class);

        switch (view.getId()) {
            case R.id.img:
                if (TmpData != null) {
                    //当进入门口显示
                    String url1 = TmpData.getImage1();
                    if (url1 != null) {
                        intent.putExtra("title", "-1");
                        intent.putExtra("fileurl", url1);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.img1:
                if (TmpData != null) {
                    //当进入门口显示
                    String url2 = TmpData.getImage2();
                    if (url2 != null) {
                        intent.putExtra("title", "-1");
                        intent.putExtra("fileurl", url2);
                        startActivity(intent);
                    }
                }
                break;

            // The exit photos read the same Image1 and Image2 fields as the entry photos, because
            // a record describes a single pass and only the matching panel is visible.
            case R.id.outimg:
                if (TmpData != null) {
                    //当出口门口显示
                    String outurl1 = TmpData.getImage1();
                    if (outurl1 != null) {
                        intent.putExtra("title", "-1");
                        intent.putExtra("fileurl", outurl1);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.outimg1:
                if (TmpData != null) {
                    //当出口门口显示
                    String url3 = TmpData.getImage2();
                    if (url3 != null) {
                        intent.putExtra("title", "-1");
                        intent.putExtra("fileurl", url3);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    /**
     * Fetches the full warning record and fills the visible panel. It shows the progress dialog
     * first, and the callback closes it again.
     */
    private void GetNewPageInfo() {
        mProgress.showProgress();
        String InfoMsg = "Veh/";
        String tip = "GetWarnInfo";

        // Taken from ItemData, so this call needs the intent extra to have been present.
        String onlyID = ItemData.getWarnID();


        // Read from the SPUtils preferences file "text". SPUtils returns an empty string when no
        // token is stored.
        String token = SPUtils.getInstance("text").getString("token");
        String str1 = "{\"warnID\":" + "\"" + onlyID + "\"" + ",";
        // With warnID "12" and token "abc" the body is {"warnID":"12","token":"abc"}.
        String str2 = str1 + "\"token\":" + "\"" + token + "\"" + "}";
        // Parallel arrays: the single key "data" pairs with the single JSON string at the same
        // index.
        Object data2[] = {str2};
        String type2[] = {"data"};

        // Gives "Veh/GetWarnInfo". The tip is passed again as its own argument to send_request.
        String url = InfoMsg + tip;
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.send_request(url, tip, type2, data2, new HttpUtils.callBack() {
            @Override
            public void sucess(String str) {
                // Dismissed before any parsing, so the dialog closes on every outcome, including
                // parse errors and error replies.
                if (mProgress != null) {//关闭 加载框
                    mProgress.dissmissProgress();
                }
                if (str != null && !str.equals("")) {
                    String strinfo = "";
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // getString throws when a key is missing, so a reply without both result
                        // and errorMsg ends in the catch block and shows nothing.
                        String strresult = jsonObject.getString("result");
                        String errmsg = jsonObject.getString("errorMsg");
                        // Only the exact value "success" is parsed into the bean; any other value
                        // only shows a toast.
                        if (strresult.equals("success")) {
                            Gson gson = new Gson();
                            GetWarnInfoBean thisBean = gson.fromJson(str, GetWarnInfoBean.class);
                            if (thisBean != null) {

                                // Only the first record is used. An empty data list throws here
                                // and is caught, leaving the panel with its layout defaults.
                                TmpData = thisBean.getData().get(0);

                                if (TmpData != null) {

                                    // Uses the same "0" rule as onCreate, so the views filled here
                                    // are always the ones that are visible.
                                    if (inputtype.equals("0")) { //进入门口

                                        //1.门口编号
                                        String strdoor = TmpData.getDoorName() == null ? " " : TmpData.getDoorName();
                                        // A null door name shows as a single space after the
                                        // label.
                                        doornum.setText("进入门口: " + strdoor);

                                        //2.时间
                                        String strtime = TmpData.getInOutTime() == null ? " " : TmpData.getInOutTime();
                                        intime.setText("进入时间: " + strtime);

                                        //3.照片1
                                        String str1 = TmpData.getImage1();
                                        if (str1 != null) {
                                            // Glide loads the photo asynchronously. A null URL is
                                            // skipped, so the ImageView keeps whatever the layout
                                            // gives it.
                                            Glide.with(Warn_Activity.this).load(str1).into(img);
                                        }

                                        //4.照片2
                                        String str2 = TmpData.getImage2();
                                        if (str2 != null) {
                                            Glide.with(Warn_Activity.this).load(str2).into(img1);
                                        }
                                    } else {

                                        //1.门口编号 出口门口
                                        String strdoor = TmpData.getDoorName() == null ? " " : TmpData.getDoorName();
                                        // Same steps as the entry branch, written into the exit
                                        // panel's views.
                                        outdoornum.setText("离开门口: " + strdoor);

                                        //2.时间
                                        String strtime = TmpData.getInOutTime() == null ? " " : TmpData.getInOutTime();
                                        outtime.setText("离开时间: " + strtime);

                                        //3.照片1
                                        String str1 = TmpData.getImage1();
                                        if (str1 != null) {
                                            Glide.with(Warn_Activity.this).load(str1).into(outimg);
                                        }

                                        //4.照片2
                                        String str2 = TmpData.getImage2();
                                        if (str2 != null) {
                                            Glide.with(Warn_Activity.this).load(str2).into(outimg1);
                                        }
                                    }


                                }

                            }
                        } else {
                            // Prefixes the server's errorMsg, so an errorMsg of "x" shows as
                            // "失败信息:x".
                            errmsg = "失败信息:" + errmsg;
                            ToastUtils.showShort(errmsg);
                        }

                    } catch (Exception e) {
                        // The exception is only stored, so parse failures give the user no
                        // message.
                        strinfo = e.toString();
                    }
                } else {
                    // Covers a null or empty reply body.
                    ToastUtils.showShort("失败!");
                }

            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler. It closes this screen without returning a
     * result.
     */
    public void back_finish(View view) {
        finish();
    }
}
