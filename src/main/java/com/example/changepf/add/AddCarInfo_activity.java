/*
 * Hosts a five-page tabbed form for entering a vehicle's details, with the plate number from the
 * "text" SPUtils store as its title. onCreate registers with EventBus, blanks the image and tip
 * keys in that store, and calls setTop. setTop builds fresh fragments through setFragment,
 * attaches them to the ViewPager, links the TabLayout and restores the page number saved under
 * "status". Fragments move the pager by posting MessageEvent "sb1" or "sb2". get_mes asks the
 * server for the vehicle's work status and then either shows the exit popup or rebuilds the pages,
 * using skey 2 when an existing record is being edited.
 */
package com.example.changepf.add;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.example.changepf.R;
import com.example.changepf.home_serch.Bean_get_statusWithUpdata;
import com.example.changepf.home_serch.MyViewPagerAdapter;
import com.example.changepf.utils.BaseActivity;
import com.example.changepf.utils.CustomPopWindow;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.MessageEvent;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddCarInfo_activity extends BaseActivity{
    
    /**
     * The views below are injected by ButterKnife.bind in onCreate and set back to null by
     * mUnbinder in onDestroy, so they can't be used before binding or after unbind.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toggle)
    TextView mToggle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.mainac)
    LinearLayout mMainac;
  
    /**
     * Returned by ButterKnife.bind and released once in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Dismissed in the get_mes callback behind a null check, whichever way the reply turns out.
     */
    private zhu_progress mProgress;
    //带查询功能获取车辆状态
    private Bean_get_statusWithUpdata mData=new Bean_get_statusWithUpdata();
    private String mCaryanse;
//查询信息的state
    private int mI;
    //是否为编辑，为编辑为2，初次录入为1
    private int skey=1;

    /**
     * The TabLayout's first child, the strip holding one view per tab, which setTop restyles with
     * dividers and margins.
     */
    private LinearLayout mLinearLayout;
    /**
     * Page fragments and their tab titles, matched by index; both are rebuilt on every setTop
     * call, so their lengths must stay equal.
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTitle2;
    /**
     * Kept as fields so the page-change listener can call mMyFragment4.getInfo.
     */
    private AddFagment1 mMyFragment1;
    private AddFagment2 mMyFragment2;
    private AddFagment3 mMyFragment3;
    private AddFagment4 mMyFragment4;
    private AddFagment5 mMyFragment5;
    private String mbiansuqi="";
    private SPUtils mSp;
    private String mshengchan;
    private String mxinghao;
    private String mbiansu;
    private String mpaifang;
    private String mjinqi;
    private String mjinqifangshi;
    private String mzhizao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcarinfo);
        mUnbinder= ButterKnife.bind(this);
        mProgress=new zhu_progress(this);
        // Every value shared by the entry flow lives in the SPUtils store named "text"; this
        // screen only reads carnum from it.
        mSp = SPUtils.getInstance("text");
        String carnum=mSp.getString("carnum");
        mTitle.setText(""+carnum);
        
        //注册订阅者
        EventBus.getDefault().register(this);

        //首次进入，清空sp保存的
        mSp.put("mIconPath1","");
        // Blanking these keys stops values from an earlier session carrying into this one;
        // AddFagment1.sendPic later writes the uploaded image URL into mIconPath1.
        mSp.put("mIconPath2","");
        mSp.put("mIconPath3","");
        mSp.put("mIconPath4","");
        mSp.put("mXip1","");
        mSp.put("mXip2","");
        mSp.put("mXip3","");
        mSp.put("mXip4","");
        mSp.put("mXip5","");
        mSp.put("mXip6","");
        mSp.put("mXip7","");
        mSp.put("mXip8","");
        mSp.put("mXip9","");
        mSp.put("mXip10","");

        mSp.put("mTip1","");
        mSp.put("mTip2","");
        mSp.put("mTip3","");
        mSp.put("mTip4","");
        mSp.put("mTip5","");
        mSp.put("mTip6","");
        mSp.put("mTip7","");
        mSp.put("mTip8","");
        mSp.put("mTip9","");
        mSp.put("mTip10","");
        mSp.put("mTip11","");
        // "status" is not reset with the rest, so setTop reopens the last page number stored
        // there.
        mSp.put("wcarId","");
        mSp.put("wvehType","");
        // Runs last because it needs the bound views and mSp from the steps above.
        setTop();
    }

    /**
     * Builds the request body by string concatenation from the store's userid, carnum and vin8.
     * For example, the values u1, A1 and V1 give {"userid":"u1","LICENSE":"A1","VIN":"V1"}. The
     * STATUS field of the reply decides what happens next.
     */
    private void get_mes(){
        SPUtils sp = SPUtils.getInstance("text");
        String userid=sp.getString("userid");
        String carnum=sp.getString("carnum");
        String vin8=sp.getString("vin8");

        String body="";
        body+="{\"userid\":\""+userid+"\",";
        body+="\"LICENSE\":\""+carnum+"\",";
        body+="\"VIN\":\""+vin8+"\"";
        body+="}";
        // The whole JSON string travels as the single value of the key "data".
        String[]keys={"data"};
        String[]values={body};

        new HttpUtils1(AddCarInfo_activity.this)
                .send_request("SearchWork", keys, values, new HttpUtils1.callBack() {
                    @Override
                    public void sucess(String message) {
                        // Dismissed first so the dialog closes before any branch below runs.
                        if(mProgress!=null)mProgress.dissmissProgress();
                        if(message!=null&&!message.equals("")){
                            try {
                                JSONObject object=new JSONObject(message);
                                String result=object.getString("result");
                                // getString throws if result or errorMsg is missing; that lands in
                                // the catch below and falls back to setTop.
                                String error=object.getString("errorMsg");
                                if(result.equals("success")){
                                    Gson gson=new Gson();
                                    // The full reply is kept in mData so page 4 can show it later
                                    // through getInfo.
                                    mData=gson.fromJson(message,Bean_get_statusWithUpdata.class);
                                    String status = mData.getData().getSTATUS();
                                    // STATUS must be an integer string; a non-numeric value
                                    // throws, is caught, and builds the pages with skey still 1.
                                    mI = Integer.parseInt(status);
                                    // Status 10 or 4 opens the exit-confirm popup instead of the
                                    // form. For example, STATUS "4" shows the popup, while "3"
                                    // sets skey 2 and builds the pages.
                                    if(mI ==10){
                                        creatpop(R.layout.pop_view);
                                    }else {
                                        if(mI ==4){
                                            creatpop(R.layout.pop_view);
                                        }else {
                                            // skey 2 marks editing mode; it is handed to page 4 on
                                            // each visit.
                                            skey=2;
                                            setTop();
                                        }
                                    }


                                }else {
                                    // A non-success result builds the pages as a new entry, with
                                    // skey left at 1.
                                    setTop();

                                }
                            }catch (Exception e){
                                setTop();

                            }
                        }else {
                            setTop();
                        }
                    }
                });
    }
    /**
     * Inflates the given layout and shows it centered over mMainac. The popup is non-focusable,
     * and touches outside it don't dismiss it, so one of its buttons has to close it.
     */
    private void  creatpop (int layoutResId){
        // With a null parent, the root's layout params from the XML are not applied.
        View contentView = LayoutInflater.from(AddCarInfo_activity.this).inflate(layoutResId, null);

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(AddCarInfo_activity.this)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(mMainac, Gravity.CENTER, 0, 0);
        // Wired after showing because the handlers need the created popup to dismiss it.
        handleListView(popWindow,contentView);
    }


    /**
     * The layout must contain text1, btn3 and btn4, otherwise the casts below hit null views. btn3
     * closes the activity and btn4 only closes the popup.
     */
    private void handleListView(CustomPopWindow popWindow, View contentView) {
        TextView text1= (TextView) contentView.findViewById(R.id.text1);
        text1.setText("请确认退出");

        Button b3= (Button) contentView.findViewById(R.id.btn3);
        Button b4= (Button) contentView.findViewById(R.id.btn4);

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCarInfo_activity.this.finish();
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }
    //注册订阅者接受消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageEvent event) {
        // "sb1" selects page 1 and "sb2" selects page 2; any other message is ignored. MAIN thread
        // mode is needed because setCurrentItem touches views.
        if ("sb1".equals(event.getMessage())) {
            mViewPager.setCurrentItem(1);
        }
        if ("sb2".equals(event.getMessage())) {
            mViewPager.setCurrentItem(2);
        }


    }
    /**
     * Called from onCreate and from get_mes. Each call creates new fragments and a new adapter,
     * and adds one more page-change listener to the same ViewPager.
     */
    private void setTop() {
        setFragment();
        //创建适配器
        MyViewPagerAdapter adapter =new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setDatas(mFragments,mTitle2);
        mViewPager.setAdapter(adapter);
        //配置预加载页面数
        mViewPager.setOffscreenPageLimit(4);

        // Tabs take their labels from the adapter's page titles. The offscreen limit of 4 set just
        // before covers all five pages, so every page stays alive and typed values survive
        // swiping.
        mTabLayout.setupWithViewPager(mViewPager);
        //保存录入过程中的页号，下次打开继续录入
        SPUtils sp = SPUtils.getInstance("text");
        String status = sp.getString("status");
        // The stored page number must be parseable digits. For example, "1", written by
        // AddFagment1.update_mes, reopens the licence front page. ViewPager clamps values outside
        // 0 to 4.
        mViewPager.setCurrentItem(Integer.parseInt(status));
        //如果滑动到最下面一栏录入信息，spinner信息获取
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Only page 4 does any work. It calls mMyFragment4.getInfo with the current mData
                // and skey every time that page is selected. Index 4 is mMyFragment4 because
                // setFragment puts mMyFragment5 at index 3.
                switch (i) {
                    case 0:

                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                                break;
                    case 4:

                        //初始化spinne
                        mMyFragment4.getInfo(mData,skey);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The cast relies on the TabLayout's first child being a LinearLayout.
        mLinearLayout = (LinearLayout) mTabLayout.getChildAt(0);
//添加分割线
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding is given in raw pixels.
        mLinearLayout.setDividerPadding(140);
        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_vertical));
        mLinearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Converts 10 dp to pixels with the system display metrics and truncates. At density 2.0
        // this gives 20 px on each side.
        int left= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        int right= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
