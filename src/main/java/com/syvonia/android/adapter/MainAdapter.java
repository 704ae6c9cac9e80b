package com.syvonia.android.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvonia.android.activity.fragment.HomeFragment;
import com.syvonia.android.activity.fragment.UserFragment;
import com.syvonia.android.util.LogUtil;

/**
 * Supplies a two-page pager with the home page at index 0 and the user page at index 1. Errors
 * thrown while setting the primary page are logged instead of being passed on.
 */
public class MainAdapter extends FragmentPagerAdapter {

    public MainAdapter(FragmentManager fm) {
        // With this behavior only the visible fragment is moved to RESUMED, and the other page
        // stays at most STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // An exception from the base call is caught and logged under the tag "MyFragAdapter", so
        // the pager keeps running.
        try {
            super.setPrimaryItem(container, position, object);
        } catch (Exception e) {
        
            LogUtil.LogHD("MyFragAdapter", e.getLocalizedMessage());
        }
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return HomeFragment.getInstance();
            case 1:
                return UserFragment.getInstance();
            // Any index other than 0 or 1 falls back to the home page.
            default:
                return HomeFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the two explicit cases in getItem.
        return 2;
    }
}
