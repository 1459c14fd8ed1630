/*
 * ThirtyDayWeather is one day's entry in a forecast, filled by Gson from JSON keys and carried
 * between Android components as a Parcelable. Nested DayTemperature and Weather values are written
 * inline by their own writeToParcel. They are read back through their CREATORs at the same
 * position. Every primitive and string goes into the Parcel in constructor-parameter order, and
 * createFromParcel reads them back in that same order, so the two lists must change together.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThirtyDayWeather(
    @SerializedName("Date")
    val date: String = "",
    @SerializedName("Sunrise")
    val sunrise: String = "",
    @SerializedName("Sunset")
    val sunset: String = "",
    @SerializedName("WeekDay")
    val weekDay: String = "",
    @SerializedName("DayMonth")
    val dayMonth: String = "",
    val temperature: DayTemperature = DayTemperature(
        day = 0.0,
        min = 0.0,
        max = 0.0,
        night = 0.0,
        eve = 0.0,
        morn = 0.0
    ),

    @SerializedName("Weather")
    val weather: Weather = Weather(
        id = 0,
        main = "",
        description = "",
        icon = "",
    ),
    @SerializedName("Pressure")
    val pressure: Int = 0,
    @SerializedName("Humidity")
    val humidity: Int = 0,

    @SerializedName("Weather_desc")
    val weatherDesc: String = "",
    @SerializedName("Wind_speed")
    val windSpeed: Int = 0,
    @SerializedName("Wind_deg")
    val windDeg: Int = 0,
    @SerializedName("Clouds")
    val clouds: Int = 0,
    @SerializedName("Rain")
    val rain: Float = 0f,
    @SerializedName("Gust")
    val gust: Float = 0f,
    @SerializedName("Pop")
    val pop: Int = 0,

    @SerializedName("Descreption")
    val description: String = "",
    @SerializedName("Feelslike")
    val feelsLike: String = "",
    @SerializedName("RainForecastmm")
    val rainForecastMm: String = "",
    @SerializedName("Rain_pop")
    val rainPop: String = "",
) : Parcelable {

    /**
     * The order of writes here must line up one-for-one with the constructor arguments in
     * createFromParcel. Adding, removing or reordering a field on one side only would shift every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each String field is non-null, so the !! on the matching readString holds for any Parcel
        // written by this method.
        parcel.writeString(date)
        parcel.writeString(sunrise)
        parcel.writeString(sunset)
        parcel.writeString(weekDay)
        parcel.writeString(dayMonth)
        // Nested objects write their fields inline with no class marker; the reader must call
        // DayTemperature.CREATOR and Weather.CREATOR at exactly this position.
        temperature.writeToParcel(parcel, flags)
        weather.writeToParcel(parcel, flags)
        // These ints follow the nested objects, so they are read correctly only if both nested
        // readers consume exactly what their writers wrote.
        parcel.writeInt(pressure)
        parcel.writeInt(humidity)
        parcel.writeString(weatherDesc)
        parcel.writeInt(windSpeed)
        parcel.writeInt(windDeg)
        parcel.writeInt(clouds)
        // rain and gust are written as floats and pop as an int. The read calls must use the same
        // types, or the later values come out misaligned.
        parcel.writeFloat(rain)
        parcel.writeFloat(gust)
        parcel.writeInt(pop)
        parcel.writeString(description)
        parcel.writeString(feelsLike)
        parcel.writeString(rainForecastMm)
        parcel.writeString(rainPop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirtyDayWeather> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the positional reads happen in
         * the same order as the writes.
         */
        override fun createFromParcel(parcel: Parcel): ThirtyDayWeather {
            return ThirtyDayWeather(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DayTemperature.CREATOR.createFromParcel(parcel),
                Weather.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ThirtyDayWeather?> {
            return arrayOfNulls(size)
        }
    }
}
