/*
 * Base adapter whose rows can all be swiped unless a subclass overrides getSwipEnableByPosition.
 */
package com.example.changepf.swip;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
    public boolean getSwipEnableByPosition(int position){
        return true ;

    }
}
