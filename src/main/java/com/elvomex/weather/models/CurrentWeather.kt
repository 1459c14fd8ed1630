/*
 * Holds one snapshot of current weather conditions, with JSON keys mapped onto Kotlin property
 * names through Gson's SerializedName, and lets it travel between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel form one contract: they must write and
 * read the same fields in the same order, because a Parcel carries raw values with no field names.
 * Each nullable number is preceded by an int flag, 0 for null and 1 for present. The nested
 * Weather array is written as a flag, a count, and then each element's own parcel form.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Non-null properties always occupy a fixed slot in the parcel, while nullable ones take either
 * one int or an int plus a double, so changing a property's nullability changes the byte layout on
 * both sides.
 */
data class CurrentWeather(
        val precipitation: Double? = 0.0,
        val dt: Long = 0,
        val sunrise: Long = 0,
        val sunset: Long = 0,
        val temp: Double = 0.0,

        @SerializedName("feels_like")
        val feelsLike: Double = 0.0,
        val pressure: Long = 0,
        val humidity: Long = 0,

        @SerializedName("dew_point")
        val dewPoint: Double = 0.0,

        val uvi: Double? = 0.0,
        val clouds: Double? = 0.0,
        val visibility: Double? = 0.0,

        @SerializedName("wind_speed")
        val windSpeed: Double = 0.0,

        @SerializedName("wind_deg")
        val windDeg: Double? = 0.0,

        @SerializedName("wind_gust")
        val windGust: Double? = 0.0,

        val weather: Array<Weather>? = null,

        @SerializedName("BackgroundImage")
        val background: String? = null,

        @SerializedName("WeatherIconURL")
        val icon: String? = null,

        @SerializedName("Description")
        val description: String? = null
): Parcelable {
        /**
         * Returns 0 because no content-description bits, such as the file-descriptor flag, are
         * reported for this object.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The write order here must match the read order in createFromParcel exactly; a field
         * inserted or moved on one side only shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                // A null precipitation writes only the int 0 and no double; 1.5 writes 1 and then
                // 1.5, so the reader checks the flag before deciding whether to read a double.
                if (precipitation == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(precipitation)
                }
                out.writeLong(dt)
                out.writeLong(sunrise)
                out.writeLong(sunset)
                out.writeDouble(temp)
                out.writeDouble(feelsLike)
                out.writeLong(pressure)
                out.writeLong(humidity)
                out.writeDouble(dewPoint)
                if (uvi == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(uvi)
                }
                if (clouds == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(clouds)
                }

                if (visibility == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(visibility)
                }
                out.writeDouble(windSpeed)
                if (windDeg == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(windDeg)
                }

                if (windGust == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(windGust)
                }

                // Written as flag 1, the element count, then each Weather appended in place; for
                // two elements that is 1, 2, record, record. A null array writes only 0.
                if (weather == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(weather.size)
                        for (i in weather.indices) {
                                // Each element writes itself straight into the same parcel with no
                                // per-element marker, so the reader must use Weather.CREATOR in
                                // the same order.
                                weather[i].writeToParcel(out, flags)
                        }
                }
                // Parcel.writeString accepts null, and readString later returns it as null, so
                // these strings need no separate flag.
                out.writeString(background)
                out.writeString(icon)
                out.writeString(description)

        }

        /**
         * The companion is named CREATOR because the Android Parcelable mechanism looks up a
         * static field with that name to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<CurrentWeather> {
                /**
                 * Each local is read in the same sequence writeToParcel wrote it. Nullable values
                 * consume their flag int first and read a double only when the flag is nonzero.
                 */
                override fun createFromParcel(parcel: Parcel): CurrentWeather {
                        val precipitation: Double?
                        if (parcel.readInt() == 0) {
                                precipitation = null
                        } else {
                                precipitation = parcel.readDouble()
                        }
                        val dt = parcel.readLong()
                        val sunrise = parcel.readLong()
                        val sunset = parcel.readLong()
                        val temp = parcel.readDouble()
                        val feelsLike = parcel.readDouble()
                        val pressure = parcel.readLong()
                        val humidity = parcel.readLong()
                        val dewPoint = parcel.readDouble()
                        val uvi: Double?
                        if (parcel.readInt() == 0) {
                                uvi = null
                        } else {
                                uvi = parcel.readDouble()
                        }
                        val clouds: Double?
                        if (parcel.readInt() == 0) {
                                clouds = null
                        } else {
                                clouds = parcel.readDouble()
                        }
                        val visibility: Double?
                        if (parcel.readInt() == 0) {
                                visibility = null
                        } else {
                                visibility = parcel.readDouble()
                        }
                        val windSpeed = parcel.readDouble()
                        val windDeg: Double?
                        if (parcel.readInt() == 0) {
                                windDeg = null
                        } else {
                                windDeg = parcel.readDouble()
                        }
                        val windGust: Double?
                        if (parcel.readInt() == 0) {
                                windGust = null
                        } else {
                                windGust = parcel.readDouble()
                        }
                        val weather: Array<Weather>?
                        if (parcel.readInt() == 0) {
                                weather = null
                        } else {
                                // The size is read once, then the initializer runs for each index
                                // in ascending order, and each call consumes one Weather record
                                // from the parcel.
                                weather = Array(parcel.readInt()) {
                                        Weather.CREATOR.createFromParcel(parcel)
                                }
                        }
                        val background = parcel.readString()
                        val icon = parcel.readString()
                        val description = parcel.readString()
                        // All values are already read into locals, so the order of these named
                        // arguments does not affect the parcel position.
                        return CurrentWeather(
                                precipitation = precipitation,
                                dt = dt,
                                sunrise = sunrise,
                                sunset = sunset,
                                temp = temp,
                                feelsLike = feelsLike,
                                pressure = pressure,
                                humidity = humidity,
                                dewPoint = dewPoint,
                                uvi = uvi,
                                clouds = clouds,
                                visibility = visibility,
                                windSpeed = windSpeed,
                                windDeg = windDeg,
                                windGust = windGust,
                                weather = weather,
                                background = background,
                                icon = icon,
                                description = description
                        )
                }

                /**
                 * Returns an array of nulls of the requested length, for callers that fill in the
                 * elements afterwards.
                 */
                override fun newArray(size: Int): Array<out CurrentWeather?> {
                        return arrayOfNulls(size)
                }
        }
}
