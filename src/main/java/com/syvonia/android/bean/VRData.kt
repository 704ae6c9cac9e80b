/*
 * Makes a cover string, a dst string and a timeConsuming long passable through an Android Parcel,
 * using the same field layout as UMData.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class VRData(val cover: String, val dst: String, val timeConsuming: Long) : Parcelable {

    /**
     * Field order here must match createFromParcel: string, string, long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(dst)
        parcel.writeLong(timeConsuming)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VRData> {
        override fun createFromParcel(parcel: Parcel): VRData {
            return VRData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VRData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VRData> = Creator()
    }

}
