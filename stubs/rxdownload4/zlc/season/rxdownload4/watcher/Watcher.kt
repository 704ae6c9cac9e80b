// Replacement for RxDownload4: refuses a second download of a url while one is running.
package zlc.season.rxdownload4.watcher

import zlc.season.rxdownload4.task.Task

interface Watcher {
    fun watch(task: Task)

    fun unwatch(task: Task)
}

object WatcherImpl : Watcher {
    private val running = mutableSetOf<String>()

    @Synchronized
    override fun watch(task: Task) {
        check(running.add(task.url)) { "Task [${task.url}] is already downloading" }
    }

    @Synchronized
    override fun unwatch(task: Task) {
        running.remove(task.url)
    }
}
