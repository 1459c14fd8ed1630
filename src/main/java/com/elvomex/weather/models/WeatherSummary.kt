/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.elvomex.weather.models

class WeatherSummary
