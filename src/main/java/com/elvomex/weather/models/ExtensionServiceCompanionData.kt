/*
 * A Parcelable with no state: nothing is written to the parcel, and CREATOR returns a fresh empty
 * instance without reading from it.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

class ExtensionServiceCompanionData : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtensionServiceCompanionData> {
            override fun createFromParcel(parcel: Parcel): ExtensionServiceCompanionData = ExtensionServiceCompanionData()

            // Every slot of the new array starts as null.
            override fun newArray(size: Int): Array<ExtensionServiceCompanionData?> = arrayOfNulls(size)
        }
    }
}
