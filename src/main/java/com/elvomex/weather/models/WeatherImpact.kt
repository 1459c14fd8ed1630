/*
 * Wraps a single impact text and makes it Parcelable so it can be passed between Android
 * components.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

// Weather Impact to farmer data

data class WeatherImpact(val impactText: String) : Parcelable {
    /**
     * Writes only the one string that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(impactText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherImpact> {
        override fun createFromParcel(parcel: Parcel): WeatherImpact {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return WeatherImpact(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WeatherImpact?> {
            return arrayOfNulls(size)
        }
    }
}
