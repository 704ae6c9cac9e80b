/*
 * Groups credentials, region, bucket, object key and file link into one mutable value.
 */
package com.syvonia.android.bean

data class CosVoucher(
    var secretId: String,
    var secretKey: String,
    var securityToken: String,
    var region: String,
    var bucket: String,
    var objectKey: String,
    var fileLink: String
)
