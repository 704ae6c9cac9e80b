/*
 * Offers every TriplicateCover value as a grid choice, with THREE_COVER preselected. The current
 * choice is held in one observable field that every row compares its own cover against.
 */
package com.syvonia.android.activity.adapter

import android.content.Context

import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.bean.TriplicateCover

import io.reactivex.functions.Consumer

import net.torvetor.framework.base.adapter.SingleTypeAdapter

class TriplicateCoverGridAdapter(context: Context, val consumer: Consumer<TriplicateCover>) : SingleTypeAdapter<TriplicateCover>(context) {

    private val selected = ObservableField<TriplicateCover>(TriplicateCover.THREE_COVER)

    init {
        data.addAll(TriplicateCover.values())
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_triplicate_cover_group
    }

    override fun bindData(binding: ViewDataBinding?, item: TriplicateCover?, position: Int) {
        binding?.setVariable(BR.cover, item)
        binding?.setVariable(BR.selected, selected)
        binding?.setVariable(BR.listener, this)
    }

    fun onItemClick(cover: TriplicateCover){
        // Tapping the cover that is already chosen does nothing, so consumer is only told about
        // real changes.
        if(cover!=selected.get()){
            selected.set(cover)
            consumer.accept(cover)
        }
    }

}
