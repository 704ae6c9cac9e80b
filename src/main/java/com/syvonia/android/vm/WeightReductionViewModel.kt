/*
 * Holds the observable state a data-bound playback and adjustment screen reads. This covers the
 * position text, a WeightReduction list, a playing flag, the item whose menu is open, and text
 * values for border path, speed, light, sharp and vague.
 */
package com.syvonia.android.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.syvonia.android.bean.WeightReduction

import java.util.ArrayList

class WeightReductionViewModel : ViewModel() {
    val playTime = ObservableField("00:00/00:00")
    val weights = ObservableField(ArrayList<WeightReduction>())
    val playing = ObservableBoolean(false)
    val showMenu = ObservableField<WeightReduction>()
    val borderPath = ObservableField("")
    val speed = ObservableField("")
    val light = ObservableField("")
    val sharp = ObservableField("")
    val vague = ObservableField("")
    /**
     * Both adjust flags start true, while showMenu starts null until an item is set.
     */
    val adjustSharp = ObservableBoolean(true)
    val adjustVague = ObservableBoolean(true)
}
