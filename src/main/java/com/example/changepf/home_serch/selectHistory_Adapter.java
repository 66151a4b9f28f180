/*
 * Shows a list of history records, one row per Bean_get_hislist.DataBean. setDatas stores the list
 * and a mode key that getCount and getView later read, so it must run before rows are drawn.
 * getView reuses recycled rows through the ViewHolder kept in each row's tag. It first resets
 * visibility, then fills in texts and shows or hides parts by the record's STATUS. The "shangbao"
 * mode is applied last and overrides the status layout.
 */
package com.example.changepf.home_serch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.changepf.R;

import java.util.List;

public class selectHistory_Adapter extends BaseAdapter {

    protected Context mContext;
    /**
     * Mode key: getView checks it against "applyAdd" and "shangbao", and any other value gets the
     * default layout.
     */
    protected String skey;
    private int type;
    private List<Bean_get_hislist.DataBean> mDatas;

    public selectHistory_Adapter(Context context) {
        mContext = context;
    }


    /**
     * The list is kept by reference, so later changes to it show up on the next redraw. A null
     * list gives zero rows.
     */
    public void setDatas(List<Bean_get_hislist.DataBean> datas,String ks) {
        this.mDatas = datas;
        this.skey=ks;
    }





    @Override
    public int getCount() {
        return mDatas!=null?mDatas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_his_item, null, true);
            // mContext must be an Activity, otherwise this cast throws.
            ButterKnife.bind((Activity) mContext);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so a recycled row skips the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder =  (ViewHolder) convertView.getTag();
        }

        Bean_get_hislist.DataBean bean = mDatas.get(position);
        // Recycled rows keep the visibility set for an earlier record, so both views are reset
        // before each fill.
        viewHolder.mYijian.setVisibility(View.GONE);
        viewHolder.mLineji.setVisibility(View.VISIBLE);
        if (bean !=null){
            viewHolder.mCarnum.setText(bean.getLICENSE()==null?"":bean.getLICENSE());
            // A null BEFOREPF shows "-", and any other value is turned into text by concatenation.
            viewHolder.mFaQian.setText(bean.getBEFOREPF()==null?"-":""+bean.getBEFOREPF());
            viewHolder.mPfHou.setText(bean.getNOWPF()==null?"-":bean.getNOWPF());

            String timstr22 = (bean.getCREATETIME());
            // The 'T' separator of the timestamp becomes a space, and a null time shows "-".
            viewHolder.mShTime.setText(bean.getCREATETIME()==null?"-":timstr22.replace('T',' '));

            viewHolder.mShType.setText(bean.getISPEOPLE()+"");

            String status = bean.getSTATUS();


            if ("applyAdd".equals(skey)){
                viewHolder.mLineji.setVisibility(View.GONE);
            }

            // "不通过" (rejected) shows the review remark and hides the grade row, with wording that
            // depends on the mode. "通过" (passed) marks the check complete. Any other status, null
            // included, counts as pending: it shows the tip and hides the grade row.
            if ("不通过".equals(status)){

                viewHolder.mTipNopass.setVisibility(View.GONE);
                viewHolder.mYijian.setVisibility(View.VISIBLE);
                viewHolder.mYijian.setText("审核意见： "+bean.getSHREMARK());
                if ("applyAdd".equals(skey)){
                    viewHolder.mStatus.setText("核查不通过");
                }else {
                    viewHolder.mStatus.setText("人工核查无结果");
                }

                viewHolder.mLineji.setVisibility(View.GONE);
            }else if ("通过".equals(status)){
                viewHolder.mStatus.setText("核查完成");
                viewHolder.mTipNopass.setVisibility(View.GONE);
            }else {
                viewHolder.mStatus.setText("待核查");
                viewHolder.mTipNopass.setVisibility(View.VISIBLE);
                viewHolder.mLineji.setVisibility(View.GONE);
            }

            // Runs after the status branch so it overrides it. The status line shows the licence
            // type, the remark line shows the owner, and the two detail rows are relabelled to
            // show city with area and company name.
            if ("shangbao".equals(skey)){
                viewHolder.mTipNopass.setVisibility(View.GONE);
                viewHolder.mLineji.setVisibility(View.GONE);
                viewHolder.mStatus.setText(bean.getLICENSETYPE());
                viewHolder.mYijian.setVisibility(View.VISIBLE);
                viewHolder.mYijian.setText("所有人： "+bean.getOWNER());

                viewHolder.mTipx1.setText("所在城市： ");
                viewHolder.mTipx2.setText("使用企业： ");

                viewHolder.mShTime.setText(bean.getCITYNAME()+"--"+bean.getAREANAME());
                viewHolder.mShType.setText(bean.getCOMPANYNAME());
            }

        }

        return convertView;
    }


    /**
     * Holds one row's views. ButterKnife fills these fields by the annotated ids when the
     * constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.carnum)
        TextView mCarnum;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.yijian)
        TextView mYijian;
        @BindView(R.id.fa_qian)
        TextView mFaQian;
        @BindView(R.id.pf_hou)
        TextView mPfHou;
        @BindView(R.id.lineji)
        LinearLayout mLineji;
        @BindView(R.id.tipx1)
        TextView mTipx1;
        @BindView(R.id.sh_time)
        TextView mShTime;
        @BindView(R.id.tipx2)
        TextView mTipx2;
        @BindView(R.id.sh_type)
        TextView mShType;
        @BindView(R.id.tip_nopass)
        TextView mTipNopass;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }


    }


}
