// Stand-in for the listener of the BottomBar library (com.roughike:bottom-bar).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
