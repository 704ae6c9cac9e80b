/*
 * Shows one platform's hot list as a page in a set of fragments. The page index travels in the
 * arguments bundle, and the fragment reads the shared hot-platform list from the view model. It
 * fills the adapter before the layout is bound, then refreshes the adapter and the binding on each
 * later emission.
 */
package com.syvonia.android.activity.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.HotItemAdapter
import com.syvonia.android.databinding.FragmentHotItemBinding
import com.syvonia.android.vm.HotListViewModel

import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BaseFragment
import net.torvetor.framework.base.DataBindingConfig

class HotItemFragment : BaseFragment() {
  companion object {
    fun newInstance(position: Int): HotItemFragment {
      val bundle = Bundle()
      bundle.putInt("position", position)
      val fragment = HotItemFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  @GVM
  private lateinit var viewModel: HotListViewModel

  private val adapter: HotItemAdapter by lazy {
    HotItemAdapter(mActivity)
  }

  private val position: Int by lazy {
    // If the arguments or the key are missing, this falls back to page 0.
    arguments?.getInt("position", 0) ?: 0
  }

  override fun initView(containerView: View) {
    // This assumes each emitted list has an entry at position; a shorter list throws
    // IndexOutOfBoundsException.
    viewModel.hotPlatforms.observe(this, Observer {
      adapter.setPlatform(it[position])
      (mBinding as FragmentHotItemBinding).platform = it[position]
      (mBinding as FragmentHotItemBinding).empty = false
    })
  }

  override fun initDataBindingConfig(): DataBindingConfig {
    // This runs before binding, so data that is already loaded fills the adapter at once. The
    // empty flag starts true until the observer above clears it.
    viewModel.hotPlatforms.value?.let { adapter.setData(it[position].hotList) }

    return DataBindingConfig(R.layout.fragment_hot_item)
      .addBindingParams(BR.adapter, adapter)
      .addBindingParams(BR.empty, true)
  }


}
