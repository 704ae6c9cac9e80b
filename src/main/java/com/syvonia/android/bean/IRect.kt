/*
 * A parcelable float rectangle that formats itself as a delogo option string.
 */
package com.syvonia.android.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IRect(
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float
) : Parcelable {
    /**
     * Floats print with a decimal point, so x=10 gives "x=10.0".
     */
    fun delogo(): String {
        return "delogo=x=${x}:y=${y}:w=${w}:h=${h}"
    }
}
