/*
 * Makes a cover string, a watermark string and integer width and height passable through an
 * Android Parcel via a hand-written writer and Creator.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class VEData(
        val cover: String,
        val watermark: String,
        val width: Int,
        val height: Int
) : Parcelable {

    /**
     * Writes two strings and then two ints; createFromParcel reads them back in this exact order,
     * so reordering either side swaps width and height or misreads the strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(watermark)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VEData> {
        override fun createFromParcel(parcel: Parcel): VEData {
            return VEData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VEData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VEData> = Creator()
    }

}
