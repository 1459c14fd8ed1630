/*
 * Carries one forecast entry parsed by Gson from JSON and lets Android pass it between components
 * as a Parcelable. writeToParcel and createFromParcel must handle the fields in the same order and
 * with the same types. The nullable temperature and weather list are each preceded by an int flag,
 * 0 for null and 1 for present. The list also writes its size before its elements. Nested
 * Temperature and Weather values are written and read inline in the same parcel by their own
 * parcel methods.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Forecast(
    @SerializedName("dt")
    val timestamp: Int,
    val temp : Temperature?,
    val pressure: Float,
    val humidity: Int,
    val weather : List<Weather>?,
    val speed: Float,
    val deg: Int,
    val gust: Float,
    val clouds: Float

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(timestamp)
        if(temp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            temp.writeToParcel(out, flags)
        }
        out.writeFloat(pressure)
        out.writeInt(humidity)
        if(weather == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the size first lets the reader loop exactly that many times. For example,
            // two entries write 1, then 2, then two Weather records.
            out.writeInt(weather.size)
            weather.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeFloat(speed)
        out.writeInt(deg)
        out.writeFloat(gust)
        out.writeFloat(clouds)
    }

    companion object CREATOR : Parcelable.Creator<Forecast> {
        override fun createFromParcel(parcel: Parcel): Forecast {
            val timestamp = parcel.readInt()
            // Any nonzero flag counts as present, which matches the 1 that writeToParcel writes.
            val tempNotNull = parcel.readInt()
            var temperatureParcel: Temperature? = null
            if(tempNotNull != 0) {
                temperatureParcel = Temperature.createFromParcel(parcel)
            }
            val pressure = parcel.readFloat()
            val humidity = parcel.readInt()
            var weatherParcel: ArrayList<Weather>? = null
            val weatherNotNull = parcel.readInt()
            if(weatherNotNull != 0) {
                val weatherSize = parcel.readInt()
                weatherParcel = ArrayList<Weather>(weatherSize)
                for(i in 0 until weatherSize) {
                    weatherParcel.add(Weather.createFromParcel(parcel))
                }
            }
            val speed = parcel.readFloat()
            val deg = parcel.readInt()
            val gust = parcel.readFloat()
            val clouds = parcel.readFloat()
            // The constructor arguments follow the read order, which mirrors the write order.
            return Forecast(timestamp, temperatureParcel, pressure, humidity, weatherParcel, speed, deg, gust, clouds)
        }

        override fun newArray(size: Int): Array<Forecast?> {
            return arrayOfNulls(size)
        }
    }
}
