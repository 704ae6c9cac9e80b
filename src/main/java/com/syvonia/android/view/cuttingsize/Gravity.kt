/*
 * Eight handle positions: four side midpoints and four corners.
 */
package com.syvonia.android.view.cuttingsize

enum class Gravity {
    CENTER_LEFT,
    CENTER_TOP,
    CENTER_RIGHT,
    CENTER_BOTTOM,
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM
}
