/*
 * Parcels a cover string with two ints, start and end, and reads them back in the order they were
 * written.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class CTData(
    val cover: String,
    val start: Int,
    val end: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    companion object CREATOR : Parcelable.Creator<CTData> {
        override fun createFromParcel(parcel: Parcel): CTData {
            // Kotlin evaluates arguments left to right, so the first readInt fills start and the
            // second fills end, which matches writeToParcel.
            return CTData(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CTData?> {
            return arrayOfNulls(size)
        }
    }

}
