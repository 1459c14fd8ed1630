package com.elvomex.weather

import android.app.IntentService
import android.content.Context
import android.content.Intent

private const val ACTION_FOO = "com.elvomex.action.FOO"
private const val ACTION_BAZ = "com.elvomex.action.BAZ"

private const val EXTRA_PARAM1 = "com.elvomex.extra.PARAM1"
private const val EXTRA_PARAM2 = "com.elvomex.extra.PARAM2"

/**
 * An [IntentService] subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
class LocationIntentService : IntentService("LocationIntentService") {

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        // A null intent carries no action or extras, so there is nothing to dispatch.
        intent ?: return
        // Intents with no action, or an action other than the two below, are dropped without any
        // work.
        intent.action?.let {
            when (it) {
                // Extras are read back as nullable because an intent not built by startActionFoo
                // or startActionBaz may lack them; both actions share the same two extra keys.
                ACTION_FOO -> handleActionFoo(
                    intent.getStringExtra(EXTRA_PARAM1),
                    intent.getStringExtra(EXTRA_PARAM2)
                )

                ACTION_BAZ -> handleActionBaz(
                    intent.getStringExtra(EXTRA_PARAM1),
                    intent.getStringExtra(EXTRA_PARAM2)
                )

                else -> {}
            }
        }
    }


    private fun handleActionFoo(param1: String?, param2: String?) {
        TODO("Handle action Foo")
    }

    private fun handleActionBaz(param1: String?, param2: String?) {
        TODO("Handle action Baz")
    }

    companion object {
        /**
         * Starts this service to perform action Foo with the given parameters. If
         * the service is already performing a task this action will be queued.
         *
         * @see IntentService
         */
        @JvmStatic
        fun startActionFoo(context: Context, param1: String, param2: String) {
            // Only the action string tells Foo and Baz apart, since the extras use identical keys.
            val intent = Intent(context, LocationIntentService::class.java).apply {
                action = ACTION_FOO
                putExtra(EXTRA_PARAM1, param1)
                putExtra(EXTRA_PARAM2, param2)
            }
            context.startService(intent)
        }

        /**
         * Starts this service to perform action Baz with the given parameters. If
         * the service is already performing a task this action will be queued.
         *
         * @see IntentService
         */
        @JvmStatic
        fun startActionBaz(context: Context, param1: String, param2: String) {
            val intent = Intent(context, LocationIntentService::class.java).apply {
                action = ACTION_BAZ
                putExtra(EXTRA_PARAM1, param1)
                putExtra(EXTRA_PARAM2, param2)
            }
            context.startService(intent)
        }
    }
}
