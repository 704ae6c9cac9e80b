/*
 * Carries a cover string and a list of IRect values through a Parcel, writing them by hand.
 * writeToParcel writes the cover, then the list size, then each rect. Creator reads them back in
 * that same order, so both sides must stay in step.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DLData(val cover: String, val rectList: ArrayList<IRect>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DLData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(rectList.size)
        for (rect in rectList) {
           rect.writeToParcel(parcel,flags)
        }
    }

    class Creator : Parcelable.Creator<DLData> {
        override fun createFromParcel(parcel: Parcel): DLData {
            // The !! holds because writeToParcel always writes a non-null cover.
            val cover = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<IRect>(size)
            for (i in 0 until size) {
                // Each IRect is rebuilt through its own CREATOR, reading exactly what
                // rect.writeToParcel wrote.
                list.add(parcelableCreator<IRect>().createFromParcel(parcel))
            }
            return DLData(cover, list)
        }

        override fun newArray(size: Int): Array<DLData?> {
            return arrayOfNulls(size)
        }
    }
}
