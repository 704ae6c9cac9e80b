/*
 * Immutable pair of a question string and its answer string.
 */
package com.syvonia.android.bean

data class Q(
    val answer: String,
    val question: String
)
