/*
 * Holds one weather condition entry, and implements Parcelable by hand so instances can travel in
 * Bundles and Intents.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class Weather(val id: Int, val main: String, val description: String, val icon: String) :
    Parcelable {
    /**
     * The field order here must stay in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(main)
        parcel.writeString(description)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Weather> {
        /**
         * Reads the fields back positionally. Each readString uses a non-null assertion, so a null
         * string in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): Weather {
            return Weather(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Weather?> {
            return arrayOfNulls(size)
        }
    }
}
