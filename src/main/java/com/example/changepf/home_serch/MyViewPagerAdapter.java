/*
 * Supplies a ViewPager with fragments and tab titles from two parallel collections, both set
 * through setDatas, which must run before the pager asks for any page.
 */
package com.example.changepf.home_serch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private String[] mTitle;

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }


    @Override
    public int getCount() {
        return mTitle.length;
    }

    /**
     * Keeps both references as given; the title array alone sets the page count, so the fragment
     * list needs at least that many entries.
     */
    public  void setDatas(List<Fragment> data,String[] title){
        mList=data;
        mTitle=title;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
