/*
 * Lists the three gender values a user record can take, Unknown among them.
 */
package com.elvomex.weather.models.users

enum class UserGender {
	Unknown, Female, Male
}
