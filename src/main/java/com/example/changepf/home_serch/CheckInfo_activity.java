/*
 * Shows one vehicle's checking screen: it puts the stored plate in the title, posts a SearchWork
 * request built from stored preferences and, from the reply, either shows a blocking popup or
 * builds a three-page tabbed pager. onCreate binds the views and registers for EventBus before
 * calling get_mes; the request callback fills mData and skey, then setTop creates the fragments,
 * adapter and tab styling. mData and skey reach the pages through each fragment's getInfo.
 * EventBus messages switch pages, and onDestroy releases the bindings and the subscription.
 */
package com.example.changepf.home_serch;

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

public class CheckInfo_activity extends BaseActivity {


    private Unbinder mUnbinder;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toggle)
    TextView mToggle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String[] mTitle2;
    private ArrayList<Fragment> mFragments;
    private SearchFagmentTwo mMyFragment2;
    private SearchFagmentThree mMyFragment3;
    private String mbiansuqi="";
    private zhu_progress mProgress;
    private String mzhizao;
    private String mxinghao;
    private String mjinqi;
    private String mcaryanse;
    private String mshengchan;
    private LinearLayout mLinearLayout;
    private String mbiansu;
    private String mjinqifangshi;
    private SearchFagmentOne mMyFragment1;
    private String mpaifang;
    /**
     * 1 by default; becomes 2 only when the reply succeeded with a status other than 10 or 4, so
     * every fallback path opens the pages with 1.
     */
    private int skey=1;


    /**
     * Starts as an empty bean whose data is null, so pages opened after a failed or empty reply
     * still receive a non-null object; a successful reply replaces it.
     */
    private Bean_get_statusWithUpdata mData = new Bean_get_statusWithUpdata();

    private int mI;
    @BindView(R.id.mainac)
    LinearLayout mMainac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkinfo);
        mUnbinder = ButterKnife.bind(this);
        mProgress=new zhu_progress(CheckInfo_activity.this);
        SPUtils sputils12 = SPUtils.getInstance("text");
        String carnum = sputils12.getString("carnum");
        mTitle.setText(carnum+"");

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }


        // The pager is not built here; only the request callback calls setTop, so the tabs stay
        // empty until it runs.
        get_mes();

    }

    private void get_mes() {
        SPUtils sputils = SPUtils.getInstance("text");
        String userid = sputils.getString("userid");
        String carnum = sputils.getString("carnum");
        String vin8 = sputils.getString("vin8");
        // The JSON is assembled by concatenation: userid u1, carnum A1 and vin8 12345678 give
        // {"userid":"u1","LICENSE":"A1","VIN":"12345678"}, so the stored vin8 value goes out under
        // the VIN key.
        String data="{\"userid\":" + "\"" + userid + "\",";
        data=data+"\"LICENSE\":" + "\"" + carnum + "\",";
        data=data+"\"VIN\":" + "\"" + vin8 + "\"";
        data=data+"}";
        // Parameter names and values are parallel arrays: the single name data carries the whole
        // JSON string.
        String[] strings1={"data"};
        Object[] strings2={data};
        HttpUtils1 http=new HttpUtils1(CheckInfo_activity.this);
        http.send_request("SearchWork", strings1, strings2, new HttpUtils1.callBack() {
            @Override
            public void sucess(String response) {
                if (mProgress!=null)   mProgress.dissmissProgress();
                // A null or empty reply still opens the pages, with the initial empty mData and
                // skey 1.
                if (response==null||response.equals("")){
                    setTop();
                    return;
                }
                try {
                    JSONObject object=new JSONObject(response);
                    String result=object.getString("result");
                    // getString throws when the key is absent, so a reply lacking errorMsg goes to
                    // the catch and opens the pages before mData is replaced.
                    object.getString("errorMsg");
                    if (result.equals("success")){
                        Gson gson=new Gson();
                        mData=gson.fromJson(response,Bean_get_statusWithUpdata.class);
                        String status = mData.getData().getSTATUS();
                        // Throws if data is null or STATUS is not an integer; mData has already
                        // been replaced, so the catch opens the pages with that parsed bean and
                        // skey 1. Example: STATUS "10" gives the limit popup, while "3" sets skey
                        // to 2 and opens the pages.
                        mI = Integer.parseInt(status);
                        // Both 10 and 4 show the same layout and return without building the
                        // pager, so the popup's buttons, which finish the activity, are the only
                        // way on.
                        if (mI==10){
                            creatpop(R.layout.pop_view);
                            return;
                        }else if(mI==4){
                            creatpop(R.layout.pop_view);
                            return;
                        }
                        skey=2;
                        setTop();
                    }else {
                        setTop();
                    }

                } catch (Exception e) {
                    setTop();
                }


            }
        });
    }
    /**
     * The popup is neither focusable nor closed by outside touches and is centred on the root
     * layout; handleListView then sets its text and buttons.
     */
    private void creatpop(int pop_view) {
        //填充布局
        View contentView = LayoutInflater.from(CheckInfo_activity.this).inflate(
                pop_view, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(CheckInfo_activity.this)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .create();
        customPopWindow.showAtLocation(mMainac, Gravity.CENTER, 0, 0);
        handleListView(customPopWindow, contentView);
    }

    private void handleListView(final CustomPopWindow popWindow, View contentView) {

        TextView text=(TextView)contentView.findViewById(R.id.text1);
        // mI 10 gets the limit message; any other value, which from get_mes can only be 4, gets
        // the under-review message.
        if (mI==10) text.setText("您提交的修改以达到上限，不能在修改");
        else text.setText("当前车辆正在审核中，请等待...");
        Button btn3=(Button)contentView.findViewById(R.id.btn3);
        Button btn4=(Button)contentView.findViewById(R.id.btn4);


        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
               finish();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                finish();
            }
        });
    }


    /**
     * Runs on the main thread because it changes the pager; "sb1" selects index 1 and "sb2" index
     * 2, which is SearchFagmentFour in setFragment's order, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageEvent event){
        if ("sb1".equals(event.getMessage())){
            mViewPager.setCurrentItem(1);
        }
        if ("sb2".equals(event.getMessage())){
            mViewPager.setCurrentItem(2);
        }
    }
    private void setTop() {


        setFragment();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setDatas(mFragments,mTitle2);
        mViewPager.setAdapter(adapter);
        // A limit of 4 exceeds the three pages, so once created none of them is destroyed while
        // swiping and their filled state is kept.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        SPUtils sputils=SPUtils.getInstance("text");
        String status = sputils.getString("status");
        // The stored status is the opening page index; a missing or non-numeric value throws
        // NumberFormatException, which this method does not catch, while a number outside 0 to 2
        // is clamped by ViewPager to the nearest page.
        int xuanxiang=Integer.parseInt(status);
        mViewPager.setCurrentItem(xuanxiang);

        //viewpager滑动监听
        ViewPager.OnPageChangeListener fillPage = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow mFragments: 0 is SearchFagmentOne, 1 is SearchFagmentTwo and 2
                // is SearchFagmentFour; each receives the shared mData and skey.
                switch (position){
                    case 0:
                        mMyFragment1.getInfo(mData,skey);
                        break;
                    case 1:
                        mMyFragment2.getInfo(mData,skey);
                        break;

                    case 2:
                        mMyFragment4.getInfo(mData,skey);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(fillPage);
        // The page listener is added after setCurrentItem, so once the pager has laid its pages
        // out, the first page (it stores the order's workid and status) and the page opened are
        // filled by hand.
        mViewPager.post(() -> {
            mMyFragment1.getInfo(mData,skey);
            if (mViewPager.getCurrentItem() > 0) fillPage.onPageSelected(mViewPager.getCurrentItem());
        });
        // Child 0 of the TabLayout is the strip holding the tab views, so the dividers and
        // background set on it fall between and behind the tabs.
        mLinearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mLinearLayout.setDividerPadding(140);

        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_vertical));
        mLinearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // 10 dp in pixels from the system display metrics; at density 2.0 that is 20 px on each
        // side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());

        int childCount = mLinearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mLinearLayout.getChildAt(i);
            // Width 0 with weight 1 shares the strip evenly among the tabs, with the margins taken
            // out of each share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            params.leftMargin = left ;
            params.rightMargin = right ;
            child.setLayoutParams(params);
        }

    }
    private SearchFagmentFour mMyFragment4;

    /**
     * Creates new fragment instances on each call, so the mMyFragment fields point at the ones
     * handed to the adapter right after.
     */
    private void setFragment() {
        mMyFragment1 = new SearchFagmentOne();
        mMyFragment2 = new SearchFagmentTwo();
        mMyFragment3 = new SearchFagmentThree();
        mMyFragment4 = new SearchFagmentFour();

        mFragments = new ArrayList<Fragment>();
        mFragments.add(mMyFragment1);
        mFragments.add(mMyFragment2);
        mFragments.add(mMyFragment4);

        mTitle2 = new String[]{"信息核对",  "车辆照片", "随车清单"};
    }

    /**
     * Clears the bound views and drops the EventBus subscription so no event reaches the finished
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }


    public void back_finish(View view) {
        finish();
    }
}
