/*
 * Shows copywriter records in a data-bound list and routes row actions outward. A tap opens the
 * record's detail screen. The re-get button hands the record to regetConsumer. A long press stores
 * the row index, then hands the record to longClickConsumer.
 */
package com.syvonia.android.activity.adapter

import android.app.Activity

import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.CopywriterRecordDetailActivity
import com.syvonia.android.bean.CopywriterRecord

import io.reactivex.functions.Consumer

import net.torvetor.framework.base.adapter.SingleTypeAdapter

class CopywriterRecordsAdapter(val activity: Activity,private val regetConsumer: Consumer<CopywriterRecord>,
                               private val longClickConsumer: Consumer<CopywriterRecord>) : SingleTypeAdapter<CopywriterRecord>(activity) {

    /**
     * Every bound row shares this value, and -1 means no row has been long-pressed. Because the
     * layouts observe it, they react as soon as onItemLongClick sets a new index.
     */
    var longClickPosition = ObservableInt(-1)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_copywriter_record
    }

    override fun bindData(binding: ViewDataBinding?, item: CopywriterRecord?, position: Int) {
        binding?.setVariable(BR.record, item)
        binding?.setVariable(BR.position, position)
        binding?.setVariable(BR.longClickPosition, longClickPosition)
        binding?.setVariable(BR.listener, this)
    }

    fun onRegetClick(record: CopywriterRecord) {
        regetConsumer.accept(record)
    }

    fun onItemClick(record: CopywriterRecord){
        CopywriterRecordDetailActivity.start(activity,record)
    }

    fun onItemLongClick(record: CopywriterRecord,position: Int): Boolean {
        longClickPosition.set(position)
        longClickConsumer.accept(record)
        // When this is used as a long-click handler, returning true marks the long press as
        // handled.
        return true
    }

    fun getMaxTime(): Long {
        // Takes the time of the last record in list order. With an empty list it falls back to the
        // current clock time.
        return if (data.size > 0) data[data.size - 1].time else System.currentTimeMillis()
    }
}
