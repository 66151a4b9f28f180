/*
 * Feeds the emission warning list. Each row shows one warning's time, plate, reason, vehicle
 * source, type, emission stage and photo, and tapping a row opens Warn_Activity for that warning.
 * setDatas supplies the data. Rows are inflated once and then reused through convertView. Each row
 * carries its record as its view tag, so a click sends the record the row shows now.
 */
package com.example.changepf.warn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.changepf.R;

import java.util.List;

/**
 * @description: 排放告警
 **/
public class Warn_Adapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Null until setDatas is called; getCount then reports 0, so no row is requested.
     */
    private List<GetWarnListBean.dataBean> mDatas;
    protected String colorRes;
    private int type;

    /**
     * The context is used for inflating, for Glide and for startActivity. startActivity is called
     * without FLAG_ACTIVITY_NEW_TASK, so it should be an Activity.
     */
    public Warn_Adapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the list reference. Nothing here refreshes the view, so a new list shows only
     * after notifyDataSetChanged.
     */
    public void setDatas(List<GetWarnListBean.dataBean> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; otherwise every field below is
            // overwritten for the new item.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.warn_item, null, false);
        }

        GetWarnListBean.dataBean item = mDatas.get(position);

        if (item != null) {

            TextView dismenu;
            LinearLayout linearLayout;
            ImageView imageView;

            //warntime
            dismenu = (TextView) convertView.findViewById(R.id.warntime);
            String str = item.getWarnTime() == null ? "" : item.getWarnTime();
            dismenu.setText(str);

            //carnum
            dismenu = (TextView) convertView.findViewById(R.id.carnum);
            str = item.getCarNum() == null ? "" : item.getCarNum();
            dismenu.setText(str);

            //yuanyin 告警原因
            dismenu = (TextView) convertView.findViewById(R.id.yuanyin);
            // The label stays when the value is null: a null reason shows "告警原因:", and "X" shows
            // "告警原因:X".
            str = item.getYuanyin() == null ? "告警原因:" : "告警原因:" + item.getYuanyin();
            dismenu.setText(str);

            //laiyuan 车辆来源
            dismenu = (TextView) convertView.findViewById(R.id.laiyuan);
            str = item.getCarArea() == null ? "车辆来源:" : "车辆来源:" + item.getCarArea();
            dismenu.setText(str);

            //leixing 车辆类型
            dismenu = (TextView) convertView.findViewById(R.id.leixing);
            str = item.getCarType() == null ? "车辆类型:" : "车辆类型:" + item.getCarType();
            dismenu.setText(str);


            //jieduan 排放阶段
            dismenu = (TextView) convertView.findViewById(R.id.jieduan);
            str = item.getPFType() == null ? "排放阶段:" : "排放阶段:" + item.getPFType();
            dismenu.setText(str);


            //图片
            linearLayout = (LinearLayout) convertView.findViewById(R.id.imgLin);
            imageView = (ImageView) convertView.findViewById(R.id.carimg);

            String url = item.getImageUrl();
            // Set even when the URL is null, so a reused row never keeps the previous item's tag.
            linearLayout.setTag(url);

            if (url != null) {
                Glide.with(mContext).load(url).into(imageView);
            } else {
                // A recycled row drops the picture, or the pending load, of its previous item.
                Glide.with(mContext).clear(imageView);
            }

        }
        // Set outside the null check, so a null item clears the tag left by the row's previous
        // item.
        convertView.setTag(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is read from the tag at click time rather than captured, so a
                // recycled row opens its current item. It is sent under "ItemData", the key
                // Warn_Activity reads.
                GetWarnListBean.dataBean thistag = (GetWarnListBean.dataBean) view.getTag();
                Intent intent = new Intent(mContext, Warn_Activity.class);
                intent.putExtra("ItemData", thistag);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
