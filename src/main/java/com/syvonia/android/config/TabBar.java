/*
 * Two bottom-tab entries, each pairing a label with a drawable resource id; declaration order
 * gives home ordinal 0 and user ordinal 1.
 */
package com.syvonia.android.config;

import com.syvonia.android.R;

public enum TabBar {
    home("首页", R.drawable.tab_bar_home),
    user("我的",R.drawable.tab_bar_me);

    public String tabString;
    public int tabIcon;

    TabBar(String tabString, int tabIcon) {
        this.tabString = tabString;
        this.tabIcon = tabIcon;
    }
}
