/*
 * Holds the temperatures of one day split into day, night, evening and morning values plus an
 * optional minimum and maximum, read from capitalized JSON keys and passed between components as a
 * Parcelable. Values go into the parcel in declaration order, and min and max are each preceded by
 * a 0 or 1 presence flag. createFromParcel must consume them in exactly that sequence.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DayTemperature(
        @SerializedName("Day")
        val day: Double = 0.0,
        @SerializedName("Min")
        val min: Double? = 0.0,
        @SerializedName("Max")
        val max: Double? = 0.0,
        @SerializedName("Night")
        val night: Double = 0.0,
        @SerializedName("Eve")
        val eve: Double = 0.0,
        @SerializedName("Morn")
        val morn: Double = 0.0
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeDouble(day)
                // A null min writes only 0; a min of 12.5 writes 1 and then 12.5. The same rule
                // applies to max.
                if (min == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(min)
                }
                if (max == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(max)
                }
                out.writeDouble(night)
                out.writeDouble(eve)
                out.writeDouble(morn)
        }

        companion object CREATOR : Parcelable.Creator<DayTemperature> {
                override fun createFromParcel(parcel: Parcel): DayTemperature {
                        // Kotlin evaluates named arguments in the order they are written at the
                        // call site, so this argument list is also the parcel read order;
                        // reordering these lines would misalign the reads.
                        return DayTemperature(
                                day = parcel.readDouble(),
                                min = if (parcel.readInt() == 0) {
                                        null
                                } else {
                                        parcel.readDouble()
                                },
                                max = if (parcel.readInt() == 0) {
                                        null
                                } else {
                                        parcel.readDouble()
                                },
                                night = parcel.readDouble(),
                                eve = parcel.readDouble(),
                                morn = parcel.readDouble()
                        )
                }

                /**
                 * Returns an array of nulls of the given size, as the Creator contract requires.
                 */
                override fun newArray(size: Int): Array<out DayTemperature?> {
                        return arrayOfNulls(size)
                }
        }
}
