/*
 * Makes a cover string, a dst string and a timeConsuming long passable through an Android Parcel,
 * with a hand-written writer and Creator that must agree on field order.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class UMData(val cover: String, val dst: String, val timeConsuming: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(dst)
        parcel.writeLong(timeConsuming)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UMData> {
        /**
         * Reads fields in the order writeToParcel wrote them; the !! calls throw if a string slot
         * held null.
         */
        override fun createFromParcel(parcel: Parcel): UMData {
            return UMData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UMData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UMData> = Creator()
    }

}
