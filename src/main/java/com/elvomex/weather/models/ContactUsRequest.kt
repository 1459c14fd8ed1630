/*
 * Username and message pair that Android components can pass to each other as a Parcelable,
 * written and read as two strings.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class ContactUsRequest(val username: String, val message: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Username goes first and message second, matching the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ContactUsRequest> {
        override fun createFromParcel(parcel: Parcel): ContactUsRequest {
            return ContactUsRequest(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactUsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
