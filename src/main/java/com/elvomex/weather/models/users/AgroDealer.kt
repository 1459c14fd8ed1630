/*
 * Holds one dealer record that Gson fills from capitalized JSON keys; every field defaults to null
 * when its key is absent.
 */
package com.elvomex.weather.models.users

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgroDealer(
	@SerializedName("Name")
	val name: String? = null,
	@SerializedName("ImageURL")
	val imageUrl: String? = null,
	@SerializedName("Desc")
	val desc: String? = null
) : Parcelable
