/*
 * login ignores both arguments and returns Result.Success with a user whose id is a fresh random
 * UUID; any Throwable becomes Result.Error wrapping an IOException.
 */
package com.elvomex.weather.models

import java.io.IOException
import java.util.UUID

class LoginDataSource {

    fun login(username: String, password: String): Result<LoggedInUser> {
        try {
            // Credentials are not checked; a placeholder user is returned
            val fakeUser = LoggedInUser(UUID.randomUUID().toString(), "Jane Doe")
            return Result.Success(fakeUser)
        } catch (e: Throwable) {
            return Result.Error(IOException("Error logging in", e))
        }
    }

    /**
     * No state is kept, so logout has nothing to clear.
     */
    fun logout() {
    }
}
