/*
 * Holds one commodity tied to a user, with its offer and match counts, filled by Gson.
 */
package com.elvomex.weather.models.users

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, so equality is by identity, not by field values.
 */
@Parcelize
class UserCommodity(
	@SerializedName("Id")
	val id: Long,
	@SerializedName("CommonName")
	val commonName: String,
	@SerializedName("Total_Offers")
	val totalOffers: Int = 0,
	@SerializedName("Total_Matches")
	val totalMatches: Int = 0
) : Parcelable
