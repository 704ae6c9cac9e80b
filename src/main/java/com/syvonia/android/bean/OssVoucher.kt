/*
 * Groups mutable access credentials with bucket, endpoint, object key and file link.
 */
package com.syvonia.android.bean

data class OssVoucher(
    var accessKeyId: String,
    var accessKeySecret: String,
    var securityToken: String,
    var bucket: String,
    var endPoint: String,
    var objectKey: String,
    var fileLink: String
)
