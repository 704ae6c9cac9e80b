/*
 * Immutable record of an id, a title and a color string.
 */
package com.syvonia.android.bean

data class ProhibitedWords(
    val id: Int,
    val title: String,
    val color: String
)
