/*
 * Lists vehicle audit records for the stored user under one of three categories, chosen with three
 * buttons. The chosen category is the shared field skey: each button press sets it, recolours the
 * buttons and reloads, and onResume recolours the buttons from it. At startup, unless the stored
 * phone is "0", the permission query runs first and decides whether the third button shows. Every
 * reply to that query then triggers the first list load. Pulling to refresh reloads the current
 * category. A request counter ensures only the newest list reply replaces the adapter.
 */
package com.example.changepf.warn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.changepf.R;
import com.example.changepf.home.Bean_is_update;
import com.example.changepf.home_serch.Bean_get_hislist;
import com.example.changepf.home_serch.selectHistory_Adapter;
import com.example.changepf.utils.HttpUtils1;
import com.example.changepf.utils.zhu_progress;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

public class Fragment_two extends Fragment {


    @BindView(R.id.selectList)
    ListView mSelectList;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.btn_1)
    Button mBtn1;
    @BindView(R.id.btn_2)
    Button mBtn2;
    @BindView(R.id.btn_3)
    Button mBtn3;
    Unbinder unbinder;
    /**
     * The category sent as dataType and passed to the adapter with each list. It starts at
     * "Applymodify", the key of btn_1.
     */
    String skey = "Applymodify";

    private zhu_progress mProgress;
    private View mView;
    /**
     * Raised by each get_mes call. A reply is applied only while the number it captured still
     * equals this value.
     */
    private int mListRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_two, null);
        // Binds the annotated views and the click handler. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callbacks only dismiss this dialog, and they null-check it first, because a reply
        // might be handled before this line runs.
        mProgress = new zhu_progress(getActivity());


        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                get_mes();
                // The argument is a delay, so the pull animation ends after that time rather than
                // when the reply arrives.
                refreshlayout.finishRefresh(1000);
            }
        });

        // A stored phone of "0" skips the permission query and with it the first list load. The
        // list then stays empty until a button press or a pull refresh.
        if (!"0".equals(SPUtils.getInstance("text").getString("phone"))) {
            getPeopleType();
        }
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3})
    public void onViewClicked(View view) {
        // Each branch sets the category, gives the chosen button its highlight drawable and the
        // others theirs, then reloads. The drawables per category are the same ones onResume
        // applies.
        switch (view.getId()) {
            case R.id.btn_1:
                skey = "Applymodify";
                mBtn1.setBackground(getResources().getDrawable(R.drawable.home_yangshi_huang1));
                mBtn2.setBackground(getResources().getDrawable(R.drawable.home_yangshi_lan2));
                mBtn3.setBackground(getResources().getDrawable(R.drawable.home_yangshi_qita));
                get_mes();
                break;
            case R.id.btn_2:
                skey = "applyAdd";
                mBtn1.setBackground(getResources().getDrawable(R.drawable.home_yangshi_qita));
                mBtn2.setBackground(getResources().getDrawable(R.drawable.home_yangshi_huang2));
                mBtn3.setBackground(getResources().getDrawable(R.drawable.home_yangshi_lan1));
                get_mes();
                break;
            case R.id.btn_3:
                skey = "shangbao";
                mBtn1.setBackground(getResources().getDrawable(R.drawable.home_yangshi_lan1));
                mBtn2.setBackground(getResources().getDrawable(R.drawable.home_yangshi_qita));
                mBtn3.setBackground(getResources().getDrawable(R.drawable.home_yangshi_huang2));
                get_mes();
                break;
        }
    }

    /**
     * Posts the user id and the current category to MyVehAuditList and, on a successful reply,
     * replaces the list adapter with the returned records.
     */
    private void get_mes(){

        // Only the reply to the latest request is shown, so a slower reply to an earlier tab or
        // reload cannot replace the current list.
        final int request = ++mListRequest;

        // The JSON is built by concatenation; with userid "12" and skey "applyAdd" the body is
        // {"userid":"12","dataType":"applyAdd"}.
        String jdata = "{\"userid\":\"" + SPUtils.getInstance("text").getString("userid") + "\",";
        jdata += "\"dataType\":\"" + skey + "\"";
        jdata += "}";

        // The whole JSON text goes as a single parameter named data.
        String[] names = new String[]{"data"};
        Object[] values = new Object[]{jdata};
        new HttpUtils1(getActivity()).send_request("MyVehAuditList", names, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {
                // The dialog is dismissed before the staleness check, so an outdated reply still
                // clears it.
                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }
                if (request != mListRequest) return;
                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if either key is missing. The catch below then drops
                        // the reply with no message.
                        String sta = jsonObject.getString("result");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (sta.equals("success")) {
                            Gson gson = new Gson();
                            Bean_get_hislist bean_get_hislist = gson.fromJson(result, Bean_get_hislist.class);
                            List<Bean_get_hislist.DataBean> data = bean_get_hislist.getData();
                            // A new adapter is made for each reply. skey here matches the request
                            // being answered, because skey changes only together with a new
                            // get_mes call, and that call makes older replies stale.
                            selectHistory_Adapter selectHistoryAdapter = new selectHistory_Adapter(getActivity());
                            selectHistoryAdapter.setDatas(data, skey);
                            mSelectList.setAdapter(selectHistoryAdapter);
                        } else {
                            ToastUtils.showShort("失败信息:" + errorMsg);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    ToastUtils.showShort("失败!");
                }
            }
        });
    }

    /**
     * Restores the button highlights from skey each time the fragment resumes. Any key other than
     * the first two, which in practice is "shangbao", gets the third-button look.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ("Applymodify".equals(skey)) {
            mBtn1.setBackground(getResources().getDrawable(R.drawable.home_yangshi_huang1));
            mBtn2.setBackground(getResources().getDrawable(R.drawable.home_yangshi_lan2));
            mBtn3.setBackground(getResources().getDrawable(R.drawable.home_yangshi_qita));
        } else if ("applyAdd".equals(skey)) {
            mBtn1.setBackground(getResources().getDrawable(R.drawable.home_yangshi_qita));
            mBtn2.setBackground(getResources().getDrawable(R.drawable.home_yangshi_huang2));
            mBtn3.setBackground(getResources().getDrawable(R.drawable.home_yangshi_lan1));
        } else {
            mBtn1.setBackground(getResources().getDrawable(R.drawable.home_yangshi_lan1));
            mBtn2.setBackground(getResources().getDrawable(R.drawable.home_yangshi_qita));
            mBtn3.setBackground(getResources().getDrawable(R.drawable.home_yangshi_huang2));
        }
    }


    /**
     * Asks IsHasAuthor about the stored phone. A successful reply with type "1" shows btn_3, and
     * any other type hides it.
     */
    private void getPeopleType() {
        String phone = SPUtils.getInstance("text").getString("phone");
        String[] names = new String[]{"phone"};
        Object[] values = new Object[]{phone};
        new HttpUtils1(getActivity()).send_request("IsHasAuthor", names, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {

                // get_mes is called before the reply is examined, so the list loads even when this
                // reply is empty, failed or unparsable.
                get_mes();

                if (mProgress != null) {
                    mProgress.dissmissProgress();
                }
                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String sta = jsonObject.getString("result");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (sta.equals("success")) {
                            Gson g = new Gson();
                            Bean_is_update b = g.fromJson(result, Bean_is_update.class);
                            String type = b.getData().getType();
                            // Any other type, including null, hides the third button. A null data
                            // object throws and is caught, leaving the button as it was.
                            if ("1".equals(type)) {
                                mBtn3.setVisibility(View.VISIBLE);
                            } else {
                                mBtn3.setVisibility(View.GONE);

                            }
                        } else {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView and the button click listeners.
        unbinder.unbind();
    }
}
