/*
 * Lets the user pick images from a list of URLs shown in a grid. It keeps one ObservableBoolean
 * per URL at the same index, so a row redraws when its flag changes. Every image starts selected.
 * The listener receives the layouts' clicks and a summary label after each change made through
 * selected or unSelected. getSelected returns the chosen URLs. Rows of view type 0 use the header
 * layout and span the whole grid width.
 */
package com.syvonia.android.activity.adapter

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.android.BR
import com.syvonia.android.R

import net.torvetor.framework.base.adapter.SingleTypeAdapter

class ExtractAtlasAdapter(context: Context,atlas: ArrayList<String>,private val listener: OnExtractAtlasListener) : SingleTypeAdapter<String>(context) {

    /**
     * This list runs parallel to data: selectors[i] is the flag for data[i], so both lists must
     * keep the same size and order.
     */
    private val selectors = arrayListOf<ObservableBoolean>()
    private val downloading = ObservableBoolean(false)

    init {
        data.addAll(atlas)
        for(s in data){
            selectors.add(ObservableBoolean(true))
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if(viewType==0) R.layout.layout_extract_atlas_header else R.layout.layout_extract_atlas_item
    }

    override fun bindData(binding: ViewDataBinding?, item: String?, position: Int) {
        binding?.setVariable(BR.imageUrl, item)
        binding?.setVariable(BR.position, position)
        binding?.setVariable(BR.selected,selectors[position])
        binding?.setVariable(BR.downloading,downloading)
        binding?.setVariable(BR.listener,listener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == 0) {
                        manager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    fun unSelected(position:Int){
        selectors[position].set(false)
        // If clearing this flag left nothing selected, the flag is set back, so at least one image
        // always stays chosen. For example, with 3 images and 2 already cleared, clearing the
        // third is undone and the label is not sent.
        if(selectors.size==selectors.filter { !it.get() }.size){
            selectors[position].set(true)
        }else{
            changeSelectorText()
        }
    }

    private fun changeSelectorText(){
        val count = selectors.filter { it.get() }.size
        // With 2 of 5 images selected, the count is passed with its unit suffix. With 5 of 5
        // selected, the fixed all-selected label is passed instead.
        if(count<selectors.size){
            listener.onChangeSelectorText("${count}张")
        }else{
            listener.onChangeSelectorText("全部")
        }
    }

    fun selected(position: Int){
        selectors[position].set(true)
        changeSelectorText()
    }

    fun getSelected(): MutableList<String> {
        // Walks the indices in order and maps each selected index to its URL, so the result keeps
        // list order.
        return selectors.indices.filter { selectors[it].get() }.mapTo(arrayListOf<String>()){ index ->data[index]}
    }

    interface OnExtractAtlasListener{
        fun onSelectedClick(position: Int)
        fun onUnSelectedClick(position: Int)
        fun onImagePreviewClick(view: View, position: Int)
        fun onChangeSelectorText(text:String)
    }

}
