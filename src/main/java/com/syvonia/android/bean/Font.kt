/*
 * Describes one font by its id, title, preview and source strings.
 */
package com.syvonia.android.bean

data class Font(val id: Int, val title: String, val preview: String, val src: String)
