/*
 * City record that Gson can fill, with the geoname_id key mapped to geoNameId, and that Android
 * components can pass to each other as a Parcelable.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("geoname_id") val geoNameId: Int,
    val name: String,
    val lat: Float,
    val lon: Float,
    val country: String,
    val iso2: String,
    val type: String,
    val population: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(geoNameId)
        out.writeString(name)
        out.writeFloat(lat)
        out.writeFloat(lon)
        out.writeString(country)
        out.writeString(iso2)
        out.writeString(type)
        out.writeInt(population)
    }

    companion object CREATOR : Parcelable.Creator<City> {
        /**
         * Each string is read with !!, so a parcel holding a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
