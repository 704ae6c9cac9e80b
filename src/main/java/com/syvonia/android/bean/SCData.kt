/*
 * Wraps one cover string and makes it Parcelable by writing and reading only that string.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class SCData(val cover: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
    }

    companion object CREATOR : Parcelable.Creator<SCData> {
        override fun createFromParcel(parcel: Parcel): SCData {
            // Reads must mirror writeToParcel's single string; a null read throws here.
            return SCData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SCData?> {
            return arrayOfNulls(size)
        }
    }

}
