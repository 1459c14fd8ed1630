/*
 * Pairs a type string with a Details value; both must be given.
 */
package com.elvomex.weather.models

data class Product (val type: String,
                    val details: Details)
