/*
 * TimeStamp wraps a count of seconds as a Parcelable, written and read as a single long.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class TimeStamp(
    val seconds: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeStamp> {
        override fun createFromParcel(parcel: Parcel): TimeStamp {
            return TimeStamp(parcel.readLong())
        }

        override fun newArray(size: Int): Array<TimeStamp?> {
            return arrayOfNulls(size)
        }
    }
}
