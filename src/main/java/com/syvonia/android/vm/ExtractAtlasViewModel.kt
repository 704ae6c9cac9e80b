/*
 * Holds data-binding observables for a screen: a title, a selector label starting as 全部, and
 * download progress text and state.
 */
package com.syvonia.android.vm

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class ExtractAtlasViewModel : ViewModel() {

    val title = ObservableField("")

    val selectorText = ObservableField("全部")

    val downloadProgress = ObservableField("")
    val downloadState = ObservableInt(0)

}
