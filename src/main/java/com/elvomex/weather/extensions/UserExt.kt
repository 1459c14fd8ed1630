/*
 * Joins a user's first and last name with one space.
 */
package com.elvomex.weather.extensions

import com.elvomex.weather.models.users.User

val User.fullName: String get() = "$firstName $lastName"
