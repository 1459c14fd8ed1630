/*
 * Holds one crop entry's eleven text fields plus a nested ExtensionServiceTypeDetails, and moves
 * it across Android Parcels. writeToParcel writes the strings in declaration order and then hands
 * the same parcel to the nested object. Creator.createFromParcel reads them back in exactly that
 * order, so the two methods must change together.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class ExtensionServiceTypeData(val additional_care: String,
                                    val botanical_name: String,
                                    val growth_duration: String,
                                    val image_url: String,
                                    val minimum_temperature: String,
                                    val name: String,
                                    val planting_season: String,
                                    val soil_requirements: String,
                                    val sun_requirements: String,
                                    val video_url: String,
                                    val youtube_url: String,
                                    val english: ExtensionServiceTypeDetails
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(additional_care)
        out.writeString(botanical_name)
        out.writeString(growth_duration)
        out.writeString(image_url)
        out.writeString(minimum_temperature)
        out.writeString(name)
        out.writeString(planting_season)
        out.writeString(soil_requirements)
        out.writeString(sun_requirements)
        out.writeString(video_url)
        out.writeString(youtube_url)
        // The nested object writes its fields straight into this parcel rather than through
        // writeParcelable, so no class name or null marker comes before them. The reader must call
        // the nested CREATOR directly at this position.
        english.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<ExtensionServiceTypeData> {
        /**
         * Each readString()!! throws NullPointerException if its slot holds null. Arguments map to
         * constructor parameters by position, so swapping two reads silently swaps fields instead
         * of failing.
         */
        override fun createFromParcel(parcel: Parcel): ExtensionServiceTypeData = ExtensionServiceTypeData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ExtensionServiceTypeDetails.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ExtensionServiceTypeData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionServiceTypeData> = Creator()
    }
}
