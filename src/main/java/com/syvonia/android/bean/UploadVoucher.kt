/*
 * Holds an OssVoucher and a CosVoucher for uploads, either of which may be null.
 */
package com.syvonia.android.bean

data class UploadVoucher(val oss: OssVoucher?, val cos: CosVoucher?)
