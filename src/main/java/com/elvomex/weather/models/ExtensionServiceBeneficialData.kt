/*
 * A Parcelable that carries no data: writeToParcel writes nothing and CREATOR builds a new empty
 * instance without reading the parcel.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

class ExtensionServiceBeneficialData : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtensionServiceBeneficialData> {
            override fun createFromParcel(parcel: Parcel): ExtensionServiceBeneficialData = ExtensionServiceBeneficialData()

            // Every slot of the new array starts as null.
            override fun newArray(size: Int): Array<ExtensionServiceBeneficialData?> = arrayOfNulls(size)
        }
    }
}
