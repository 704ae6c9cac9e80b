package com.syvonia.android.util

import zlc.season.rxdownload4.storage.MemoryStorage
import zlc.season.rxdownload4.task.Task

/**
 * Download names kept in memory, as rxdownload4's storage, but a file whose link gives no suffix
 * gets the default suffix (e.g. "mp4"), so that FFmpeg can read it by its name.
 */
object CustomStorage : MemoryStorage() {
    private var defaultSuffix = ""

    fun setDefaultSuffix(suffix: String) {
        defaultSuffix = suffix
    }

    override fun load(task: Task) {
        super.load(task)
        if (defaultSuffix.isNotEmpty() && !task.saveName.contains('.')) {
            task.saveName = "${task.saveName}.$defaultSuffix"
        }
    }
}
