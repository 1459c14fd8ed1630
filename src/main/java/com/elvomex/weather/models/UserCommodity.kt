/*
 * Holds a commodity entry with totals, and makes it Parcelable so it can be passed between Android
 * components.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class UserCommodity(
    var commonName: String,
    var total: Int,
    var id: Int,
    var totalOffers: Int,
    var totalMatches: Int
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly, since the parcel is
     * read by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commonName)
        parcel.writeInt(total)
        parcel.writeInt(id)
        parcel.writeInt(totalOffers)
        parcel.writeInt(totalMatches)
    }

    /**
     * Returns zero because there are no file descriptors to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCommodity> {
        override fun createFromParcel(parcel: Parcel): UserCommodity {
            // The non-null assertion throws if the string slot holds null.
            return UserCommodity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserCommodity?> {
            return arrayOfNulls(size)
        }
    }
}
