/*
 * Holds an observable tab index for data binding, starting at 1.
 */
package com.syvonia.android.vm

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class TriplicateCoverViewModel : ViewModel() {

    val tabIndex = ObservableInt(1)
}
