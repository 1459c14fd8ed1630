/*
 * Checks how the app recovers when its access token expires before a call. The lifetime is
 * shortened so that a short sleep expires the token. UsersRepository.updateOne must then trade the
 * stored refresh token for a new pair and retry the call. When that trade fails, the call must
 * fail and leave the backend's user unchanged.
 */
package com.elvomex.weather

import com.elvomex.weather.repository.UsersRepository
import com.elvomex.weather.util.getAccessToken
import com.elvomex.weather.util.getRefreshToken
import com.elvomex.weather.util.retrofit.Status
import com.elvomex.weather.util.setRefreshToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An expired access token is refreshed once with the stored refresh token. */
class TokenRefreshTest : AppTest() {
    /**
     * Shortens the backend's access-token lifetime to 300 ms, so the 400 ms sleeps below always
     * expire the token issued at sign-in.
     */
    override val accessLifetimeMs = 300L

    @Test
    fun expiredAccessTokenIsRefreshedAndCallRetried() {
        val user = signedInUser()
        // Both tokens are captured before the call so the test can prove that both were replaced.
        val (access, refresh) = app.getAccessToken() to app.getRefreshToken()
        Thread.sleep(400)
        user.firstName = "Maria"
        val result = runBlocking { UsersRepository(app).updateOne(user) }
        assertEquals(Status.SUCCESS, result.status)
        assertEquals("260971234567", result.data)
        assertEquals("Maria", backend.user("260971234567")!!.get("firstName").asString)
        // The backend deletes a refresh token once it has been used and issues a new pair, so both
        // stored tokens must differ from before.
        assertNotEquals(access, app.getAccessToken())
        assertNotEquals(refresh, app.getRefreshToken())
    }

    @Test
    fun revokedRefreshTokenFailsTheCall() {
        val user = signedInUser()
        // The backend holds no refresh token with this value, so its refresh route answers 401 and
        // the retry never happens.
        app.setRefreshToken("revoked")
        Thread.sleep(400)
        user.firstName = "Maria"
        val result = runBlocking { UsersRepository(app).updateOne(user) }
        assertEquals(Status.ERROR, result.status)
        assertTrue(result.message!!.contains("Unauthorized"))
        // The first name is still "Mary", which shows that the failed call changed nothing.
        assertEquals("Mary", backend.user("260971234567")!!.get("firstName").asString)
    }
}
