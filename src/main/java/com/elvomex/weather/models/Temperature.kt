/*
 * Temperature is a Parcelable record of one day's readings at six times of day, where only min and
 * max may be null. It also exposes each reading multiplied by 100 and rounded to an integer.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a Parcel
 * holds bare values with no names.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

data class Temperature(
    val day: Double = 0.0,
    val min: Double? = 0.0,
    val max: Double? = 0.0,
    val night: Double = 0.0,
    val eve: Double = 0.0,
    val morn: Double = 0.0
) : Parcelable {

    // Values multiplied by 100 and rounded to the nearest integer
    val day_2 get() = (day * 100).roundToInt()

    /**
     * This is null when min is null; otherwise, for example, 21.456 becomes 2145.6 and rounds to
     * 2146.
     */
    val min_2 get() = min?.let {
        (it * 100).roundToInt()
    }

    val max_2 get() = max?.let {
        (it * 100).roundToInt()
    }

    val night_2 get() = (night * 100).roundToInt()

    val eve_2 get() = (eve * 100).roundToInt()

    val morn_2 get() = (morn * 100).roundToInt()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is day, min, max, night, eve, morn, which is exactly the order in which
        // createFromParcel reads them back.
        parcel.writeDouble(day)
        // Nullable values are prefixed with a presence flag
        min?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        max?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(night)
        parcel.writeDouble(eve)
        parcel.writeDouble(morn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Temperature> {
        override fun createFromParcel(parcel: Parcel): Temperature {
            return Temperature(
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Temperature?> {
            return arrayOfNulls(size)
        }
    }
}
