package com.elvomex.weather.models

class NotificationsDataSource {
    companion object {
        // No notification source is read, so the returned list is always empty
        fun findAll(): ArrayList<ElvoMexNotification> {
            // Each call returns a new mutable list, so callers can modify it without affecting
            // others.
            val notificationList = ArrayList<ElvoMexNotification>()
            val all = emptyList<ElvoMexNotification>()
            notificationList.addAll(all)

            return notificationList
        }
    }
}
