package com.elvomex.weather.util

import java.time.Instant

/**
 * A point in time, taken when it is made.
 */
class Chrono {
    private val instant = Instant.now()

    /**
     * ISO 8601 in UTC, e.g. 2024-03-01T08:15:30.123Z.
     */
    fun toISOString(): String = instant.toString()
}
