// Replacement for RxDownload4: where a task's names are kept between calls.
package zlc.season.rxdownload4.storage

import zlc.season.rxdownload4.task.Task

interface Storage {
    /** Fills in the task's names from what was saved for its url, or with defaults. */
    fun load(task: Task)

    fun save(task: Task)

    fun delete(task: Task)
}
