/*
 * Request pairing a text content with an integer id array. Equality and hashing are overridden
 * because a data class would otherwise compare the IntArray by reference.
 */
package com.syvonia.android.datasource.req

import java.util.Arrays

import net.torvetor.framework.net.http.req.HttpReq

data class ProhibitedResultReq(val content:String, val ids:IntArray):HttpReq() {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProhibitedResultReq

        if (content != other.content) return false
        if (!Arrays.equals(ids, other.ids)) return false

        return true
    }

    /**
     * Follows the usual 31-multiplier pattern over content and the array's contents, so equal
     * requests give equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + Arrays.hashCode(ids)
        return result
    }
}
