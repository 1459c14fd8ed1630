/*
 * Records a session for the service name passed in the "args" extra, sending the stored user's
 * name and location, or empty defaults when no user is stored. The request runs in a coroutine on
 * the main dispatcher, bound to the service's Job, which onDestroy cancels. The service stops
 * itself after the request. A failed request is only printed.
 */
package com.elvomex.weather.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elvomex.weather.repository.SessionRepository
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.retrofit.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SessionService: Service(), CoroutineScope
{
    private val job = Job()

    override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        intent?.getStringExtra("args")?.let {
            prepareData(it)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy()
    {
        job.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder?
    { return null }

    private fun prepareData(service: String)
    {
        // When getCurrUser returns null, the elvis branch posts only the service name, so the
        // username, city, state and country code are empty and both coordinates are 0.0. A stored
        // user's null city, state or country code is sent as "".
        val user = getCurrUser(this)

        user?.let {
            post(it.username, service, it.city ?: "", it.state ?: "", it.countryCode ?: "", it.longitude,
                    it.latitude)
        } ?: post(service=service)
    }

    private fun post(username: String = "",
                     service: String,
                     city: String = "",
                     state: String = "",
                     countryCode: String = "",
                     longitude: Double? = 0.0,
                     latitude: Double? = 0.0,
                     source: String = "Android") = launch {

        val repo = SessionRepository(this@SessionService)

        // The repository takes latitude before longitude, the reverse of this method's parameter
        // order. Source is "Android" unless a caller passes another value.
        repo.post(username, service, city, state, countryCode, latitude, longitude, source).run {
            // A non-success status only prints its message, and stopSelf still runs afterwards.
            if(status != Status.SUCCESS)
                println("__print.Session.Error::$message")
        }

        stopSelf()
    }
}
