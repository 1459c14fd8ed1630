/*
 * Compile-time defaults for a currency code, a location name with its latitude and longitude, a
 * radius and a tip title.
 */
package com.elvomex.weather.util

class Placeholders {
    companion object {
        const val DEFAULT_CURRENCY = "ZMW"
        const val DEFAULT_LOCATION = "Lusaka"

        const val LATITUDE = -15.387526
        const val LONGITUDE = 28.322817

        const val RADIUS = 300

        const val TITLE_TIP_OF_DAY = "Tip of the Day"
    }
}
