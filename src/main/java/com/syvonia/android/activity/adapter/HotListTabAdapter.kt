/*
 * Supplies one HotItemFragment page per HotPlatform tab and uses each platform's name as the page
 * title. It starts with ten blank platforms so that pages and tabs exist before real data arrives.
 */
package com.syvonia.android.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.syvonia.android.activity.fragment.HotItemFragment
import com.syvonia.android.bean.HotPlatform
import com.syvonia.android.view.pagerecycler.FragmentPageSnapAdapter

import net.torvetor.framework.utils.ListUtil

class HotListTabAdapter(fm: FragmentManager) : FragmentPageSnapAdapter(fm) {

    private val tabs = arrayListOf(HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform(),HotPlatform())

    fun getTabs(): ArrayList<HotPlatform> {
        return tabs
    }

    fun setTabs(value: ArrayList<HotPlatform>) {
        // An empty list is ignored, so the previous tabs stay in place, blank placeholders
        // included.
        if(ListUtil.isEmpty(value)) return
        tabs.clear()
        tabs.addAll(value)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // The fragment receives only the index, not the HotPlatform itself.
        return HotItemFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].platform
    }
}
