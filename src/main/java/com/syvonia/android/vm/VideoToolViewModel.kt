package com.syvonia.android.vm

/**
 * Wall-clock milliseconds since the epoch, so the value shifts if the device clock is changed.
 */
fun now(): Long {
    return System.currentTimeMillis()
}
