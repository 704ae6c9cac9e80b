/*
 * Makes a single cover string passable through an Android Parcel via a hand-written writer and
 * Creator.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class VMData(val cover: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VMData> {
        override fun createFromParcel(parcel: Parcel): VMData {
            // The !! throws if the parcel holds null where cover was written; writeToParcel never
            // writes null, because cover is non-null.
            return VMData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VMData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VMData> = Creator()
    }

}
