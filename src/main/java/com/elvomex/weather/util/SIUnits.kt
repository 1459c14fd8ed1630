/*
 * Single Unicode symbols for Fahrenheit and Celsius temperatures.
 */
package com.elvomex.weather.util

class SIUnits {
    companion object {
        const val FAHRENHEIT = "℉"
        const val CELSIUS = "℃"
    }
}
