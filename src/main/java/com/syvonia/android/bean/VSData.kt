/*
 * Makes a cover string and a float speed passable through an Android Parcel via a hand-written
 * writer and Creator.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class VSData(val cover: String, val speed: Float) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeFloat(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VSData> {
        /**
         * Reads cover and then speed, the order writeToParcel uses, so both sides must change
         * together.
         */
        override fun createFromParcel(parcel: Parcel): VSData {
            return VSData(
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<VSData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VSData> = Creator()
    }

}
