/*
 * Lets the user choose which prohibited-word groups are active. The chosen ids live in one
 * observable list that every row reads. setData restores the choice from shared preferences,
 * onChangeSelected toggles ids and runs onChangeState, and cacheProhibitedWordsList writes the
 * choice back. setLastSelectionIds snapshots the current ids so getLastSelectionIds can return
 * them later.
 */
package com.syvonia.android.activity.adapter

import android.content.Context

import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.bean.ProhibitedWords

import io.reactivex.functions.Action

import net.torvetor.framework.base.adapter.SingleTypeAdapter
import net.torvetor.framework.utils.GsonUtil

class ProhibitedWordsAdapter(context:Context,private val onChangeState: Action) : SingleTypeAdapter<ProhibitedWords>(context) {

    private val selected = ObservableField<ArrayList<Int>>(arrayListOf())
    private var lastSelectionIds = arrayListOf<Int>()

    /**
     * This is the element type used to build the list type for parsing the cached JSON id array.
     */
    private val types = object :TypeToken<Int>(){}.type

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_prohibited_words_item
    }

    override fun setData(list: List<ProhibitedWords>?) {
        val json = SPUtils.getInstance().getString("ProhibitedWordsList", "")
        val selectedIds = arrayListOf<Int>()
        // With nothing cached, every word is selected. Otherwise only ids that are both cached and
        // present in the new list are kept: a cache of [1,3,9] with list ids 1,2,3 gives [1,3].
        if(json.isEmpty()){
            list?.forEach {
                selectedIds.add(it.id)
            }
        }else{
            val ids = GsonUtils.fromJson<List<Int>>(json,GsonUtils.getListType(types))
            list?.forEach {
                if(ids.contains(it.id)){
                    selectedIds.add(it.id)
                }
            }
        }
        // The selection is set before super.setData so that rows bound for the new list see it.
        selected.set(selectedIds)
        super.setData(list)
    }

    fun cacheProhibitedWordsList(){
        SPUtils.getInstance().put("ProhibitedWordsList",GsonUtil.toString(selected.get()))
    }

    override fun bindData(binding: ViewDataBinding?, item: ProhibitedWords?, position: Int) {
        binding?.setVariable(BR.color, 0)
        binding?.setVariable(BR.words, item)
        binding?.setVariable(BR.selected, selected)
        binding?.setVariable(BR.listener, this)
    }

    fun onChangeSelected(wordsId: Int){
        val selectedArray = selected.get()
        if(selectedArray!=null && selectedArray.contains(wordsId)){
            // The last remaining id cannot be removed, so at least one always stays selected and
            // nothing is notified.
            if(selectedArray.size>1){
                selectedArray.remove(wordsId)
            }else{
                return
            }
        }else{
            selectedArray?.add(wordsId)
        }
        selected.set(selectedArray)
        // set receives the same list instance the field already holds, which raises no change by
        // itself, so the change is signalled explicitly here.
        selected.notifyChange()
        onChangeState.run()
    }

    fun getSelectedIds(): IntArray {
        return selected.get()?.toIntArray()?: intArrayOf()
    }

    fun getLastSelectionIds(): IntArray {
        return lastSelectionIds.toIntArray()
    }

    fun setLastSelectionIds() {
        lastSelectionIds.clear()
        lastSelectionIds.addAll(if(selected.get()?.isEmpty()==true) arrayListOf() else selected.get()!!)
    }
}
