/*
 * Parcels a cover string with a float percent, writing and reading the string first and then the
 * float.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class ComData(
    val cover: String,
    val percent: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeFloat(percent)
    }

    companion object CREATOR : Parcelable.Creator<ComData> {
        override fun createFromParcel(parcel: Parcel): ComData {
            // The read order mirrors writeToParcel, and the non-null assertion throws if the cover
            // string comes back null.
            return ComData(parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ComData?> {
            return arrayOfNulls(size)
        }
    }

}
