/*
 * Holds a single integer is_test field in an immutable record.
 */
package com.syvonia.android.bean

data class Testing(
    val is_test: Int
)
