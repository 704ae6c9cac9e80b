// Replacement for RxDownload4: one download, saved as savePath/saveName.
package zlc.season.rxdownload4.task

open class Task(
    var url: String,
    var taskName: String = "",
    var saveName: String = "",
    var savePath: String = "",
    var extraInfo: String = ""
)
