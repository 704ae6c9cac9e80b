/*
 * Carries nine cover, background, blur and size settings between Android components by writing
 * them into a Parcel and rebuilding them in the same order. Booleans travel as the ints 1 or 0,
 * and reading treats any non-zero int as true.
 */
package com.syvonia.android.bean

import android.os.Parcel
import android.os.Parcelable

data class ACData(
    val cover: String,
    val edit: Boolean,
    val blur: Boolean,
    val blurValue: Int,
    val background: String,
    val videoWidth: Int,
    val videoHeight: Int,
    val width: Int,
    val height: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields carry no names, so this write order must match the read order in
     * createFromParcel exactly. Adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(if (edit) 1 else 0)
        parcel.writeInt(if (blur) 1 else 0)
        parcel.writeInt(blurValue)
        parcel.writeString(background)
        parcel.writeInt(videoWidth)
        parcel.writeInt(videoHeight)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<ACData> {
        override fun createFromParcel(parcel: Parcel): ACData {
            val cover = parcel.readString()
            val edit = parcel.readInt() != 0
            val blur = parcel.readInt() != 0
            val blurValue = parcel.readInt()
            val background = parcel.readString()
            val videoWidth = parcel.readInt()
            val videoHeight = parcel.readInt()
            val width = parcel.readInt()
            val height = parcel.readInt()
            // The non-null assertions throw if either string comes back null; writeToParcel only
            // writes the non-null constructor values.
            return ACData(
                cover!!,
                edit,
                blur,
                blurValue,
                background!!,
                videoWidth,
                videoHeight,
                width,
                height
            )
        }

        override fun newArray(size: Int): Array<ACData?> {
            return arrayOfNulls(size)
        }
    }

}
