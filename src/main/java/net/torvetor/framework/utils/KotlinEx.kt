/*
 * Top-level helpers that reorder an RRGGBBAA color string into #AARRGGBB and read the wall-clock
 * time in milliseconds.
 */
package net.torvetor.framework.utils

import java.util.Locale

/** Converts an RRGGBBAA color string (optionally prefixed with '#') into #AARRGGBB. */
fun String.rgba2Argb(): String {
    val offset = if (this.startsWith("#")) {
        1
    } else {
        0
    }
    val r = this.substring(offset, offset + 2).toInt(16)
    val g = this.substring(offset + 2, offset + 4).toInt(16)
    val b = this.substring(offset + 4, offset + 6).toInt(16)
    val a = this.substring(offset + 6, offset + 8).toInt(16)
    // For example "#11223344" gives "#44112233"; Locale.ROOT keeps the uppercasing independent of
    // the device locale.
    return String.format("#%02x%02x%02x%02x", a, r, g, b).uppercase(Locale.ROOT)
}

fun now(): Long {
    return System.currentTimeMillis()
}
