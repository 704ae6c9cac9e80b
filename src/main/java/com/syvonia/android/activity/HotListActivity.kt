/*
 * Shows a paged list of hot-list tabs with a banner area below. initView takes the tab layout, the
 * paging recycler and the banner container from the binding, links the tabs to the recycler and
 * starts the load. Each new hotPlatforms value is handed to the adapter's setTabs. The banner is
 * rebuilt on every onStart, so it follows the current VIP flag each time the screen comes back to
 * the foreground.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.HotListTabAdapter
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityHotListBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.view.pagerecycler.CustomSnapHelper
import com.syvonia.android.view.pagerecycler.PageRecyclerView
import com.syvonia.android.view.tablayout.SmartTabLayout
import com.syvonia.android.vm.HotListViewModel

import kotlin.jvm.JvmStatic

import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil

class HotListActivity : SimpleBaseActivity() {
    @GVM
    private lateinit var viewModel: HotListViewModel
    private lateinit var tabLayout: SmartTabLayout
    private lateinit var recyclerView: PageRecyclerView
    private lateinit var bannerLayout: FrameLayout
    private lateinit var adapter: HotListTabAdapter

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_hot_list, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun initView() {
        // Logs the page-entry event each time initView runs, before any views are wired.
        BuryingPointUtil.onEvent(
            mActivity, "enter_hot_list_page", "进入热榜聚合页面",
            arrayOf("enter_hot_list_page"), arrayOf("enter_hot_list_page")
        )
        // onStart reads bannerLayout, so initView must have run before onStart, or the lateinit
        // field is still unset.
        tabLayout = (mBinding as ActivityHotListBinding).tabLayout
        recyclerView = (mBinding as ActivityHotListBinding).recyclerView
        bannerLayout = (mBinding as ActivityHotListBinding).bannerLayout
        adapter = HotListTabAdapter(supportFragmentManager)
        recyclerView.adapter = adapter
        val snapHelper = CustomSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        tabLayout.attachToRecyclerView(recyclerView)
        // Registering the tab layout's observer lets it receive every change notification the
        // adapter sends.
        adapter.registerAdapterDataObserver(tabLayout.adapterDataObserver)
        viewModel.loadHotListCollect(mActivity)
        // The observer is tied to this activity's lifecycle, so setTabs only runs while the screen
        // is active and stops after it is destroyed.
        viewModel.hotPlatforms.observe(this) { datas -> adapter.setTabs(datas) }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HotListActivity::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        initAdLayout()
    }

    /**
     * A non-VIP user gets the container emptied before a new banner load, so repeated onStart
     * calls do not stack banners. A VIP user gets the container hidden.
     */
    private fun initAdLayout() {
        val isVip = DataRepository.getInstance().vip()
        if (!isVip) {
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        } else {
            bannerLayout.visibility = View.GONE
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
