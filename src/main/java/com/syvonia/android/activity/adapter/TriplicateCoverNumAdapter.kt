/*
 * Offers every TriplicateCoverFont value as a choice, starting at NONE. The current choice is held
 * in one observable field shared by all rows.
 */
package com.syvonia.android.activity.adapter

import android.content.Context

import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.bean.TriplicateCoverFont

import io.reactivex.functions.Consumer

import net.torvetor.framework.base.adapter.SingleTypeAdapter

class TriplicateCoverNumAdapter(context: Context, val consumer: Consumer<TriplicateCoverFont>) : SingleTypeAdapter<TriplicateCoverFont>(context) {

    private val selected = ObservableField<TriplicateCoverFont>(TriplicateCoverFont.NONE)

    init {
        data.addAll(TriplicateCoverFont.values())
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_triplicate_cover_num
    }

    override fun bindData(binding: ViewDataBinding?, item: TriplicateCoverFont?, position: Int) {
        binding?.setVariable(BR.font, item)
        binding?.setVariable(BR.selected, selected)
        binding?.setVariable(BR.listener, this)
    }

    fun onItemClick(cover: TriplicateCoverFont){
        // There is no same-value check here, so consumer is called on every tap, even when the
        // tapped font is already chosen.
        selected.set(cover)
        consumer.accept(cover)
    }

}
