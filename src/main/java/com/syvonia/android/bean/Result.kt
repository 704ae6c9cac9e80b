package com.syvonia.android.bean

/**
 * Recognised text of the OCR call; empty when nothing was found.
 */
data class Result(val result: String)
