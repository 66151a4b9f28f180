/*
 * Supplies Spinner rows from a list of Bean_city_area.DataBean.ChildrenlistBean, showing each
 * item's title. A new sp_item_custom_zhu row is inflated for every position.
 */
package com.example.changepf.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.changepf.R;

import java.util.List;

public class Spinner_adapter_area extends BaseAdapter {

    private Context mContext;
    /**
     * Stays null until setDatas is called; setDatas stores the reference, not a copy.
     */
    private List<Bean_city_area.DataBean.ChildrenlistBean> mList;

    public Spinner_adapter_area(Context mContext) {
        this.mContext = mContext;
    }


    public void setDatas(List<Bean_city_area.DataBean.ChildrenlistBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Before any list is set, the spinner sees zero rows, so getItem and getView are not asked
        // for positions.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on each call and the recycled view is not used. The null root
        // means the row's own root layout params are not applied.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.sp_item_custom_zhu, null);
        if (view1 != null) {
            TextView textView = (TextView) view1.findViewById(R.id.text_1);
            // Reads the title of the item at position i, which must be below getCount.
            textView.setText(mList.get(i).getTitle());
        }

        return view1;
    }
}
