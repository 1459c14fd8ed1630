/*
 * String keys for the shared preferences helpers, plus a database file name that sits among them.
 */
package com.elvomex.weather.util

class PrefKeys {
    companion object {
        const val DB_NAME = "elvomex_app_db"

        const val USERNAME = "username"

        const val SHOW_ON_BOARDING = "show_on_boarding"

        const val LAST_SYNC_TIME = "last_synced_at"

        const val EMAIL_UPDATES = "email_updates"
        const val PUSH_NOTIFICATIONS = "push_notifications"
    }
}
