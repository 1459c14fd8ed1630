/*
 * Record of a listed item with price, quantity, location and image URLs; only pricePerUnit lacks a
 * default, and quantity alone can be reassigned.
 */
package com.elvomex.weather.models

data class LocationMatch(
        val DateCreated:  String = "",
        val DateModified:  String = "",
        val category:  String = "",
        val commonName: String = "",
        val currency: String = "",
        val description: String = "",
        val id: Int = 0,
        val itemName: String = "",
        val loc: String = "",
        val pricePerUnit: Double,
        var quantity: Number = 0,
        val units: String = "",
        val username: String = "",
        val images_urls: List<String> = emptyList()
)
