/*
 * ViewPager2 adapter that serves fragments from a list given through setmFragmentList, one per
 * position, instead of creating them. While no list is set the count is zero. removeAllFragment
 * empties that list, removes each fragment from the FragmentManager right away, and then refreshes
 * the pager.
 */
package net.torvetor.photopicker.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import net.torvetor.photopicker.activity.PreviewItemFragment;

public class PreviewViewPagerAdapter extends FragmentStateAdapter {

    private List<PreviewItemFragment> mFragmentList;
    private FragmentManager mFragmentManager;

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list change what the
     * adapter serves.
     */
    public void setmFragmentList(List<PreviewItemFragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
    }

    public PreviewViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        mFragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position instead of building a new fragment.
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    public void removeAllFragment() {
        // Walks from the end, so each removal does not shift indices that are still to be visited.
        for (int i = mFragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = mFragmentList.get(i);
            mFragmentList.remove(fragment);
            removeFragmentInternal(fragment);
        }
        notifyDataSetChanged();
    }

    private void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commitNow applies the removal immediately, so each fragment is gone from the manager
        // before notifyDataSetChanged runs.
        transaction.commitNow();
    }
}
