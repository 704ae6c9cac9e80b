// Replacement for RxDownload4: keeps task names in memory, keyed by url. A task without names gets
// the last path segment of its url and the default save path.
package zlc.season.rxdownload4.storage

import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.task.Task

open class MemoryStorage : Storage {
    private val tasks = mutableMapOf<String, Task>()

    @Synchronized
    override fun load(task: Task) {
        val saved = tasks[task.url]
        if (saved != null) {
            if (task.taskName.isEmpty()) task.taskName = saved.taskName
            if (task.saveName.isEmpty()) task.saveName = saved.saveName
            if (task.savePath.isEmpty()) task.savePath = saved.savePath
        }
        if (task.saveName.isEmpty()) {
            task.saveName = task.url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        }
        if (task.savePath.isEmpty()) task.savePath = DEFAULT_SAVE_PATH
        if (task.taskName.isEmpty()) task.taskName = task.saveName
    }

    @Synchronized
    override fun save(task: Task) {
        tasks[task.url] = Task(task.url, task.taskName, task.saveName, task.savePath, task.extraInfo)
    }

    @Synchronized
    override fun delete(task: Task) {
        tasks.remove(task.url)
    }
}

object SimpleStorage : MemoryStorage()