//拿到 linearLayout 的下一级，遍历处理
        for(int i = 0; i < mLinearLayout.getChildCount(); i++) {
            //拿到布局单独处理
            View v = mLinearLayout.getChildAt(i);
            // Zero width with weight 1 gives every tab an equal share of the strip, after its left
            // and right margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin=left;
            params.rightMargin=right;
            v.setLayoutParams(params);
        }
    }

    /**
     * List order is page order: photos, licence front, licence back, then mMyFragment5 as the
     * accompanying list and mMyFragment4 as preview and submit. The titles below follow the same
     * order.
     */
    private void setFragment() {
        //添加Fragment
        mMyFragment1 = new AddFagment1();
        mMyFragment2 = new AddFagment2();
        mMyFragment3 = new AddFagment3();
        mMyFragment4 = new AddFagment4();
        mMyFragment5 = new AddFagment5();
        mFragments = new ArrayList<>();
        mFragments.add(mMyFragment1);
        mFragments.add(mMyFragment2);
        mFragments.add(mMyFragment3);
        mFragments.add(mMyFragment5);
        mFragments.add(mMyFragment4);
//添加名称
        mTitle2 = new String[]{"车辆照片", "行驶证正页", "行驶证副页","随车清单","预览提交"};

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }
    /**
     * Takes a View parameter so a layout can name it as an onClick handler; it asks for
     * confirmation instead of finishing.
     */
    public void back_finish(View view){
        creatpop(R.layout.pop_view);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; only btn3 in the popup
        // finishes it.
        creatpop(R.layout.pop_view);
    }
}
