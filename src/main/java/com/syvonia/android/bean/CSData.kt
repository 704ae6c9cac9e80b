/*
 * Parcels a cover string together with an android.graphics.Rect, writing the string first and then
 * the Rect as a nested Parcelable.
 */
package com.syvonia.android.bean

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class CSData(
    val cover: String,
    val rect: Rect
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeParcelable(rect, flags)
    }

    companion object CREATOR : Parcelable.Creator<CSData> {
        override fun createFromParcel(parcel: Parcel): CSData {
            // The Rect is read with this class's class loader, and both reads must be non-null or
            // the assertions throw.
            return CSData(parcel.readString()!!, parcel.readParcelable(CSData::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<CSData?> {
            return arrayOfNulls(size)
        }
    }

}
