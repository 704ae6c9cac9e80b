/*
 * Mutable holder pairing a nullable task id with a nullable file link.
 */
package com.syvonia.android.beans

class ImageRestoration(
    var task_id: String?,
    var file_link: String?,
)
