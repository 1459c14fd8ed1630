/*
 * Carries an image URL with long and short texts and parcels them as three strings in the order
 * image_url, long, short. createFromParcel reads them back in that same order, so reordering
 * either side corrupts the values without any error.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class ExtensionServiceTypeDescription(val image_url : String,
                                           val long : String,
                                           val short : String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image_url)
        out.writeString(long)
        out.writeString(short)
    }

    class Creator : Parcelable.Creator<ExtensionServiceTypeDescription> {
        /**
         * A null in any of the three slots makes the matching !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ExtensionServiceTypeDescription = ExtensionServiceTypeDescription(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ExtensionServiceTypeDescription?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionServiceTypeDescription> = Creator()
    }

}
