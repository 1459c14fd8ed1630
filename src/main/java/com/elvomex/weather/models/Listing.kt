/*
 * Holds one listing that Gson fills from JSON, with several fields read from keys of other names
 * through SerializedName, and that Android can pass between components as a Parcelable. The
 * secondary constructor and writeToParcel must handle the fields in exactly the same order and
 * encoding, and the CREATOR companion rebuilds instances only through that constructor. Two
 * computed properties derive a display name and a publish timestamp on every read.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable
import com.elvomex.weather.util.Chrono
import com.google.gson.annotations.SerializedName

data class Listing(
    val id: Long? = null,
    val username: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val nrc: String? = null,
    val category: String = "",
    @SerializedName("itemName")
    val name: String,
    val commonName: String? = null,
    val quantity: Number = 0,
    val units: String = "",
    val pricePerUnit: Double = 0.00,
    val currency: String? = "",
    val description: String? = null,
    val apComplete: Boolean = false,
    val isActive: Boolean = true,
    @SerializedName("lon")
    val longitude: Double = 0.00,
    @SerializedName("lat")
    val latitude: Double = 0.00,
    @SerializedName("loc")
    val location: String? = null,
    val apRating: Int = 6,
    @SerializedName("images_urls")
    val imageUrls: List<String>? = emptyList(),
    @SerializedName("DateCreated")
    val createdAt: String? = null,
    @SerializedName("DateModified")
    val updatedAt: String? = null,
    @SerializedName("deleted_at")
    val deletedAt: String? = null,
) : Parcelable {

    val displayName: String
        get() {
            // Builds "first " plus "last" from whichever parts are non-null, then falls back to
            // username when the result is blank; e.g. firstName "Ana" with lastName null gives
            // "Ana ", which trim turns into "Ana".
            var displayName = ""
            firstName?.let {
                displayName += String.format("%s ", it)
            }
            lastName?.let {
                displayName += String.format("%s", it)
            }
            return displayName.ifBlank { username }.trim()
        }

    val publishedAt: String
        get() {
            // Calls Chrono on every read even when createdAt is set, so a listing without
            // createdAt reports the value Chrono gives at the moment of each call.
            val now = Chrono().toISOString()
            return createdAt ?: now
        }

    /**
     * Reads fields in the order writeToParcel writes them; the !! reads match non-nullable fields,
     * and booleans come back from ints where non-zero is true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as Number,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading 0 or 1 flag lets a null id survive the trip, since writeLong cannot express
        // null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(nrc)
        parcel.writeString(category)
        parcel.writeString(name)
        parcel.writeString(commonName)
        // Number has no dedicated Parcel method, so it travels as Serializable and is cast back on
        // read.
        parcel.writeSerializable(quantity)
        parcel.writeString(units)
        parcel.writeDouble(pricePerUnit)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeInt(if (apComplete) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(location)
        parcel.writeInt(apRating)
        // A null imageUrls list is written as absent, and createStringArrayList returns null for
        // it.
        parcel.writeStringList(imageUrls)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
    }

    override fun describeContents(): Int {
        // Zero reports that no file descriptors are in the parcel.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Listing> {
        override fun createFromParcel(parcel: Parcel): Listing {
            return Listing(parcel)
        }

        override fun newArray(size: Int): Array<Listing?> {
            // The Parcelable framework fills this null array with Listing instances.
            return arrayOfNulls(size)
        }
    }
}
