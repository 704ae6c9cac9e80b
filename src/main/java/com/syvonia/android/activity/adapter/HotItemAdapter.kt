/*
 * Shows one platform's hot list. The list starts as 14 blank placeholder items until setPlatform
 * supplies real ones. Items with an empty title get the empty layout and the rest get the normal
 * one. A tap opens the item's URL in a web page titled with the item's title.
 */
package com.syvonia.android.activity.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.bean.HotItem
import com.syvonia.android.bean.HotPlatform

import net.torvetor.framework.base.WebActivity
import net.torvetor.framework.base.adapter.SingleTypeAdapter

class HotItemAdapter(val context: Context): SingleTypeAdapter<HotItem>(context,false,false){

    companion object{
        private const val EMPTY = -1  //空数据
        private const val ITEM = 1
    }

    private var maxRows: Int = 1

    init {
        data.addAll(arrayListOf(HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem(), HotItem()))
    }

    override fun setData(list: List<HotItem>) {
        super.setData(list)
    }

    override fun getItemViewType(position: Int): Int {
        return if(data[position].title.isEmpty()){EMPTY}else{ITEM}
    }

    override fun getLayoutId(viewType: Int): Int {
        return if(viewType == EMPTY) R.layout.layout_hot_empty_item else R.layout.layout_hot_item
    }

    override fun bindData(binding: ViewDataBinding?, item: HotItem?, position: Int) {
        binding?.setVariable(BR.hotItem, item)
        binding?.setVariable(BR.position, position)
        // maxRows is a plain Int read at bind time, so a row only picks up a new value when it is
        // bound again.
        binding?.setVariable(BR.maxRows, maxRows)
        binding?.setVariable(BR.listener, this)
    }

    fun onItemClick(hotItem: HotItem){
        WebActivity.start(context,hotItem.url,hotItem.title)
    }

    fun setPlatform(hotPlatform: HotPlatform){
        // This is set before setData so that rows bound for the new list read the new maxRows.
        maxRows = hotPlatform.maxRows
        setData(hotPlatform.hotList)
    }
}
