/*
 * Looks up the user named in the "args" extra and stores that user as the current user, then stops
 * itself. The lookup runs in a coroutine on the main dispatcher, bound to the service's Job, so
 * onDestroy cancels a lookup that is still running.
 */
package com.elvomex.weather.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elvomex.weather.repository.UsersRepository
import com.elvomex.weather.util.setCurrUser
import com.elvomex.weather.util.retrofit.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HydrateService: Service(), CoroutineScope
{
    private val job = Job()
    private lateinit var repo: UsersRepository

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onBind(intent: Intent): IBinder?
    { return null }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        // The repository is rebuilt on every start command, and it must be set before hydrateUser
        // launches because that coroutine reads it.
        repo = UsersRepository(this)

        intent?.getStringExtra("args")?.let { hydrateUser(it) }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy()
    {
        job.cancel()
        super.onDestroy()
    }

    private fun hydrateUser(username: String) = launch {
        repo.findOne(username).let {
            // A failed lookup leaves the stored user unchanged, and stopSelf runs in either case
            // once findOne returns.
            if(it.status == Status.SUCCESS) // store the user
                setCurrUser(this@HydrateService, it.data)
        }

        stopSelf()
    }


}
