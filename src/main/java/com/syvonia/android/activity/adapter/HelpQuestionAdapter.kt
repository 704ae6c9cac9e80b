/*
 * Lists help questions, using the header layout for view type 0. It keeps at most one question
 * open through a selectedPosition value that all rows share and observe.
 */
package com.syvonia.android.activity.adapter

import android.content.Context

import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.bean.Q

import net.torvetor.framework.base.adapter.SingleTypeAdapter

class HelpQuestionAdapter(context:Context) : SingleTypeAdapter<Q>(context,true,false) {

    private val selectedPosition = ObservableInt(-1)

    override fun getLayoutId(viewType: Int): Int {
        return if(viewType==0) R.layout.layout_help_q_header else R.layout.layout_help_q_item
    }

    override fun bindData(binding: ViewDataBinding?, item: Q?, position: Int) {
        binding?.setVariable(BR.selectedPosition,selectedPosition)
        binding?.setVariable(BR.q,item)
        binding?.setVariable(BR.listener,this)
        binding?.setVariable(BR.position,position)
    }

    fun onSelectedPositionClick(position: Int){
        // Works as a toggle where -1 means none is open. Clicking the open row (2 when 2 is set)
        // resets to -1. Clicking any other row opens that row instead.
        selectedPosition.set(if(selectedPosition.get()==position) -1 else position)
    }
}
